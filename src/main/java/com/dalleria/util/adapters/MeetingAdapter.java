/*
 * Renders meeting requests as rows whose header, buttons and colours depend on the meeting's
 * status and on whether the signed-in user is its recipient or its requestor. Meetings come into a
 * SlotList through addMeetings. getView builds or reuses a row through MeetingViewHolder, then
 * binds it fully on every call. Scheduled rows hide both buttons; pending and declined rows show
 * them and attach fresh click handlers that capture the row's meeting and report it to the
 * MeetingActionListener given to setListener. Times and the date header are reformatted in the
 * meeting's own timezone.
 */
package com.dalleria.util.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.DateUtils;
import com.dalleria.util.model.MeetingRequest;
import com.dalleria.util.model.MeetingStatus;
import com.dalleria.util.model.SlotList;
import com.dalleria.util.model.UserProfile;

import java.util.Collection;

public class MeetingAdapter extends dk.taltaren.base.NBaseAdapter {

	private SlotList meetings = new SlotList();
	/**
	 * Package-private so the click handler classes can read it when a button is pressed. It must
	 * be set before any row button is clicked, since the handlers call it directly.
	 */
	MeetingActionListener listener;

	/**
	 * Kept to resolve colour resources while binding rows.
	 */
	private Context context3;

	public MeetingAdapter(Context context) {
		super(context);
		context3 = context;
	}

	public MeetingRequest getMeeting(int position) {
		return (MeetingRequest) meetings.get(position);
	}

	@Override
	protected void loadItems() {
	}

	public void setListener(MeetingActionListener listener) {
		this.listener = listener;
	}

	public void addMeetings(Collection<? extends MeetingRequest> meetings) {
		this.meetings.setItems(meetings);
	}

	@Override
	public int getCount() {
		return meetings.size();
	}

