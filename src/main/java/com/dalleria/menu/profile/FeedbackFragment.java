/*
 * Collects free-text feedback and sends it to the backend. The input is capped at 500 characters
 * and FeedbackTextWatcher watches its changes, while onPrepareOptionsMenu enables the send action
 * only when the box holds text. Choosing send repeats that check, disables the action, hides the
 * keyboard, shows a progress indicator and starts SendFeedbackTask; FeedbackUploadCallback
 * receives the outcome.
 */
package com.dalleria.menu.profile;

import android.os.Build;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;

import dk.taltaren.controllers.KeyboardController;
import dk.taltaren.controllers.ProgressController;
import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.controllers.feedback.report.SendFeedbackTask;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.utils.AppInfo;

public class FeedbackFragment extends BaseFragment
{
	private EditText feedbackInput;
	private TextView thankYouLabel;
	FrameLayout thankYouOverlay;
	/**
	 * Assigned only in onPrepareOptionsMenu, so sendFeedback relies on the menu having been
	 * prepared before the send action fires.
	 */
	MenuItem sendMenuItem;

	@Override
	public void initViews(View view)
	{
		setHasOptionsMenu(true);

		thankYouOverlay = (FrameLayout) view.findViewById(R.id.fragment_menu_profile_feedback_thankyou_overlay_fl);
		thankYouLabel = (TextView) view.findViewById(R.id.fragment_menu_profile_feedback_thankyou_overlay_tv);
		thankYouLabel.setText(App.appData.getTranslations().feedbackSentMessage);

		feedbackInput = (EditText) view.findViewById(R.id.fragment_menu_profile_feedback_et);
		feedbackInput.setHint(App.appData.getTranslations().writeFeedbackHint);
		// Caps input at 500 characters through KeyboardController; focus is then requested so
		// typing can begin at once.
		KeyboardController.setMaxLength(getActivity(), feedbackInput, 500);
		feedbackInput.requestFocusFromTouch();
		feedbackInput.addTextChangedListener(new FeedbackTextWatcher(this));

		TextViewStyler.getInstance().applyStyle('r', new TextView[]{feedbackInput, thankYouLabel});
		AnalyticsController.trackView(getActivity(), "Feedback");
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_menu_profile_feedback;
	}

	@Override
	public void onResumeFragment()
	{
		// Nothing to do here
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		inflater.inflate(R.menu.feedback_actions, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean consumed = false;
		switch (item.getItemId())
		{
			case android.R.id.home:
				getActivity().onBackPressed();
				consumed = true;
				break;
			case R.id.action_send:
				sendFeedback();
				consumed = true;
				break;
			default:
				consumed = super.onOptionsItemSelected(item);
				break;
		}
		return consumed;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		sendMenuItem = menu.findItem(R.id.action_send);
		// Length counts any character, so a single space already enables send; only an empty box,
		// or an input not yet bound, disables it.
		if (feedbackInput != null && feedbackInput.getText() != null && feedbackInput.getText().length() != 0)
			sendMenuItem.setEnabled(true);
		else
			sendMenuItem.setEnabled(false);

		sendMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		sendMenuItem.expandActionView();
		super.onPrepareOptionsMenu(menu);
	}

	private void sendFeedback()
	{
		// Repeats the empty-text check, so an empty box never starts an upload even if the item
		// fires.
		if (feedbackInput == null || feedbackInput.getText() == null || feedbackInput.getText().length() == 0)
			return;

		sendMenuItem.setEnabled(false);
		KeyboardController.hideKeyboard(getActivity());

		final String msg = feedbackInput.getText().toString();
		final String fromname = App.appData.getUser().getName();

		// Show the user that we're sending to the backend
		ProgressController.getInstance().show(getActivity());

		// Passes null first, then the device model from Build.MODEL, the user's name, the message
		// and the app and OS versions from AppInfo.
		SendFeedbackTask task = new SendFeedbackTask(null, Build.MODEL, fromname, msg, AppInfo.getAppVersion(getActivity()), AppInfo.getOsVersion(getActivity()), new FeedbackUploadCallback(this));
		task.execute();
	}
}
