/*
 * Lets a logged-in user search skills and pick results, then saves the picks together with the
 * user's current skills when the screen pauses. Typing in the action-bar SearchView goes through
 * SearchQueryListener to searchSkills, whose request delivers results to SearchResultCallback.
 * That callback stores them in App.appData and reloads searchAdapter. Clicking a result runs
 * SkillSelectListener, which moves it from the shared search results into selectedSkills.
 * onResumeFragment clears both lists, so a pick lasts only until the next resume, and onPause
 * sends any picks through saveSelectedSkills.
 */
package com.dalleria.menu.profile.skills;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.util.SearchViewStyler;
import com.dalleria.util.model.CommunityList2;
import com.dalleria.util.request.user.UserLoadRequest;
import com.dalleria.util.request.user.UserSaveRequest;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

import java.lang.reflect.Field;

/**
 * Lets the user search for skills and add them
 */

public class AddSkillsFragment extends BaseFragment {

    private static final String TAG = AddSkillsFragment.class.getSimpleName();


    private TextView searchHint;

    /**
     * The package-visible fields below are shown, hidden or read by the listener and callback
     * classes.
     */
    LinearLayout searchContainer;
    private NEdgeEffectListView resultsList;
    ProgressBar progressBar;
    FrameLayout emptyContainer;
    private TextView emptyText;

    SkillsAdapter searchAdapter;

    private SearchView searchView;

    /**
     * Created or emptied by resetSearch; onPause expects it to exist, so onResumeFragment must
     * have run first.
     */
    CommunityList2 selectedSkills;

    // <editor-fold desc="Methods">

    void searchSkills(String query) {
        // Without a user nothing happens: no spinner and no request.
        if (App.appData.hasUser()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // The search hint panel is hidden while a search runs; SearchClickListener and an
            // empty query show it again.
            if (searchContainer.getVisibility() == View.VISIBLE) {
                searchContainer.setVisibility(View.GONE);
            }
            App.appData.getUser().getSkills();

            // The callback keeps the query so a retry after an auth error can repeat the same
            // search.
            UserSaveRequest request = new UserSaveRequest("", query, new SearchResultCallback(this, query));
            request.execute();
        }
    }

    private void resetSearch() {
        if (selectedSkills == null) {
            selectedSkills = new CommunityList2();
        } else if (!selectedSkills.isEmpty()) {
            selectedSkills.clear();
        }

        // Clearing the shared results drops hits from an earlier visit before the adapter is
        // reloaded below.
        if (App.appData.getSearchResults() != null && !App.appData.getSearchResults().isEmpty()) {
            App.appData.getSearchResults().clear();
        }

        if (searchAdapter != null) {
            searchAdapter.reload();
        }
    }

    /**
     * Only for a logged-in user. The picks and the existing skills are copied into a new list, so
     * the list sent holds both the new picks and the current skills.
     */
    final void saveSelectedSkills() {
        if (App.appData.hasUser()) {
            // Include the user's existing skills in the saved list
            CommunityList2 skillsToSave = new CommunityList2();
            skillsToSave.addAll(this.selectedSkills);
            skillsToSave.addAll(App.appData.getUser().getSkills());

            // AddSkillsCallback leads back into this method when the user retries after a lost
            // connection or an auth error.
            UserLoadRequest request = new UserLoadRequest(skillsToSave, new AddSkillsCallback(this));
            request.execute();
        }
    }
    // </editor-fold>

    // <editor-fold desc="Lifecycle callbacks">
    @Override
    public void initViews(View v) {
        // Without this call the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);
        searchContainer = (LinearLayout) v.findViewById(R.id.fragment_skills_add_search_fl);
        searchHint = (TextView) v.findViewById(R.id.fragment_skills_add_search_tv);
        searchHint.setText(App.appData.getTranslations().searchSkillHint);
        resultsList = (NEdgeEffectListView) v.findViewById(R.id.fragment_skills_add_search_lv);
        resultsList.setEdgeEffectColorRes(R.color.colorPrimary);
        progressBar = (ProgressBar) v.findViewById(R.id.fragment_skills_add_search_pb);

        emptyContainer = (FrameLayout) v.findViewById(R.id.fragment_skills_add_no_search_fl);
        emptyText = (TextView) v.findViewById(R.id.fragment_skills_add_no_search_tv);
        emptyText.setText(App.appData.getTranslations().noSkillsFoundMessage);

        // The adapter draws its data in reload(); this fragment never hands it a list.
        searchAdapter = new SkillsAdapter(getActivity(), true);
        resultsList.setAdapter(searchAdapter);
        // Item clicks move a result into selectedSkills.
        resultsList.setOnItemClickListener(new SkillSelectListener(this));

        dk.taltaren.controllers.items.TextViewStyler.getInstance().applyStyle('r', new TextView[]{searchHint, emptyText});
        dk.taltaren.controllers.analytics.AnalyticsController.trackView(getActivity(), "Add skills");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_skills_add;
    }

    @Override
    public void onResumeFragment() {
        resetSearch();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_actions, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The up button acts like the back key.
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
        // Picks are saved on pause; with no picks no request is sent.
        if (!this.selectedSkills.isEmpty()) {
            saveSelectedSkills();
        }
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_skill_search);
        // Collapse-action-view lets the search field expand in the action bar and be collapsed
        // again by SearchQueryListener after a submit.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW | MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);
        searchView = (SearchView) item.getActionView();
        SearchViewStyler.styleSearchText(searchView, getActivity().getResources().getColor(R.color.transparent), getActivity());
        SearchViewStyler.setSearchHint(searchView, App.appData.getTranslations().searchSkillHint, getActivity().getResources().getDrawable(R.drawable.menu_icon_search));
        searchView.setOnClickListener(new SearchClickListener(this));

        ImageView closeButton = null;
        try {
            // The close button is a private framework field reached by reflection; if the lookup
            // fails the error is logged and the default icon stays.
            Field field = SearchView.class.getDeclaredField("mCloseButton");
            field.setAccessible(true);
            closeButton = (ImageView) field.get(searchView);
        } catch (Exception ex) {
            dk.taltaren.utils.Logger.log("Error finding close button", ex);
        }
        if (closeButton != null) {
            closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_delete_white));
        }

        searchView.setOnQueryTextListener(new SearchQueryListener(this, item));

        // The keyboard is opened for the search field only when it is not already showing.
        if (!dk.taltaren.controllers.KeyboardController.isKeyboardVisible(getActivity())) {
            // The search text field is looked up by its framework id
            int searchTextId = searchView.getContext().getResources()
                    .getIdentifier("android:id/search_src_text", null, null);
            EditText searchText = (EditText) searchView.findViewById(searchTextId);
            dk.taltaren.controllers.KeyboardController.showKeyboard(getActivity(), searchText, false);
        }

        super.onPrepareOptionsMenu(menu);
    }
    // </editor-fold>
}
