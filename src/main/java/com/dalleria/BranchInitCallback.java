/*
 * Acts on the result of the Branch session start for MainActivity by reading the referring link
 * parameters. A "login" value equal to gripcode, ignoring case, sets the activity's
 * showGripcodeLogin flag. A numeric "CommunityProfile" value is stored in pendingResultCode; when
 * it is positive it is also copied to the App instance and announced with a local
 * OPEN_REFERRAL_DIALOG broadcast. Branch errors and malformed parameters are only logged.
 */
package com.dalleria;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the result of the Branch session initialisation.
 * Branch handles referral links and deeplinks.
 * 
 */
class BranchInitCallback implements io.branch.referral.Branch.BranchReferralInitListener
{
	final MainActivity activity;
	
	BranchInitCallback(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onInitFinished(JSONObject referringParams, io.branch.referral.BranchError error)
	{
		if(error == null)
		{
			try
			{
				// toString(3) pretty-prints with a three-space indent and can itself throw
				// JSONException, which the catch below handles.
				dk.taltaren.utils.Logger.debug(MainActivity.TAG, "Branch - onInitFinished: " + referringParams.toString(3));
				
				if(referringParams.has("login"))
				{
					if(referringParams.getString("login").equalsIgnoreCase("gripcode"))
						activity.showGripcodeLogin = true;
				}
				if(referringParams.has("CommunityProfile"))
				{
					// A non-numeric value throws NumberFormatException and leaves both ids
					// unchanged. A value of zero or less is stored on the activity but sends no
					// broadcast.
					activity.pendingResultCode = Integer.parseInt(referringParams.getString("CommunityProfile"));
					if(activity.pendingResultCode > 0)
					{
						App.getInstance().pendingRequestId = activity.pendingResultCode;
						Intent intent = new Intent("OPEN_REFERRAL_DIALOG");
						
						android.support.v4.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
					}
					
					dk.taltaren.utils.Logger.debug(MainActivity.TAG, "CommunityProfile: " + App.getInstance().pendingRequestId);
				}
			}
			catch (JSONException ex)
			{
				dk.taltaren.utils.Logger.info("Branch", ex.getMessage());
			}
			catch (NumberFormatException ex)
			{
				dk.taltaren.utils.Logger.info("Branch", ex.getMessage());
			}
		}
		else
			dk.taltaren.utils.Logger.warn("Branch", error.getMessage());
	}
}
