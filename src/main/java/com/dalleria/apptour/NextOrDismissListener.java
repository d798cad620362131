/*
 * Advances the tour one page per tap; on the last page, where the button reads done, it closes the
 * dialog instead.
 */
package com.dalleria.apptour;

import android.view.View;

class NextOrDismissListener implements View.OnClickListener
{
	final ApptourFragment fragment;

	NextOrDismissListener(ApptourFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		if (fragment.viewPager.getCurrentItem() + 1 == fragment.pagerAdapter.getCount())
		{
			fragment.dismiss();
		}
		else
		{
			fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() + 1);
		}
	}
}
