/*
 * Base for the app's fragments on top of NBaseFragment, giving typed access to the host activity
 * and the container id that new fragments are added to.
 */
package com.dalleria.base;

import com.dalleria.MainActivity;
import com.dalleria.MainFragmentActivity;

import dk.taltaren.base.NBaseFragment;

public abstract class BaseFragment extends NBaseFragment {

    public MainFragmentActivity getMainActivity() {
        return (MainFragmentActivity) getActivity();
    }

    /**
     * Returns the fragment container id of the host activity, or 0 if the host provides none.
     */
    public int getCurrentTab() {
        int container;
        // Any exception, e.g. a ClassCastException when the host is a MainActivity, falls through
        // to the login container, and a second failure yields 0.
        try {
            container = ((MainFragmentActivity) getActivity()).getFragmentHolderId();
        } catch (Exception e) {
            try {
                container = ((MainActivity) getActivity()).getLoginContainerId();
            } catch (Exception ex) {
                container = 0;
            }
        }
        return container;
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
}
