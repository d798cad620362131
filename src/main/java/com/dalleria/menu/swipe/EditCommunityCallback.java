/*
 * Task callback for saving in CommunityEditFragment: a successful result is copied into the
 * fragment's community object, while completion, failure and unauthorized responses are ignored.
 */
package com.dalleria.menu.swipe;

import com.dalleria.util.request.TaskCallback;
import com.dalleria.util.model.Community;

class EditCommunityCallback implements TaskCallback {
    final CommunityEditFragment fragment;

    EditCommunityCallback(CommunityEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(int i) {

    }

    @Override
    public void onSuccess(Object o) {
        forwardCommunity((Community) o);
    }

    public void forwardCommunity(Community data) {
        this.fragment.community.copyFrom(data);
    }

    @Override
    public void onUnauthorized(int i) {

    }
}
