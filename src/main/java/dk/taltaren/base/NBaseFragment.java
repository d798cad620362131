package dk.taltaren.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A fragment to be used with this base project, eliminates boilerplate code and provide an easier way to get things done.
 */
public abstract class NBaseFragment extends Fragment
{

	private static final String TAG = NBaseFragment.class.getName();

	/**
	 * The root view
	 */
	protected View rootView;
	/**
	 * The layout inflater
	 */
	protected LayoutInflater inflater;

	/**
	 * List with receivers
	 */
	private ArrayList<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();

	/**
	 * Returns the layout id, called in onCreateView
	 */
	public abstract int getLayoutId();

	/**
	 * Initialize all views, called in onCreateView
	 * 
	 * @param view the inflated root view
	 */
	public abstract void initViews(View view);

	/**
	 * Whether back navigation is allowed; false by default
	 */
	@SuppressWarnings("static-method")
	public boolean allowsBackNavigation()
	{
		return false;
	}

	/**
	 * Returns the activity's base context, or null if not attached to an activity
	 */
	protected Context getSafeContext()
	{
		// Null when the fragment is not attached to an activity, so callers must handle null.
		return (getActivity() == null) ? null : getActivity().getBaseContext();
	}

	public abstract void onResumeFragment();

	/**
	 * Unregisters all receivers in the receiver list and clears it
	 */
	public void unregisterAllReceivers()
	{
		// Any exception is logged and not thrown. The list is cleared only after the loop, so a
		// throw leaves the list uncleared.
		try
		{
			Iterator<BroadcastReceiver> itr = receivers.iterator();
			while (itr.hasNext())
			{
				BroadcastReceiver element = itr.next();
				LocalBroadcastManager.getInstance(getSafeContext()).unregisterReceiver(element);
			}
			receivers.clear();
		}
		catch (Exception e)
		{
			Logger.e(TAG + " unregisterAllRecievers", e);
		}
	}
	
	protected boolean resumed;
	
	/**
	 * True from the start of onResume until onPause.
	 */
	public boolean isResumed2()
	{
		return resumed;
	}

	/**
	 * Checks whether the fragment is attached to an activity
	 * 
	 * @return true if it is attached to an activity
	 */
	public boolean isActivityAttached()
	{
		return getActivity() != null;
	}

	/**
	 * Callback for when the view should be created
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.inflater = inflater;
		// Inflates with no parent. The view is stored in rootView and passed to initViews before
		// it is returned.
		rootView = inflater.inflate(getLayoutId(), null);
		initViews(rootView);

		return rootView;
	}

	/**
	 * Callback for when the fragment is detached
	 */
	@Override
	public void onDetach()
	{
		super.onDetach();

		// Receivers are unregistered on every detach, after the superclass handles it.
		unregisterAllReceivers();
	}

	/**
	 * Callback for when the fragment is paused
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		resumed = false;
	}

	/**
	 * Callback for when the fragment is resumed
	 */
	@Override
	public void onResume()
	{
		// Set before super.onResume so that it already reads true in onResume overrides.
		// onResumeFragment runs last.
		resumed = true;
		super.onResume();

		onResumeFragment();
	}

	/**
	 * Callback for when the fragment is in start state, for analytics
	 */
	@Override
	public void onStart()
	{
		super.onStart();
		AnalyticsController.onActivityStart(getActivity());
	}

	/**
	 * Callback for when the fragment is in stop state, for analytics
	 */
	@Override
	public void onStop()
	{
		super.onStop();
		AnalyticsController.onActivityStop(getActivity());
	}

	/**
	 * If setting the arguments throws, the contents of the existing arguments are replaced instead;
	 * when there are no existing arguments, the exception is rethrown.
	 */
	public void setArguments(Bundle b)
	{

		try
		{
			// If this throws, the existing arguments take b's contents instead. When there are no
			// existing arguments, the exception is rethrown.
			super.setArguments(b);
		}
		catch (Exception e)
		{
			if (this.getArguments() != null)
			{
				this.getArguments().clear();
				this.getArguments().putAll(b);
			}
			else
			{
				throw (RuntimeException) e;
			}
		}
	}

}
