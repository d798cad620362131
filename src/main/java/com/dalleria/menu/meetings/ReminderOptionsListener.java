/*
 * Receives the TimeSlot picked in a ReminderOptionsDialog.
 */
package com.dalleria.menu.meetings;

import com.dalleria.util.model.TimeSlot;

public interface ReminderOptionsListener {
	void onReminderSelected(TimeSlot category);
}
