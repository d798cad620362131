/*
 * Reports the feedback upload result on FeedbackFragment. Failures toast a message and re-enable
 * the send menu item so it can be pressed again, success shows the thank-you overlay and hides the
 * send item, and finish dismisses the shared progress dialog.
 */
package com.dalleria.menu.profile;

import android.view.View;

import com.dalleria.App;
import dk.taltaren.controllers.ProgressController;

class FeedbackUploadCallback implements dk.taltaren.http.model.IntegerResultListener
{
    final FeedbackFragment fragment;

    FeedbackUploadCallback(FeedbackFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void noConnection(int code)
    {
        // Toasts need the activity, so nothing happens here once the fragment is detached.
        if(fragment.getActivity() != null)
        {
            dk.taltaren.utils.Toaster.showLong(fragment.getActivity(), App.appData.getTranslations().connectionErrorMessage);
            if(fragment.sendMenuItem != null)
                fragment.sendMenuItem.setEnabled(true);
        }
    }

    @Override
    public void finish()
    {
        if(fragment.getActivity() != null)
            ProgressController.getInstance().dismiss();
    }

    @Override
    public void error(int code)
    {
        // Code 406 also logs a warning before the usual failure toast.
        if(code == 406)
        {
            dk.taltaren.utils.Logger.warn("Upload error", " The bundle is not used in any nodescamp projects, please add it!");
        }
        if(fragment.getActivity() != null)
        {
            dk.taltaren.utils.Toaster.showLong(fragment.getActivity(), App.appData.getTranslations().feedbackFailedMessage);
            if(fragment.sendMenuItem != null)
            {
                fragment.sendMenuItem.setEnabled(true);
            }
        }
    }

    @Override
    public void success(int code)
    {
        // Runs whether or not the fragment is attached, touching only views that are non-null.
        if(fragment.thankYouOverlay != null)
            fragment.thankYouOverlay.setVisibility(View.VISIBLE);
        if(fragment.sendMenuItem != null)
            fragment.sendMenuItem.setVisible(false);
    }
}
