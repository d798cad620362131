/*
 * Shows a list of reasons for one profile section, lets the user add to it and saves the whole
 * list on request. onResumeFragment reads the title, starting reasons and type from the fragment
 * arguments. The add button opens EditReasonsAddDialog, whose entries ReasonAddedListener appends
 * to reasonsAdapter. The save button calls saveReasons, which runs the save task for the type; the
 * matching callback then pops the back stack and calls the ReasonsCompletedListener. The type also
 * selects texts in both this fragment and the dialog, so it must be read from the arguments before
 * either button is used.
 */
package com.dalleria.menu.profile.reasons;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.util.adapters.ReasonsAdapter;
import com.dalleria.util.login.SaveMatchInterestsTask;
import com.dalleria.util.login.SaveSubjectInterestsTask;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

/**
 * Presents a listView of reasons supplied
 */

public class EditReasonsListFragment extends BaseFragment {

    private static final String TAG = EditReasonsListFragment.class.getSimpleName();

    private TextView titleView;
    private TextView saveButton;
    private LinearLayout backArrow;
    /**
     * Package-visible so ReasonAddedListener can append new entries.
     */
    ReasonsAdapter reasonsAdapter;
    private NEdgeEffectListView reasonsList;
    private Button addButton;

    private String type;
    /**
     * Called by InterestedInCallback or LookingToMeetCallback after a successful save, so set it
     * through setListener before saving.
     */
    ReasonsCompletedListener listener;

    void saveReasons() {
        // The adapter's current entries, including those added through the dialog, are sent as one
        // list.
        dk.taltaren.lists.ExpiringArrayList reasons = reasonsAdapter.getReasons();

        // A type other than these two starts no task, so the screen stays open and no completion
        // is reported.
        if ("interested_in".equals(type)) {
            SaveSubjectInterestsTask task = new SaveSubjectInterestsTask(reasons, new InterestedInCallback(this));
            task.execute();
        } else if ("looking_to_meet".equals(type)) {
            SaveMatchInterestsTask task = new SaveMatchInterestsTask(reasons, new LookingToMeetCallback(this));
            task.execute();
        }
    }

    void openAddDialog() {
        // The type is passed on so the dialog shows the matching header and hint.
        EditReasonsAddDialog dialog = new EditReasonsAddDialog(getContext(), type);
        dialog.setListener(new ReasonAddedListener(this));
        dialog.show();
    }

    @Override
    public void initViews(View view) {
        titleView = (TextView) view.findViewById(R.id.toolbar_title);
        saveButton = (TextView) view.findViewById(R.id.toolbar_save_button);
        backArrow = (LinearLayout) view.findViewById(R.id.toolbar_back_arrow_ll);

        addButton = (Button) view.findViewById(R.id.edit_reasons_add_button_btn);

        reasonsList = (NEdgeEffectListView) view.findViewById(R.id.edit_reasons_list_lv);
        reasonsAdapter = new ReasonsAdapter(getContext(), null);
        reasonsList.setAdapter(reasonsAdapter);

        backArrow.setOnClickListener(new BackClickListener(this));
        saveButton.setOnClickListener(new SubmitReasonsClickListener(this));
        saveButton.setText(App.appData.getTranslations().saveLabel);
        addButton.setOnClickListener(new AddReasonClickListener(this));

        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView, saveButton});
    }

    public void setListener(ReasonsCompletedListener listener) {
        this.listener = listener;
    }

    // <editor-fold desc="Methods">
    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_edit_profile_reasons;
    }

    @Override
    public void onResumeFragment() {
        Bundle bundle = getArguments();

        // A missing or empty title leaves the toolbar title as the layout sets it.
        if (bundle.getString("title") != null && bundle.getString("title").length() > 0) {
            titleView.setText(bundle.getString("title"));
        }
        if (bundle.getStringArrayList("reasons") != null && bundle.getStringArrayList("reasons").size() > 0) {
            reasonsAdapter.addReasons(bundle.getStringArrayList("reasons"));
            reasonsAdapter.notifyDataSetChanged();
        }
        if (bundle.getString("type") != null && bundle.getString("type").length() > 0) {
            this.type = bundle.getString("type");
        }
        switch (this.type) {
            case "interested_in":
                addButton.setText(App.appData.getTranslations().addButton);
                break;
            case "looking_to_meet":
                addButton.setText(App.appData.getTranslations().addLabel);
                break;
            default:
                addButton.setText(App.appData.getTranslations().addActionLabel);
                break;
        }
    }
    // </editor-fold>
}
