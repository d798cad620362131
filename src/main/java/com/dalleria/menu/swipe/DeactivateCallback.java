package com.dalleria.menu.swipe;

import com.dalleria.util.model.Community;

/**
 * On a successful result, the leave confirmation is shown next.
 */
class DeactivateCallback implements dk.taltaren.f.h {
    final DeactivateConfirmListener parent;

    DeactivateCallback(DeactivateConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int i) {

    }

    public void onDeactivated(Community community) {
        parent.dialog.confirmLeave();
    }

    @Override
    public void a(Object o) {
        // A result that is not a Community throws ClassCastException.
        onDeactivated((Community) o);
    }

    @Override
    public void b(int i) {

    }
}
