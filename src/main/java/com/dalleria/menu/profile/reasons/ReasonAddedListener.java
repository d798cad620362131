package com.dalleria.menu.profile.reasons;

/**
 * Listens for when the user have selected a reason
 */
class ReasonAddedListener implements ReasonSelectListener {

    final EditReasonsListFragment fragment;

    ReasonAddedListener(EditReasonsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReasonSelected(String value) {
        // The value is appended, then the adapter is told to redraw. Without the notify, the list
        // would not show the new reason.
        fragment.reasonsAdapter.addReason(value);
        fragment.reasonsAdapter.notifyDataSetChanged();
    }
}
