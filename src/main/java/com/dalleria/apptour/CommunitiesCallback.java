/*
 * Receives the replies of the community search started by AppTourJoinCommunitiesItemFragment.
 * Success refreshes the fragment's adapter. A lost connection shows a dialog whose dismissal,
 * through RefreshCommunitiesCallback, repeats the search. An error shows a confirm dialog with no
 * action, and an unauthorized reply goes to the shared auth-error handler with CancelCallback,
 * which logs out.
 */
package com.dalleria.apptour;

import android.app.Activity;

import com.dalleria.util.ConfirmAction;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.CommunityList;

import dk.taltaren.tasks.RequestListener;

class CommunitiesCallback implements RequestListener
{
	final AppTourJoinCommunitiesItemFragment fragment;

	CommunitiesCallback(AppTourJoinCommunitiesItemFragment parent)
	{
		fragment = parent;
	}

	public void onCommunitiesLoaded(CommunityList result)
	{
		if (fragment.communityAdapter != null)
		{
			fragment.communityAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void finish()
	{
	}

	@Override
	public void noConnection(int resultCode)
	{
		DialogHelper.showDismissDialog(fragment.getActivity(), true, new RefreshCommunitiesCallback(this));
	}

	@Override
	public void success(Object result)
	{
		onCommunitiesLoaded((CommunityList) result);
	}

	@Override
	public void error(int resultCode)
	{
		DialogHelper.showConfirmDialog((Activity) fragment.getActivity(), true, (ConfirmAction) null);
	}

	@Override
	public void unauthorized(int resultCode)
	{
		DialogHelper.handleAuthError(this.fragment.getMainActivity(), resultCode, new CancelCallback(this));
	}
}
