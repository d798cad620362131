/*
 * Dismiss action for the no-connection dialog; it reruns the fragment's community search with the
 * current text.
 */
package com.dalleria.apptour;

import com.dalleria.util.DismissAction;

class RefreshCommunitiesCallback implements DismissAction
{
	final CommunitiesCallback communitiesCallback;

	RefreshCommunitiesCallback(CommunitiesCallback parent)
	{
		communitiesCallback = parent;
	}

	@Override
	public void execute()
	{
		communitiesCallback.fragment.performSearch();
	}
}
