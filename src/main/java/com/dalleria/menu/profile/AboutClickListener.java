/*
 * Pops the main activity's top fragment when its view is clicked, using the AboutFragment only to
 * reach that activity.
 */
package com.dalleria.menu.profile;

import android.view.View;

class AboutClickListener implements View.OnClickListener
{
    final AboutFragment fragment;

    AboutClickListener(AboutFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.getMainActivity().popTopFragment();
    }
}
