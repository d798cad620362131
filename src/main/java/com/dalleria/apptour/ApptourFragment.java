/*
 * Hosts the app tour as a full-screen dialog: a ViewPager whose pages come from
 * AppTourPagerAdapter, and one button whose label and action follow the current page. The button's
 * clicks go to NextOrDismissListener and the dialog's back key goes to BackKeyListener. Both
 * listeners read the package-private viewPager and pagerAdapter fields.
 */
package com.dalleria.apptour;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.adapters.AppTourPagerAdapter;

import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.widgets.edgeeffect.NEdgeEffectViewPager;

public class ApptourFragment extends DialogFragment implements ViewPager.OnPageChangeListener
{
	private Button startButton;
	NEdgeEffectViewPager viewPager;
	AppTourPagerAdapter pagerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// setStyle must run before the dialog is created, which is why it sits in onCreate rather
		// than onCreateView.
		setStyle(STYLE_NO_FRAME, R.style.NAppTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_apptour, container, false);

		pagerAdapter = new AppTourPagerAdapter(getActivity(), getChildFragmentManager());
		viewPager = (NEdgeEffectViewPager) view.findViewById(R.id.fragment_app_tour_vp);
		viewPager.setEdgeEffectColorRes(R.color.colorPrimary);
		viewPager.setAdapter(pagerAdapter);
		startButton = (Button) view.findViewById(R.id.fragment_apptour_start_btn);
		// The label starts as skip because the first page is showing; onPageSelected updates it on
		// later page changes.
		startButton.setText(App.appData.getTranslations().skipButton);
		startButton.setOnClickListener(new NextOrDismissListener(this));
		viewPager.setOnPageChangeListener(this);
		TextViewStyler.getInstance().applyStyle('r', new TextView[]{startButton});
		AnalyticsController.trackView(getActivity(), "Walk through");

		getDialog().setOnKeyListener(new BackKeyListener(this));

		return view;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void onPageSelected(int pos)
	{
		// With four pages, position 3 shows done, position 2 shows next, and positions 0 and 1
		// show skip.
		if (pos + 1 == pagerAdapter.getCount())
		{
			startButton.setText(App.appData.getTranslations().doneButton);
		}
		else if (pos + 2 == pagerAdapter.getCount())
		{
			startButton.setText(App.appData.getTranslations().nextButton);
		}
		else
		{
			startButton.setText(App.appData.getTranslations().skipButton);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{

	}
}
