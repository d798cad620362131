/*
 * Click handler that loads the time slots of the app-wide selected day into a
 * ReminderOptionsDialog and then shows it.
 */
package com.dalleria.menu.meetings;

import android.view.View;

import com.dalleria.App;

class CreateTimeClickListener implements View.OnClickListener {
	private final CreateMeetingFragment createFragment;
	private final ReminderOptionsDialog dialog;

	CreateTimeClickListener(CreateMeetingFragment createFragment, ReminderOptionsDialog dialog) {
		this.createFragment = createFragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The day is read from the shared App.appData when the click happens.
		dialog.setItems(App.appData.getSelectedDay().getTimeslots());
		dialog.show();
	}
}
