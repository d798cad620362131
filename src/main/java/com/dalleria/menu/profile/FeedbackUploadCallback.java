package com.dalleria.menu.profile;

import android.view.View;

import com.dalleria.App;
import dk.taltaren.controllers.c_2;

/**
 * Upload callbacks for feedback. The activity checks skip UI work once the fragment is no longer
 * attached.
 */
class FeedbackUploadCallback implements dk.taltaren.h.b.a_2
{
    final FeedbackFragment fragment;

    FeedbackUploadCallback(FeedbackFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(int code)
    {
        // Shows the no-connection message and re-enables send so the user can try again.
        if(fragment.getActivity() != null)
        {
            dk.taltaren.g.e.b(fragment.getActivity(), App.appData.getTranslations().feedbackNoConnection);
            if(fragment.sendMenuItem != null)
                fragment.sendMenuItem.setEnabled(true);
        }
    }

    @Override
    public void a_()
    {
        if(fragment.getActivity() != null)
            c_2.a().b();
    }

    @Override
    public void b(int code)
    {
        // 406 only adds a log line; the failure message and the re-enabling below still run.
        if(code == 406)
        {
            dk.taltaren.g.c.d("Upload error", " The bundle is not used in any nodescamp projects, please add it!");
        }
        if(fragment.getActivity() != null)
        {
            dk.taltaren.g.e.b(fragment.getActivity(), App.appData.getTranslations().feedbackUploadFailed);
            if(fragment.sendMenuItem != null)
            {
                fragment.sendMenuItem.setEnabled(true);
            }
        }
    }

    @Override
    public void c(int code)
    {
        // Shows the thank-you overlay and hides send. This path checks only the views, not the
        // activity.
        if(fragment.thankYouOverlay != null)
            fragment.thankYouOverlay.setVisibility(View.VISIBLE);
        if(fragment.sendMenuItem != null)
            fragment.sendMenuItem.setVisible(false);
    }
}
