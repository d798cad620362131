/*
 * Click handler that loads the slots of the app-wide selected time slot into a TimeOptionsDialog
 * and then shows it.
 */
package com.dalleria.menu.meetings;

import android.view.View;

import com.dalleria.App;

class CreateReminderClickListener implements View.OnClickListener {
	private final CreateMeetingFragment createFragment;
	private final TimeOptionsDialog dialog;

	CreateReminderClickListener(CreateMeetingFragment createFragment, TimeOptionsDialog dialog) {
		this.createFragment = createFragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The selection is read from the shared App.appData at click time, not from the fragment.
		dialog.setItems(App.appData.getSelectedTimeSlot().getSlots());
		dialog.show();
	}
}
