/*
 * Click handler for one tile on a community profile that opens a detail fragment chosen by the
 * tile's type and its url or action. Each branch builds a Bundle of arguments and pushes the
 * fragment through the main activity's addFragment, using the profile dialog's TAG and "Right" for
 * both animations. Unknown types do nothing.
 */
package com.dalleria.menu.swipe;

import android.os.Bundle;
import android.view.View;

import com.dalleria.menu.communities.TileButtonListViewFragment;
import com.dalleria.menu.communities.TileButtonMemberListFragment;
import com.dalleria.menu.communities.TileButtonWebviewFragment;
import com.dalleria.util.model.CommunityTile;

class CommunityTileClickListener implements View.OnClickListener {
    final CommunityProfileDialogFragment fragment;
    final CommunityTile tile;

    CommunityTileClickListener(CommunityProfileDialogFragment fragment, CommunityTile tile) {
        this.fragment = fragment;
        this.tile = tile;
    }

    @Override
    public void onClick(View view) {
        switch (tile.getType()) {
            case "native":
                // A native tile whose url is load_from_community, in any case, opens the member
                // list for this profile's community by id; any other url is passed to a list view
                // fragment.
                if (this.tile.getUrl().equalsIgnoreCase("load_from_community")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("community_id", this.fragment.community.getId());
                    TileButtonMemberListFragment tileButtonMemberListFragment = new TileButtonMemberListFragment();
                    this.fragment.getMainActivity().addFragment(tileButtonMemberListFragment, bundle, CommunityProfileDialogFragment.TAG, "Right", "Right");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", this.tile.getUrl());
                    TileButtonListViewFragment tileButtonListViewFragment = new TileButtonListViewFragment();
                    this.fragment.getMainActivity().addFragment(tileButtonListViewFragment, bundle, CommunityProfileDialogFragment.TAG, "Right", "Right");
                }
                break;
            case "web":
                // Web tiles open only when their action is webview, ignoring case; any other
                // action reaches break with no effect.
                if (this.tile.getAction().equalsIgnoreCase("webview")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", this.tile.getUrl());
                    bundle.putString("title", this.tile.getTitle());
                    TileButtonWebviewFragment tileButtonWebviewFragment = new TileButtonWebviewFragment();
                    this.fragment.getMainActivity().addFragment(tileButtonWebviewFragment, bundle, CommunityProfileDialogFragment.TAG, "Right", "Right");
                }
                break;
            default:
                break;
        }
    }
}
