/*
 * Shows one community's profile: name, member count, public or private label, leader, description,
 * reference code, tiles and a join or swipe toggle. The community comes from the "community"
 * argument. onResumeFragment binds it at once from that data, then starts a detail request and a
 * member-count request. initViews does the same bind and detail request when the community is
 * already set before the views are built. openCommunity and requestConfirm start joining and
 * leaving. dismissProfile notifies the adapters registered in App.appData and pops the back stack.
 */
package com.dalleria.menu.swipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.login.GripcodeEnterFragment;
import com.dalleria.util.ExtensionIconProvider;
import com.dalleria.util.adapters.ConnectionImageAdapter;
import com.dalleria.util.model.Community;
import com.dalleria.util.model.CommunityTile;
import com.dalleria.util.request.community.CommunityDetailTask;
import com.dalleria.util.request.community.CommunityMembersTask;
import com.dalleria.util.request.community.ProfileRequest;
import com.dalleria.util.widgets.CircleTransform;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectHorizontalListView;

import java.util.ArrayList;

/**
 * A controller rendering the Community Profile view. Details population code is located here.
 */
public class CommunityProfileDialogFragment extends BaseFragment {

    public static final String TAG = CommunityProfileDialogFragment.class.getSimpleName();

    /**
     * Set by onResumeFragment from the "community" argument. showReferenceCode reads this field,
     * not the community passed to bindCommunity.
     */
    Community community;

    CommunityProfileDialogFragment profileFragment;

    /**
     * A null community is ignored. Otherwise one of two paths runs: a Gripcode entry screen when
     * the community does not let the user pass through, or a direct ProfileRequest join.
     */
    void openCommunity(Community community) {
        if (community != null) {
            // if the community requires a Gripcode, ask for it...
            if (!community.isUserPassThrough()) {
                Bundle args = new Bundle();
                // The id goes to the Gripcode screen as a string under "communityId".
                args.putString("communityId", String.valueOf(community.getId()));

                MainFragmentActivity.getInstance().addFragment(new GripcodeEnterFragment(), args, "FromSwipeView", "Bottom", "Bottom");
            }
            // ... otherwise join directly
            else {
                ProfileRequest joinCommunity = new ProfileRequest(community, new JoinCommunityCallback(this, community));
                joinCommunity.execute();
            }
        }
    }

