/*
 * Full-screen dialog shown after a right swipe on a user who already answered yes. It reads the
 * user, community id and artificial-match flag from its arguments and fills the prompt with the
 * user's name. It wires the buttons to helper listeners and asks MeetingAvailabilityRequest for
 * data through MatchVisibilityCallback. Each resume sends a type 1 match request whose result goes
 * to SwipeMatchDialogCallback. Without a user it only shows an error toast, and the buttons stay
 * unwired.
 */
package com.dalleria.menu.swipe;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.request.meeting.MeetingAvailabilityRequest;
import com.dalleria.util.login.MatchMessageRequest;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.utils.Toaster;

public class SwipeMatchDialogFragment extends DialogFragment {
	private TextView text2View, text3View;
	EditText suggestedView;
	private Button messageButton, cancelButton;
	Button requestMeetingButton;
	/**
	 * Set by the caller before the dialog is shown; SwipeFragment passes itself.
	 */
	SwipeActionListener listener;
	UserProfile user;
	private long pendingUserId = -1;
	private long communityId = 0;
	/**
	 * Bundle.getBoolean returns false when the key is absent, so callers that omit it, as
	 * SwipeFragment does, get a non-artificial match.
	 */
	private boolean artificialMatch;

	public void setListener(SwipeActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses no frame and a translucent, full-screen, untitled theme, so the layout covers the
		// screen.
		setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dialog_fragment_match,
				container, false);
		MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(getContext(),
				getContext().getResources().getString(R.string.mixpanel_token));
		mixpanelAPI.track("Handshake - Arrived");
		mixpanelAPI.timeEvent("Handshake - Time Spent");


		// If the arguments are missing, the exception is printed and the fields keep their
		// defaults: user stays null and communityId stays 0.
		try {
			user = (UserProfile) getArguments().getSerializable("BUNDLE_USER");
			communityId = getArguments().getLong("BUNDLE_COMMUNITY");
			artificialMatch = getArguments().getBoolean("BUNDLE_ARTIFICIAL_MATCH");
		} catch (Exception e) {
			e.printStackTrace();
		}

		text2View = (TextView) view
				.findViewById(R.id.dialog_fragment_match_text2_tv);
		text3View = (TextView) view
				.findViewById(R.id.dialog_fragment_match_text3_tv);
		suggestedView = (EditText) view.findViewById(R.id.dialog_match_suggested_tv);
		messageButton = (Button) view
				.findViewById(R.id.dialog_fragment_match_message_btn);
		cancelButton = (Button) view
				.findViewById(R.id.dialog_fragment_match_cancel_btn);
        requestMeetingButton = (Button) view
                .findViewById(R.id.dialog_fragment_match_request_meeting_btn);

		TextViewStyler.applyTypeface(App.boldTypeface, new TextView[] { text2View,
				messageButton, cancelButton, requestMeetingButton});
		TextViewStyler.applyTypeface(App.regularTypeface, new TextView[] { text3View, suggestedView });

        text2View.setText(App.appData.getTranslations().matchTitle);
        cancelButton.setText(App.appData.getTranslations().keepSwipingButton);
        messageButton.setText(App.appData.getTranslations().sendMessageButton);
        requestMeetingButton.setText(App.appData.getTranslations().requestMeetingButton);

		// SET TEXT
		if (user == null) {
			Toaster.show(getActivity(), App.appData.getTranslations().genericErrorMessage);
		} else {
			// "<NAME>" in the translated message is replaced by the user's name.
			String message = App.appData.getTranslations().wantToTalkMessage.replace("<NAME>", user.getName());

			text3View.setText(message);
			// SET ONCLICK
			suggestedView.setOnClickListener(new SendMessageFieldClickListener(this, mixpanelAPI));
			new MeetingAvailabilityRequest(user.getId(), new MatchVisibilityCallback(this)).execute();

			messageButton.setOnClickListener(new SendMessageClickListener(this, mixpanelAPI));
			requestMeetingButton.setOnClickListener(new CloseClickListener(this));
			cancelButton.setOnClickListener(new KeepSwipingClickListener(this, mixpanelAPI));

			AnalyticsController.trackView(getActivity(), "Match");
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
        // This runs on every resume, not just the first one, so returning to the dialog sends the
        // match request again.
        if (user != null) {
			new MatchMessageRequest(user.getId(), communityId, 1,
					artificialMatch, new SwipeMatchDialogCallback(this)).execute();
		}
	}
}
