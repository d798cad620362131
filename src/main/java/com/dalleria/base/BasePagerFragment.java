/*
 * Base for pager pages: subclasses must supply refreshPage, and the host is cast to
 * MainFragmentActivity.
 */
package com.dalleria.base;

import com.dalleria.MainFragmentActivity;

import dk.taltaren.base.NBaseFragment;

public abstract class BasePagerFragment extends NBaseFragment {

    public abstract void refreshPage();
    public MainFragmentActivity getMainActivity() {
        return (MainFragmentActivity) getActivity();
    }

}
