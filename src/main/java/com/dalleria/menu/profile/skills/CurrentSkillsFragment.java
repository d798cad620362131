/*
 * Lists the user's current skills, removes one on each item click, and writes the remaining list
 * back when the screen pauses. loadSkills runs on every resume through CurrentUserRequest with a
 * SkillsListener. removeSkill edits the skills field and reloads skillsAdapter. saveSkills sends
 * that field through UserLoadRequest, and CurrentSkillsCallback leads back to saveSkills when the
 * user dismisses the no-connection dialog or confirms after an auth error. The add menu item opens
 * AddSkillsFragment.
 */
package com.dalleria.menu.profile.skills;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.util.model.CommunityList2;
import com.dalleria.util.request.user.CurrentUserRequest;
import com.dalleria.util.request.user.UserLoadRequest;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

/**
 * Shows the user's current skills
 */
public class CurrentSkillsFragment extends BaseFragment {

    private static final String TAG = CurrentSkillsFragment.class.getSimpleName();

    private TextView titleView;
    private NEdgeEffectListView skillsList;

    SkillsAdapter skillsAdapter;
    /**
     * Not assigned in this class; while it is null, removeSkill only reloads the adapter and
     * onPause sends nothing.
     */
    CommunityList2 skills;

    // <editor-fold desc="Methods">

    void removeSkill(int id) {
        if (skills != null) {
            skills.removeById(id);
        }

        if (skillsAdapter != null) {
            skillsAdapter.reload();
        }
    }

    final void saveSkills() {
        UserLoadRequest request = new UserLoadRequest(this.skills, new CurrentSkillsCallback(this));
        request.execute();
    }

    final void loadSkills() {
        CurrentUserRequest request = new CurrentUserRequest(new SkillsListener(this));
        request.execute();
    }
    // </editor-fold>

    // <editor-fold desc="Lifecycle callbacks">
    @Override
    public void initViews(View v) {
        setHasOptionsMenu(true);

        // Init views
        this.titleView = (TextView) v.findViewById(R.id.fragment_skills_current_tv);
        this.titleView.setText(App.appData.getTranslations().myCurrentSkillsTitle.toUpperCase());
        this.skillsList = (NEdgeEffectListView) v.findViewById(R.id.fragment_skills_current_lv);
        skillsList.setEdgeEffectColorRes(R.color.colorPrimary);
        // The adapter draws its data in reload(); it is not given the skills list here.
        this.skillsAdapter = new SkillsAdapter(getActivity(), false);
        this.skillsList.setAdapter(this.skillsAdapter);
        this.skillsList.setOnItemClickListener(new RemoveSkillClickListener(this));

        dk.taltaren.controllers.items.TextViewStyler.getInstance().applyStyle('b', new TextView[]{this.titleView});
        dk.taltaren.controllers.analytics.AnalyticsController.trackView(getActivity(), "Current skills");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_skills_current;
    }

    @Override
    public void onResumeFragment() {
        // Runs on every resume, not just the first, so the list is requested again each time the
        // screen returns.
        loadSkills();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.event_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onPause() {
        // Every pause with a list present saves it, whether or not anything was removed.
        if (skills != null) {
            saveSkills();
        }

        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_add);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW | MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new AddSkillMenuListener(this));
        // The add item's action view is expanded each time the menu is prepared.
        item.expandActionView();

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    // </editor-fold>
}
