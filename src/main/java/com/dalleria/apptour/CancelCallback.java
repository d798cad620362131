/*
 * Action given to the auth-error dialog; it logs the user out through the fragment's main
 * activity.
 */
package com.dalleria.apptour;

import com.dalleria.util.ConfirmAction;

class CancelCallback implements ConfirmAction
{
	final CommunitiesCallback callback;

	CancelCallback(CommunitiesCallback parent)
	{
		callback = parent;
	}

	@Override
	public void execute()
	{
		callback.fragment.getMainActivity().logout();
	}
}
