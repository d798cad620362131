/*
 * Reads Branch's referral parameters once the session starts. For a positive CommunityProfile id,
 * it stores the id on the activity and the app and broadcasts a local OPEN_REFERRAL_DIALOG intent.
 */
package com.dalleria.whitelabel;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dalleria.App;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the Branch session start of the white-label launcher: a "CommunityProfile" referral
 * becomes the app's pending community and is broadcast as "OPEN_REFERRAL_DIALOG".
 */
class BranchInitListener implements io.branch.referral.Branch.BranchReferralInitListener {
    final WhiteLabelMainActivity activity;

    BranchInitListener(WhiteLabelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitFinished(JSONObject referringParams, io.branch.referral.BranchError error) {
        // A Branch error is logged and the parameters are ignored.
        if (error != null) {
            dk.taltaren.utils.Logger.warn("Branch", error.getMessage());
            return;
        }
        try {
            if (referringParams.has("CommunityProfile")) {
                activity.pendingResult = Integer.parseInt(referringParams.getString("CommunityProfile"));
                // A zero or negative id is still left in pendingResult but is neither stored on
                // the app nor broadcast.
                if (activity.pendingResult > 0) {
                    App.getInstance().pendingRequestId = activity.pendingResult;
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("OPEN_REFERRAL_DIALOG"));
                }
            }
        } catch (JSONException ex) {
            // A CommunityProfile that cannot be read as a string is logged, not rethrown.
            dk.taltaren.utils.Logger.info("Branch", ex.getMessage());
        }
    }
}