    /**
     * Writes every view from the given community. The leader section, the tile grid and the bottom
     * separator are each set to shown or hidden on every bind, so binding again replaces what an
     * earlier bind showed for them.
     */
    final void bindCommunity(Community community, boolean tracked) {
        titleView.setText(community.getName());
        // The count is followed by the lowercased translated label. For example, 12 with "Members"
        // shows "12 members".
        membersValue.setText(community.getUserCount() + " " + App.appData.getTranslations().membersLabel.toLowerCase());

        // Populate the Members row with appropriate private vs. public strings
        if (community.isPrivate())
            membersTitle.setText(App.appData.getTranslations().privateCommunityLabel);
        else
            membersTitle.setText(App.appData.getTranslations().publicCommunityLabel);

        // Populate the Connections row with appropriate string
        connectionsLabel.setText(App.appData.getTranslations().handshakesPartOfCommunity);

        // if the community is among the joined community ids, update its joined state..
        for (Integer communityId : (ArrayList<Integer>) App.appData.getJoinedCommunities().getIds()) {
            if (communityId == community.getId()) {
                community.setJoined(!tracked);
                break;
            }
        }

        // Analytics are skipped when the fragment has no context. Each bind tracks an arrival and
        // restarts the "Time Spent" timer that dismissProfile closes.
        if (getContext() != null) {
            com.mixpanel.android.mpmetrics.MixpanelAPI mixpanel = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(getActivity(), getContext().getResources().getString(R.string.mixpanel_token));
            mixpanel.track("Community Profile - Arrived");
            mixpanel.timeEvent("Community Profile - Time Spent");
        }

        swipeToggle.setTextOn(App.appData.getTranslations().swipeThisCommunityButton);
        swipeToggle.setTextOff(App.appData.getTranslations().joinThisCommunityButton);
        ownerLabel.setText(App.appData.getTranslations().communityLeaderLabel);

        // check to see if there's a community leader and (if there is) bind them and display it accordingly...
        if (community.getOwner() != null) {
            ownerLabel.setVisibility(View.VISIBLE);
            leaderLayout.setVisibility(View.VISIBLE);
            afterLeaderSeparator.setVisibility(View.VISIBLE);

            ownerName.setText(community.getOwner().getName());
            // Builds a line like "Title at Company" from the owner's current position, so the
            // owner must have a current position.
            ownerJobTitle.setText(community.getOwner().getCurrentPosition().getTitle() + " at " + community.getOwner().getCurrentPosition().getCompanyName());
            App.networkConfig.load(community.getOwner().getProfileImageUrl()).transform(new CircleTransform()).into(ownerImage);
        } else {
            ownerLabel.setVisibility(View.GONE);
            leaderLayout.setVisibility(View.GONE);
            afterLeaderSeparator.setVisibility(View.GONE);
        }

        // check to see if user is the community leader and display the community's reference code accordingly...
        showReferenceCode();
        referenceCodeToggle.setOnClickListener(new ToggleDescriptionClickListener(this));

        referenceCodeTitle.setText(App.appData.getTranslations().referenceCodeLabel);
        // The code text is set on every bind, whether or not its layout is visible.
        referenceCodeView.setText(community.refCode);

        // if user belongs to the community, show the community's tiles..
        if (community.isJoined() && (community.getExtensions() != null && !community.getExtensions().isEmpty())) {
            tileGrid.setVisibility(View.VISIBLE);
            afterGridSeparator.setVisibility(View.VISIBLE);

            // fill in the tiles on the grid...
            addTiles(community.getExtensions());
        }
        // if not, hide the tiles altogether...
        else {
            tileGrid.setVisibility(View.GONE);
            // Views are removed here as well, since addTiles clears the grid only when it runs.
            tileGrid.removeAllViews();
            afterGridSeparator.setVisibility(View.GONE);
        }

        descriptionTitle.setText(App.appData.getTranslations().descriptionLabel);
        // The placeholder text is written first and replaced only when StringUtils.isNotBlank
        // accepts the description. Null, empty or whitespace-only descriptions keep the
        // placeholder.
        descriptionView.setText(App.appData.getTranslations().noDescriptionMessage);
        if (org.apache.commons.lang3.StringUtils.isNotBlank(community.getDescription())) {
            descriptionView.setText(community.getDescription());
        }

        App.networkConfig.load(community.getThumbnailUrl()).transform(new CircleTransform()).into(iconView);

        // setText puts the join label on the toggle, but setChecked on a ToggleButton then
        // replaces the text with textOn or textOff. As a result a joined community shows the swipe
        // label and any other community shows the join label.
        swipeToggle.setText(App.appData.getTranslations().joinThisCommunityButton);
        swipeToggle.setChecked(community.isJoined());

        // decide whether or not to show the bottom separator...
        bottomSeparator.setVisibility(community.isJoined()? View.VISIBLE : View.INVISIBLE);

        // The listener gets the community passed in here, which may differ from the field.
        swipeToggle.setOnClickListener(new SwipeJoinClickListener(this, community));
    }

