/*
 * Item handler for the reminder dialog. It takes the TimeSlot at the tapped position, passes it to
 * the dialog's listener, and closes the dialog.
 */
package com.dalleria.menu.meetings;

import android.view.View;
import android.widget.AdapterView;

import com.dalleria.util.model.TimeSlot;

class ReminderOptionsClickListener implements AdapterView.OnItemClickListener {
	private final ReminderOptionsDialog dialog;

	ReminderOptionsClickListener(ReminderOptionsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TimeSlot category = dialog.adapter.getCategory(position);
		// setListener must be called first, because the listener is called here without a null
		// check.
		dialog.listener.onReminderSelected(category);
		dialog.dismiss();
	}
}
