/*
 * Fills the sections of a profile card view from a UserProfile and drives removal of a handshake
 * connection. The bind methods look up child views by id, write translated labels from
 * App.appData, style text through TextViewStyler, and hide a section when it has nothing to show.
 * Removal runs as a chain: RemoveClickListener calls showRemoveDialog, and its confirm makes
 * RemoveConfirmCallback call runRemoveRequest. That starts a MatchStatusRequest whose
 * RemoveRequestCallback dismisses the progress dialog and reports success to the RemoveCallback,
 * or offers a retry or a logout.
 */
package com.dalleria.util.cards;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.util.adapters.ConnectionsAdapter;
import com.dalleria.util.login.MatchStatusRequest;
import com.dalleria.util.model.Community;
import com.dalleria.util.model.Experience;
import com.dalleria.util.model.UserProfile;

import dk.taltaren.controllers.CameraUtils;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.widgets.alert.AlertDialog;
import dk.taltaren.widgets.alert.options.AlertOptions;
import dk.taltaren.widgets.edgeeffect.NEdgeEffectHorizontalListView;

import java.util.ArrayList;

public class ProfileCards {

    /**
     * Shows the profile's communities as equal-width chips in a grid, with their count in the
     * header; returns without touching the view if any argument is null.
     */
    public static void bindSkillsCard(Context context, UserProfile userProfile, final View view) {
        if (context == null || userProfile == null || view == null) {
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_card_skills_fl);
        TextView textView = (TextView) view.findViewById(R.id.layout_card_skills_label_tv);
        TextView textView2 = (TextView) view.findViewById(R.id.layout_card_skills_number_tv);
        GridLayout gridLayout = (GridLayout) view.findViewById(R.id.layout_card_skills_gl);
        textView.setText(App.appData.getTranslations().commonSkillsTitle);
        // A null community list shows a count of 0.
        textView2.setText(String.valueOf(userProfile.getCommunities() != null ? userProfile.getCommunities().size() : 0));
        TextViewStyler.getInstance().applyStyle('b', new TextView[]{textView, textView2});
        relativeLayout.setTag(R.id.action_bar_activity_content, Boolean.valueOf(false));
        // Height -2 is WRAP_CONTENT and visibility 8 is View.GONE, so the card grows to fit all
        // chips and its gradient overlay is hidden.
        relativeLayout.getLayoutParams().height = -2;
        view.findViewById(R.id.layout_card_skills_gradient_fl).setVisibility(8);
        if (userProfile.getCommunities() != null) {
            // Clearing first keeps a rebound view from collecting duplicate chips; when
            // getCommunities() is null this block is skipped and any chips already in the grid
            // stay.
            gridLayout.removeAllViews();
            for (Community community : (ArrayList<Community>) userProfile.getCommunities()) {
                TextView textView3 = new TextView(context);
                // Chip width is CameraUtils.screenDensity / 2 minus 50 dp here, plus the 15 dp
                // added when the layout params are built, so about screenDensity / 2 less 35 dp,
                // before the 5 dp margins on each side.
                int dpToPx = (CameraUtils.screenDensity / 2) - CameraUtils.dpToPx(50.0f);
                int dpToPx2 = CameraUtils.dpToPx(10.0f);
                textView3.setPadding(dpToPx2, 0, dpToPx2, 0);
                // Gravity 17 is CENTER; two fixed lines with an end ellipsis keep every chip the
                // same height even for long names.
                textView3.setGravity(17);
                textView3.setLines(2);
                textView3.setMaxLines(2);
                textView3.setEllipsize(TextUtils.TruncateAt.END);
                textView3.setText(community.getName());
                textView3.setTextSize(0, context.getResources().getDimension(R.dimen.text_size_skills));
                textView3.setTextColor(context.getResources().getColor(R.color.black));
                textView3.setBackgroundResource(R.drawable.shape_gray_cornered);
                TextViewStyler.getInstance().applyStyle('r', new TextView[]{textView3});
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.width = dpToPx + CameraUtils.dpToPx(15.0f);
                layoutParams.setMargins(CameraUtils.dpToPx(5.0f), CameraUtils.dpToPx(5.0f), CameraUtils.dpToPx(5.0f), CameraUtils.dpToPx(5.0f));
                // Integer.MIN_VALUE is GridLayout.UNDEFINED, so each chip takes the next free cell
                // and spans one column; gravity 119 (FILL) then stretches it over that cell.
                layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1);
                layoutParams.height = CameraUtils.dpToPx(38.0f);
                layoutParams.setGravity(119);
                textView3.setLayoutParams(layoutParams);
                gridLayout.addView(textView3);
            }
        }
    }

    /**
     * Shows the handshake controls only when the status string equals "connected", ignoring case;
     * for null or any other status it hides just the remove button and leaves the other views as
     * they were. userProfile and view must be non-null.
     */
    public static void bindHandshakeButtons(UserProfile userProfile, String str, View view, RemoveCallback removeCallback) {
        Button button = (Button) view.findViewById(R.id.layout_card_remove_handshake_btn);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_card_linkedin_fl);
        Button button2 = (Button) view.findViewById(R.id.layout_card_connect_btn);
        View below_buttons_divider_v = view.findViewById(R.id.below_buttons_divider_v);

        if (str == null || !str.equalsIgnoreCase("connected")) {
            button.setVisibility(8);
            return;
        }
        linearLayout.setVisibility(0);
        button.setVisibility(0);
        below_buttons_divider_v.setVisibility(0);
        // The connect button is only ever made visible here, so with a null profile URL it keeps
        // whatever visibility the view already had.
        if (userProfile.getProfileUrl() != null) {
            button2.setVisibility(0);
        }
        // Clicking remove opens the confirmation dialog for this profile's id; removeCallback
        // travels on to RemoveRequestCallback and is called once the request succeeds.
        button.setOnClickListener(new RemoveClickListener(userProfile, removeCallback));
        TextViewStyler.getInstance().applyStyle('b', new TextView[]{button});
    }

    /**
     * Lists each position with its title and a year range; hides the whole card when there are no
     * positions and returns early on any null argument.
     */
    public static void bindJobTitlesCard(Context context, UserProfile userProfile, View view) {
        if (context == null || userProfile == null || view == null) {
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_card_job_titles_rl);
        LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id.layout_card_job_titles_ll);
        TextView textView = (TextView) view.findViewById(R.id.layout_card_job_titles_header_tv);
        TextView textView2 = (TextView) view.findViewById(R.id.layout_card_job_titles_number_tv);

        if (userProfile.getPositions() == null || userProfile.getPositions().size() == 0) {
            relativeLayout.setVisibility(8);
            return;
        }
        relativeLayout.setVisibility(0);
        relativeLayout.setTag(R.id.action_bar_activity_content, Boolean.valueOf(false));
        // Exactly one position picks the singular header; any other count reaching here is at
        // least two and picks the plural one.
        if (userProfile.getPositions().size() == 1) {
            textView.setText(App.appData.getTranslations().jobTitleSingular);
        } else {
            textView.setText(App.appData.getTranslations().jobTitlesHeader);
        }
        textView2.setText("" + userProfile.getPositions().size());
        TextViewStyler.getInstance().applyStyle('b', new TextView[]{textView, textView2});
        parentLayout.removeAllViews();
        for (int i = 0; i < userProfile.getPositions().size(); i++) {
            // Inflating with a null parent means the row's root layout attributes are not applied;
            // addView then gives it the LinearLayout's default params.
            View inflate = LayoutInflater.from(context).inflate(R.layout.list_item_job, null);
            SwitchCompat switchCompat = (SwitchCompat) inflate.findViewById(R.id.list_item_job_swch);
            TextView textView3 = (TextView) inflate.findViewById(R.id.list_item_job_title_tv);
            TextView textView4 = (TextView) inflate.findViewById(R.id.list_item_job_time_tv);
            textView3.setText(((Experience) userProfile.getPositions().get(i)).getTitle());
            // The time line is "start - end", with the translated present label as the end for a
            // current job, plus " · duration" when a duration exists; for example start 2015,
            // current, duration "3 yrs" gives "2015 - <presentLabel> · 3 yrs".
            if (((Experience) userProfile.getPositions().get(i)).getDuration() == null) {
                if (((Experience) userProfile.getPositions().get(i)).isCurrent()) {
                    textView4.setText(((Experience) userProfile.getPositions().get(i)).getStartYear() + " - " + App.appData.getTranslations().presentLabel);
                } else {
                    textView4.setText(((Experience) userProfile.getPositions().get(i)).getStartYear() + " - " + ((Experience) userProfile.getPositions().get(i)).getEndYear());
                }
            } else if (((Experience) userProfile.getPositions().get(i)).isCurrent()) {
                textView4.setText(((Experience) userProfile.getPositions().get(i)).getStartYear() + " - " + App.appData.getTranslations().presentLabel + " · " + ((Experience) userProfile.getPositions().get(i)).getDuration());
            } else {
                textView4.setText(((Experience) userProfile.getPositions().get(i)).getStartYear() + " - " + ((Experience) userProfile.getPositions().get(i)).getEndYear() + " · " + ((Experience) userProfile.getPositions().get(i)).getDuration());
            }
            // Each row hides its own switch; setting the card to wrap content and removing the
            // gradient repeat on every pass with the same effect.
            switchCompat.setVisibility(8);
            relativeLayout.getLayoutParams().height = -2;
            view.findViewById(R.id.layout_card_job_titles_gradient_fl).setVisibility(8);
            TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{textView3});
            TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{textView4});
            parentLayout.addView(inflate);
        }
    }

    /**
     * Binds the common-connections strip to a ConnectionsAdapter and shows its count, hiding the
     * section when the count is zero; returns early on any null argument.
     */
    public static void bindConnectionsCard(Context context, UserProfile userProfile, View view) {
        if (context == null || userProfile == null || view == null) {
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_card_connections_fl);
        TextView textView = (TextView) view.findViewById(R.id.layout_card_connections_label_tv);
        TextView textView2 = (TextView) view.findViewById(R.id.layout_card_connections_number_tv);
        textView.setText(App.appData.getTranslations().commonConnectionsLabel);
        TextViewStyler.getInstance().applyStyle('b', new TextView[]{textView, textView2});
        NEdgeEffectHorizontalListView nEdgeEffectHorizontalListView = (NEdgeEffectHorizontalListView) relativeLayout.findViewById(R.id.layout_card_connections_lv);
        // The divider is 16 dp converted to pixels by display density, e.g. density 2.0 gives 32
        // px; the int cast drops any fraction.
        nEdgeEffectHorizontalListView.setDividerWidth((int) (16.0f * context.getResources().getDisplayMetrics().density));
        // A null list becomes an empty one, so the adapter count is 0 and the section is hidden
        // below.
        ConnectionsAdapter connectionsAdapter = new ConnectionsAdapter(context, userProfile.getCommonConnections() != null ? userProfile.getCommonConnections() : new ArrayList());
        connectionsAdapter.notifyDataSetChanged();
        nEdgeEffectHorizontalListView.setAdapter(connectionsAdapter);
        textView2.setText(String.valueOf(connectionsAdapter.getCount()));
        if (connectionsAdapter.getCount() <= 0) {
            relativeLayout.setVisibility(8);
        } else {
            relativeLayout.setVisibility(0);
        }
    }

    /**
     * Builds a non-cancelable two-button confirm dialog for removing the connection with id j on
     * the current activity; only its confirm button continues, through RemoveConfirmCallback, to
     * runRemoveRequest.
     */
    static void showRemoveDialog(long j, RemoveCallback removeCallback) {
        AlertOptions alertOptions = new AlertOptions();
        alertOptions.setCancelable(false);
        alertOptions.setStyle(R.layout.dialog_two_buttons_themed_confirm);
        alertOptions.setTypefaces(App.boldTypeface, App.regularTypeface, App.boldTypeface);
        alertOptions.setTexts(App.appData.getTranslations().removeHandshakeConfirmMessage, App.appData.getTranslations().removeHandshakeExplanation, App.appData.getTranslations().cancelButton, App.appData.getTranslations().removeHandshakeButton);
        AlertDialog alertDialog = new AlertDialog(MainFragmentActivity.getInstance(), alertOptions, new RemoveConfirmCallback(j, removeCallback));
        alertDialog.applyOptions();
        alertDialog.show();
    }


    /**
     * Starts the remove request for id j behind an indeterminate progress dialog, which
     * RemoveRequestCallback dismisses in finish(). Without an activity instance nothing runs and
     * removeCallback is never called. RetryAction re-enters here, so each attempt shows its own
     * dialog.
     */
    static void runRemoveRequest(long j, RemoveCallback removeCallback) {
        if (MainFragmentActivity.getInstance() != null) {
            ProgressDialog show = ProgressDialog.show(MainFragmentActivity.getInstance(), null, null, true);
            new MatchStatusRequest(j, new RemoveRequestCallback(removeCallback, j, show)).execute(new Void[0]);
        }
    }
}
