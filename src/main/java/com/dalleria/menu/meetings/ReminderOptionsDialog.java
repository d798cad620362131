/*
 * Popup dialog that lists TimeSlot choices and reports a tapped one to a ReminderOptionsListener.
 * The constructor builds the list with an empty adapter. CreateTimeClickListener fills it with the
 * selected day's time slots before showing it.
 */
package com.dalleria.menu.meetings;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.adapters.TimeSlotAdapter;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

import java.util.Collection;

/**
 * Same layout and view ids as DateOptionsDialog, with TimeSlotAdapter and the reminder title.
 */
public class ReminderOptionsDialog extends Dialog {
	private Context context;
	private NEdgeEffectListView listView;
	private TextView titleView;

	/**
	 * Package-visible so ReminderOptionsClickListener can fetch the tapped TimeSlot by position.
	 */
	TimeSlotAdapter adapter;
	ReminderOptionsListener listener;

	public ReminderOptionsDialog(Context context) {
		super(context, R.style.DialogPopupStyle);
		// The layout must be set before bindViews looks up the title and list views.
		setContentView(R.layout.dialog_create_meeting_date_options);
		this.context = context;
		bindViews();
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.meeting_options_title_tv);
		listView = (NEdgeEffectListView) findViewById(R.id.meeting_options_list_lv);

		// The adapter starts with an empty list until setItems supplies the slots.
		adapter = new TimeSlotAdapter(context, new dk.taltaren.lists.ExpiringArrayList());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ReminderOptionsClickListener(this));

		titleView.setText(App.appData.getTranslations().selectTimePrompt);
	}

	public void setListener(ReminderOptionsListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls addCategories, whereas the date and time dialogs call set methods. Whether earlier
	 * items are kept therefore depends on TimeSlotAdapter.
	 */
	public void setItems(Collection list) {
		adapter.addCategories(list);
		adapter.notifyDataSetChanged();
	}
}
