/*
 * Shows the app-tour page where the user searches for and joins communities. initViews binds the
 * title, body and indicator from the arguments, puts a header above a list backed by
 * CommunityListAdapter, and registers the fragment as the search field's text watcher. Each text
 * change swaps the header label and starts a CommunityAlbumTask whose replies go to
 * CommunitiesCallback. On success that callback refreshes the adapter, which rebuilds its list
 * from the recommended communities in app data.
 */
package com.dalleria.apptour;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.util.request.community.CommunityAlbumTask;

import dk.taltaren.controllers.items.TextViewStyler;

public class AppTourJoinCommunitiesItemFragment extends BaseFragment implements TextWatcher
{

	private TextView titleTextView;
	private TextView subtitleTextView;
	private ImageView indicatorImageView;
	private String titleText;
	private String bodyText;
	private int indicatorImageResource;
	private TextView headerTextView;
	/**
	 * Package-private so CommunitiesCallback can refresh it when a search reply arrives; it stays
	 * null until initViews runs.
	 */
	CommunityListAdapter communityAdapter;
	private EditText searchEditText;
	private ListView communitiesListView;

	public AppTourJoinCommunitiesItemFragment()
	{
	}

	public static AppTourJoinCommunitiesItemFragment newInstance(String titleText, String bodyText, int indicatorImageResource)
	{
		AppTourJoinCommunitiesItemFragment fragment = new AppTourJoinCommunitiesItemFragment();
		Bundle args = new Bundle();

		args.putString("bodyText", bodyText);
		args.putString("titleText", titleText);
		args.putInt("indicatorImageResource", indicatorImageResource);

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_app_tour_item_communities_list;
	}

	@Override
	public void initViews(View v)
	{
		bodyText = getArguments().getString("bodyText");
		titleText = getArguments().getString("titleText");
		indicatorImageResource = getArguments().getInt("indicatorImageResource");
		searchEditText = (EditText) v.findViewById(R.id.fragment_app_tour_item_communities_search_et);
		communitiesListView = (ListView) v.findViewById(R.id.fragment_app_tour_item_communities_list_lv);
		indicatorImageView = (ImageView) v.findViewById(R.id.fragment_app_tour_item_indicator_iv);
		titleTextView = (TextView) v.findViewById(R.id.fragment_app_tour_item_title_tv);
		subtitleTextView = (TextView) v.findViewById(R.id.fragment_app_tour_item_subtitle_tv);
		searchEditText.setHint(App.appData.getTranslations().searchCommunitiesHint);
		titleTextView.setText(titleText);
		subtitleTextView.setText(bodyText);
		searchEditText.addTextChangedListener(this);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.group_item_community_header, null);
		headerTextView = (TextView) view.findViewById(R.id.group_item_community_tv);
		headerTextView.setText(App.appData.getTranslations().communitiesLabel);
		// The adapter loads the recommended communities in its constructor, so the list has rows
		// before any search runs.
		communityAdapter = new CommunityListAdapter(getActivity());

		// Guards against stacking a second header when the ListView already holds one; the header
		// is added before setAdapter, which older ListView versions require.
		if (communitiesListView.getHeaderViewsCount() == 0)
		{
			communitiesListView.addHeaderView(view);
		}

		communitiesListView.setAdapter(communityAdapter);
		indicatorImageView.setImageResource(indicatorImageResource);
		TextViewStyler.getInstance().applyStyle('r', new TextView[]{titleTextView, subtitleTextView, searchEditText, headerTextView});

		initSearch();
	}

	private void initSearch()
	{
	}

	@Override
	public void onResumeFragment()
	{
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Non-empty text labels the list as search results; clearing the field restores the
		// communities label.
		if (s.length() > 0 && headerTextView != null)
		{
			headerTextView.setText(App.appData.getTranslations().searchResultsTitle);
		}
		else
		{
			headerTextView.setText(App.appData.getTranslations().communitiesLabel);
		}

		// Runs on every keystroke, so typing five characters starts five separate requests.
		performSearch();
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}

	final void performSearch()
	{
		// With no search field the term is null; otherwise the whole current text is sent,
		// including after the field is cleared.
		String searchTerm = searchEditText != null ? searchEditText.getText().toString() : null;
		new CommunityAlbumTask(searchTerm, new CommunitiesCallback(this)).execute();

	}
}
