/*
 * Shows an app-tour page with a title, body text, indicator image and a card previewing the
 * signed-in user's profile. newInstance stores the texts and indicator in the arguments Bundle,
 * and initViews reads them back and binds the views. initViews then calls loadProfile, which fills
 * the card from the user held in app data.
 */
package com.dalleria.apptour;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.widgets.CircleTransform;

import dk.taltaren.controllers.items.TextViewStyler;

public class AppTourOneLinerItemFragment extends BaseFragment
{

	private TextView titleTextView;
	private TextView subtitleTextView;
	private ImageView indicatorImageView;
	private String titleText;
	private String bodyText;
	private int indicatorImageResource;
	private CardView cardView;

	public AppTourOneLinerItemFragment()
	{
	}

	public static AppTourOneLinerItemFragment newInstance(String titleText, String bodyText, int indicatorImageResource)
	{
		AppTourOneLinerItemFragment fragment = new AppTourOneLinerItemFragment();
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
		return R.layout.fragment_app_tour_oneliner_item;
	}

	@Override
	public void initViews(View v)
	{
		bodyText = getArguments().getString("bodyText");
		titleText = getArguments().getString("titleText");
		indicatorImageResource = getArguments().getInt("indicatorImageResource");
		cardView = (CardView) v.findViewById(R.id.card_view);
		indicatorImageView = (ImageView) v.findViewById(R.id.fragment_app_tour_item_indicator_iv);
		titleTextView = (TextView) v.findViewById(R.id.fragment_app_tour_item_title_tv);
		subtitleTextView = (TextView) v.findViewById(R.id.fragment_app_tour_item_subtitle_tv);
		titleTextView.setText(titleText);
		subtitleTextView.setText(bodyText);
		indicatorImageView.setImageResource(indicatorImageResource);
		TextViewStyler.getInstance().applyStyle('r', new TextView[]{titleTextView, subtitleTextView});
		// Must come after cardView is found, since loadProfile looks up the name, location and
		// image views inside it.
		loadProfile();
	}

	@Override
	public void onResumeFragment()
	{

	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	private void loadProfile()
	{
		UserProfile profile = App.appData.getUser();

		// With no user in app data the card keeps whatever its layout shows by default.
		if (profile != null)
		{
			TextView fullNameTextView = (TextView) cardView.findViewById(R.id.include_profile_view_fullname_tv);
			TextView locationTextView = (TextView) cardView.findViewById(R.id.include_profile_view_location_tv);

			if (profile.getName() != null)
			{
				fullNameTextView.setText(profile.getName());
			}
			else
			{
				// A missing name or location hides its row with GONE, so it takes no space instead
				// of showing blank.
				fullNameTextView.setVisibility(View.GONE);
			}

			if (profile.getLocation() != null)
			{
				locationTextView.setText(profile.getLocation());
			}
			else
			{
				locationTextView.setVisibility(View.GONE);
			}

			// The profile image is cropped to a circle, and the no-connection icon shows while it
			// loads and stays there if loading fails.
			App.networkConfig.load(profile.getProfileImageUrl()).transform(new CircleTransform()).placeholder(R.drawable.icon_no_connection).error(R.drawable.icon_no_connection).into((ImageView) cardView.findViewById(R.id.include_profile_view_profile_img_iv));
			// Style 'l' is applied to the two profile text views, unlike the 'r' style used for
			// the tour texts.
			TextViewStyler.getInstance().applyStyle('l', new TextView[]{locationTextView, fullNameTextView});
		}
	}
}
