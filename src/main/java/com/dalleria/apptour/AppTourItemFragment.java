/*
 * Shows one static page of the app tour: an image, a title, a body text and a page indicator
 * image. newInstance packs the four values into the fragment's arguments Bundle. initViews is
 * called with the layout named by getLayoutId; it reads the values back under the same keys and
 * binds them to the views.
 */
package com.dalleria.apptour;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;

import dk.taltaren.controllers.items.TextViewStyler;

public class AppTourItemFragment extends BaseFragment
{

	private int imageResource;
	private String titleText;
	private String bodyText;

	private ImageView imageView;
	private TextView titleTextView;
	private TextView subtitleTextView;
	private ImageView indicatorImageView;
	private int indicatorResource;

	/**
	 * The empty public constructor lets the framework re-create the fragment; the content then
	 * comes back from the saved arguments, not from fields.
	 */
	public AppTourItemFragment()
	{
	}

	public static AppTourItemFragment newInstance(int imageResource, String titleText, String bodyText, int indicatorImageResource)
	{
		AppTourItemFragment fragment = new AppTourItemFragment();

		Bundle args = new Bundle();
		// These keys must match the ones read in initViews, or the page gets a zero resource and
		// null text from the Bundle getters.
		args.putInt("imageResource", imageResource);
		args.putString("titleText", titleText);
		args.putString("bodyText", bodyText);
		args.putInt("indicatorImageResource", indicatorImageResource);

		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_app_tour_item;
	}

	@Override
	public void initViews(View v)
	{
		imageResource = getArguments().getInt("imageResource");
		titleText = getArguments().getString("titleText");
		bodyText = getArguments().getString("bodyText");
		indicatorResource = getArguments().getInt("indicatorImageResource");
		imageView = (ImageView) v.findViewById(R.id.fragment_app_tour_item_iv);
		indicatorImageView = (ImageView) v.findViewById(R.id.fragment_app_tour_item_indicator_iv);
		titleTextView = (TextView) v.findViewById(R.id.fragment_app_tour_item_title_tv);
		subtitleTextView = (TextView) v.findViewById(R.id.fragment_app_tour_item_subtitle_tv);
		imageView.setImageResource(imageResource);
		indicatorImageView.setImageResource(indicatorResource);
		titleTextView.setText(titleText);
		subtitleTextView.setText(bodyText);
		TextViewStyler.getInstance().applyStyle('r', new TextView[]{titleTextView, subtitleTextView});
	}

	@Override
	public void onResumeFragment()
	{

	}

}