	@Override
	public Object getItem(int position) {
		return getMeeting(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MeetingViewHolder holder;

		if (convertView == null) {
			// Passing the parent with attachToRoot false lets the row's root layout parameters
			// apply while leaving the attaching to the list.
			convertView = inflater.inflate(R.layout.item_list_meetings, parent,
					false);
			holder = new MeetingViewHolder(this);
			holder.dateHeaderLayout = (LinearLayout) convertView
					.findViewById(R.id.meeting_date_header_ll);
			holder.informationLayout = (LinearLayout) convertView
					.findViewById(R.id.meeting_information_ll);
			holder.headerText = (TextView) convertView
					.findViewById(R.id.meeting_header_tv);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.meeting_time_tv);
			holder.locationText = (TextView) convertView
					.findViewById(R.id.meeting_location_tv);
			holder.dateHeaderText = (TextView) convertView
					.findViewById(R.id.meeting_date_header_text_tv);
			holder.negativeButton = (Button) convertView
					.findViewById(R.id.meeting_negative_button);
			holder.positiveButton = (Button) convertView
					.findViewById(R.id.meeting_positive_button);
			convertView.setTag(holder);

		} else {
			holder = (MeetingViewHolder) convertView.getTag();

		}

		final MeetingRequest meeting = getMeeting(position);
		// Comparing this user's id with the recipient id decides the viewpoint. If they are equal,
		// the user received the request and the header names the requestor; otherwise it names the
		// recipient.
		UserProfile user = App.appData.getUser();

		// Reset on every bind because reused rows keep their colours. The positive button's colour
		// is set inside the pending and declined branches instead.
		holder.negativeButton.setTextColor(context3.getResources().getColor(
				R.color.danger_red));
		// The header names the other participant of the meeting
		if (meeting.getStatus() == MeetingStatus.SCHEDULED) {
			holder.negativeButton.setVisibility(View.GONE);
			holder.positiveButton.setVisibility(View.GONE);
			if (user.getId() == meeting.getRecipientId())
				holder.headerText.setText(App.appData
						.getTranslations().meetingWithUserTitle
						.replace("[user_name]", meeting.getRequestor()));
			else
				holder.headerText.setText(App.appData
						.getTranslations().meetingWithUserTitle
						.replace("[user_name]", meeting.getRecipient()));
		} else if (meeting.getStatus() == MeetingStatus.PENDING) {
			// As recipient, the user sees decline and accept, and accept is relabelled reschedule
			// when the meeting needs it. As requestor, the user sees cancel and reschedule, with
			// reschedule purple-blue only when a reschedule is needed and greyish purple
			// otherwise.
			holder.negativeButton.setVisibility(View.VISIBLE);
			holder.positiveButton.setVisibility(View.VISIBLE);
			if (user.getId() == meeting.getRecipientId()) {
				holder.headerText.setText(App.appData
						.getTranslations().userWantsToMeetMessage
						.replace("[user_name]", meeting.getRequestor()));
				holder.negativeButton.setText(App.appData
						.getTranslations().declineButton);
				holder.positiveButton.setText(App.appData
						.getTranslations().acceptButton);
				holder.positiveButton.setTextColor(context3.getResources()
						.getColor(R.color.purple_blue));
				if (meeting.needsReschedule())
					holder.positiveButton.setText(App.appData
							.getTranslations().rescheduleButton);
			} else {
				holder.headerText.setText(App.appData
						.getTranslations().meetingRequestedMessage
						.replace("[user_name]", meeting.getRecipient()));
				holder.negativeButton.setText(App.appData
						.getTranslations().cancelButton);
				holder.positiveButton.setText(App.appData
						.getTranslations().rescheduleButton);

				if (meeting.needsReschedule())
					holder.positiveButton.setTextColor(context3.getResources()
							.getColor(R.color.purple_blue));
				else
					holder.positiveButton.setTextColor(context3.getResources()
							.getColor(R.color.greyish_purple));
			}
			// Handlers are replaced on each bind so a reused row reports this meeting, not the one
			// it showed before. The negative button always reports a decline and the positive
			// button an acceptance, whatever their labels say.
			holder.negativeButton.setOnClickListener(new PendingDeclineListener(this, meeting));

			holder.positiveButton.setOnClickListener(new PendingAcceptListener(this, meeting));

		} else if (meeting.getStatus() == MeetingStatus.DECLINED) {
			// Declined rows always offer archive and reschedule, under the same role-based header
			// as pending rows.
			holder.negativeButton.setVisibility(View.VISIBLE);
			holder.positiveButton.setVisibility(View.VISIBLE);
			if (user.getId() == meeting.getRecipientId())
				holder.headerText.setText(App.appData
						.getTranslations().userWantsToMeetMessage
						.replace("[user_name]", meeting.getRequestor()));
			else
				holder.headerText.setText(App.appData
						.getTranslations().meetingRequestedMessage
						.replace("[user_name]", meeting.getRecipient()));
			if (meeting.needsReschedule())
				holder.positiveButton.setTextColor(context3.getResources()
						.getColor(R.color.purple_blue));
			else
				holder.positiveButton.setTextColor(context3.getResources()
						.getColor(R.color.greyish_purple));
			holder.positiveButton.setText(App.appData
					.getTranslations().rescheduleButton);
			holder.negativeButton.setText(App.appData
					.getTranslations().archiveButton);

			holder.negativeButton.setOnClickListener(new DeclinedRedeclineListener(this, meeting));

			holder.positiveButton.setOnClickListener(new DeclinedAcceptListener(this, meeting));

		}

		holder.locationText.setText("Location: " + meeting.getLocation());
		String startTime = DateUtils.reformatDate(
				"yyyy-MM-dd'T'HH:mm:ssZ", "HH:mm",
				meeting.getTimezone(), meeting.getDateStart());
		String stopTime = DateUtils.reformatDate(
				"yyyy-MM-dd'T'HH:mm:ssZ", "HH:mm",
				meeting.getTimezone(), meeting.getDateEnd());
		// The date header puts the day of the month on one line and the abbreviated month name
		// below it.
		String month = DateUtils.reformatDate("yyyy-MM-dd'T'HH:mm:ssZ",
				"d'\n'MMM", meeting.getTimezone(),
				meeting.getDateStart());

		holder.timeText.setText(String.format("%s - %s", startTime, stopTime));
		holder.dateHeaderText.setText(month);

		// INVISIBLE keeps the header's space, so changed meetings stay aligned with their
		// neighbours.
		if (meeting.isChanged())
			holder.dateHeaderLayout.setVisibility(View.INVISIBLE);
		else
			holder.dateHeaderLayout.setVisibility(View.VISIBLE);

		// Typefaces are applied on every bind, to the buttons as well as the texts.
		dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[] {
				holder.headerText, holder.negativeButton, holder.positiveButton });

		dk.taltaren.controllers.items.TextViewStyler.applyTypeface(
				App.regularTypeface,
				new TextView[] { holder.timeText, holder.locationText,
						holder.dateHeaderText });

		return convertView;
	}
}