    /***
     * Adds a button to the tile grid for each of the community's tiles.
     */
    private void addTiles(dk.taltaren.lists.ExpiringArrayList tiles) {
        // Clears the grid, then appends one button per tile. If the fragment detaches mid-loop it
        // returns early. The community's tile list is kept, so a later bind draws the tiles again.
        tileGrid.removeAllViews();
        // The cast assumes every tile in the list is a CommunityTile.
        for (CommunityTile tile : (Iterable<CommunityTile>) tiles) {
            if (getContext() == null) {
                return;
            }

            // Each tile is inflated without a parent and then added to the grid at the end of the
            // loop.
            LinearLayout communityTile = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_community_tile_button, null);
            ImageView tileThumbnail = communityTile.findViewById(R.id.tile_image_iv);
            TextView tileTitle = communityTile.findViewById(R.id.tile_text_tv);

            // The icon comes from ExtensionIconProvider based on the tile's type.
            App.networkConfig.load(ExtensionIconProvider.getInstance().getIconResource(tile.getType())).into(tileThumbnail);
            tileTitle.setText(tile.getTitle());
            // shrink long titles
            if (tileTitle.getText().length() >= 11) {
                tileTitle.setTextSize(11);
            }

            communityTile.setOnClickListener(new CommunityTileClickListener(this, tile));

            tileGrid.addView(communityTile);
        }
    }

    /***
     * Asks for user consent to leave a Community.
     */
    final void requestConfirm(Community community) {
        // A null community is ignored and no dialog is shown.
        if (community != null) {
            showConfirmDialog(community);
        }
    }

    /**
     * Shows a alert dialog asking for user consent on exiting the community.
     */
    private void showConfirmDialog(Community community) {
        dk.taltaren.widgets.alert.options.AlertOptions alertOptions = new dk.taltaren.widgets.alert.options.AlertOptions();
        // The dialog cannot be dismissed by tapping outside. It has no title, shows the leave
        // confirmation message, and offers cancel and leave buttons. CommunityLeaveActionCallback
        // receives the choice.
        alertOptions.setCanceledOnTouchOutside(false);
        alertOptions.setTypefaces(App.boldTypeface, App.regularTypeface, App.boldTypeface);
        alertOptions.setStyle(R.layout.dialog_two_buttons_red_confirm);
        alertOptions.setTexts(null, App.appData.getTranslations().leaveConfirmationMessage, App.appData.getTranslations().cancelButton, App.appData.getTranslations().leaveButton);

        dk.taltaren.widgets.alert.AlertDialog dialog = new dk.taltaren.widgets.alert.AlertDialog(getContext(), alertOptions, new CommunityLeaveActionCallback(this, community));
        dialog.applyOptions();
        dialog.show();
    }

    private NEdgeEffectHorizontalListView connectionsList;
    RelativeLayout connectionsLayout;
    ConnectionImageAdapter connectionsAdapter;

    private ImageView iconView;
    private ImageView ownerImage;
    private ImageButton closeButton;

    ImageView referenceCodeHidden;
    private ToggleButton swipeToggle;

    TextView connectionsNumber;
    private TextView connectionsLabel;
    private TextView referenceCodeToggle;
    TextView referenceCodeView;
    private TextView referenceCodeTitle;
    private TextView descriptionView;
    private TextView descriptionTitle;
    private TextView ownerJobTitle;
    private TextView ownerName;
    private TextView ownerLabel;
    private TextView membersTitle;
    private TextView membersValue;
    private TextView titleView;

    private View referenceCodeTextLayout;
    private View referenceCodeLayout;
    private View afterLeaderSeparator;
    private View bottomSeparator;
    private View afterGridSeparator;

    private LinearLayout imageLayout;
    private LinearLayout leaderLayout;

    private GridLayout tileGrid;
    /**
     * When set, the close button shows line_triangle_1 instead of icon_close.
     */
    public CommunityFilterDialogFragment filterFragment;

    @Override
    public void initViews(View view)
    {
        titleView = view.findViewById(R.id.community_title_tv);
        membersValue = view.findViewById(R.id.community_members_value_tv);
        membersTitle = view.findViewById(R.id.community_members_title_tv);
        ownerLabel = view.findViewById(R.id.community_owner_label_tv);
        ownerName = view.findViewById(R.id.community_owner_name_tv);
        ownerJobTitle = view.findViewById(R.id.community_owner_jobtitle_tv);
        descriptionTitle = view.findViewById(R.id.community_description_title_tv);
        descriptionView = view.findViewById(R.id.community_description_tv);
        referenceCodeTitle = view.findViewById(R.id.community_reference_code_title);
        referenceCodeView = view.findViewById(R.id.community_reference_code_tv);
        referenceCodeToggle = view.findViewById(R.id.community_reference_code_toggle);
        connectionsLabel = view.findViewById(R.id.community_profile_connections_label_tv);
        connectionsNumber = view.findViewById(R.id.community_profile_connections_number_tv);
        afterGridSeparator = view.findViewById(R.id.community_aftergrid_separator);
        afterLeaderSeparator = view.findViewById(R.id.community_afterleader_separator);

        tileGrid = view.findViewById(R.id.community_tile_buttons_gl);

        leaderLayout = view.findViewById(R.id.community_leader_ll);
        imageLayout = view.findViewById(R.id.community_image_layout_ll);
        connectionsLayout = view.findViewById(R.id.community_profile_connections_rl);
        connectionsList = view.findViewById(R.id.community_profile_connections_lv);
        connectionsAdapter = new ConnectionImageAdapter(getContext());
        // The observer is registered before the adapter is attached, so it sees every data change
        // of the connections list.
        connectionsAdapter.registerDataSetObserver(new CommunityProfileEmptyObserver(this));
        connectionsList.setAdapter(connectionsAdapter);
        // Converts 16dp to pixels using the display density, truncating the result. At a density
        // of 2.0 the divider is 32 px, and at 1.5 it is 24 px.
        float dpi = getContext().getResources().getDisplayMetrics().density;
        int px = (int) (dpi * 16); //dp to px.
        connectionsList.setDividerWidth(px);

        iconView = view.findViewById(R.id.community_icon_iv);
        ownerImage = view.findViewById(R.id.community_owner_iv);
        referenceCodeHidden = view.findViewById(R.id.community_reference_code_hidden);
        closeButton = view.findViewById(R.id.community_close_ibtn);
        swipeToggle = view.findViewById(R.id.community_swipe_btn);
        referenceCodeLayout = view.findViewById(R.id.community_reference_code_ll);
        referenceCodeTextLayout = view.findViewById(R.id.community_reference_code_text_ll);
        bottomSeparator = view.findViewById(R.id.bottom_separator);

        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView, membersTitle, ownerLabel,
                descriptionTitle, swipeToggle, referenceCodeTitle, referenceCodeToggle, connectionsLabel, connectionsNumber});
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{membersValue, ownerName,
                ownerJobTitle, descriptionView, referenceCodeView});

        com.mixpanel.android.mpmetrics.MixpanelAPI mixpanel = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token));

        if (filterFragment == null) {
            closeButton.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_close));
        } else {
            closeButton.setImageDrawable(getContext().getResources().getDrawable(R.drawable.line_triangle_1));
        }

        closeButton.setOnClickListener(new ProfileDismissClickListener(this, mixpanel));
        imageLayout.setOnClickListener(new OpenSettingsClickListener(this));

        // Here community is only set if it was assigned before the view was built. Otherwise
        // onResumeFragment supplies it from the arguments.
        if (community != null) {
            bindCommunity(community, false);
            CommunityDetailTask communityTask = new CommunityDetailTask(community.getId(), new CommunityLoadCallback(this));
            communityTask.execute();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_community_profile;
    }

    @Override
    public void onResumeFragment() {
        // Re-reads the argument on each resume, replacing any community object set earlier with
        // the one in the bundle.
        community = (Community) getArguments().getSerializable("community");
        if (community != null) {
            // Binds the argument data first so the screen fills at once, and then asks for details
            // with CommunityRefreshCallback.
            bindCommunity(community, false);

            CommunityDetailTask communityTask = new CommunityDetailTask(community.getId(), new CommunityRefreshCallback(this));
            communityTask.execute();
        }

        if (community != null) {
            // The member count is requested separately, and MemberCountCallback handles the
            // result.
            CommunityMembersTask communityMembers = new CommunityMembersTask(community.getId(), new MemberCountCallback(this));
            communityMembers.execute();
        }
    }

    public void dismissProfile()
    {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dk.taltaren.controllers.KeyboardController.hideKeyboard(getActivity());
        }

        // refresh the community lists since the user could have joined or left a community...
        if (App.appData.getDiscoverAdapter() != null) { App.appData.getDiscoverAdapter().notifyDataSetChanged(); }
        // Each adapter is notified only if it was registered, because the filter overlay may never
        // have been opened.
        if (App.appData.getJoinedAdapter() != null) { App.appData.getJoinedAdapter().notifyDataSetChanged(); }
        if (App.appData.getSearchAdapter() != null) { App.appData.getSearchAdapter().notifyDataSetChanged(); }

        // The fragment is popped before the "Time Spent" event is tracked, and that event closes
        // the timer started in bindCommunity.
        getFragmentManager().popBackStack();

        com.mixpanel.android.mpmetrics.MixpanelAPI mixpanel = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token));
        mixpanel.track("Community Profile - Time Spent");
    }

    /***
     * Shows the reference code when the viewer is the leader of a private Community.
     */
    public void showReferenceCode() {
        // All three conditions must hold: the community has an owner, the current user's id equals
        // the owner's id, and the community is private. A user must be present, because getUser()
        // is dereferenced.
        if (community.getOwner() != null
                &&
                App.appData.getUser().getId() == community.getOwner().getId()
                &&
                community.isPrivate()) {
            referenceCodeLayout.setVisibility(View.VISIBLE);
            referenceCodeTextLayout.setVisibility(View.VISIBLE);
        }
    }

    public CommunityFilterDialogFragment getFilterFragment() {
        return filterFragment;
    }
}
