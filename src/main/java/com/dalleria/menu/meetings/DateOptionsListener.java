/*
 * Receives the DaySchedule picked in a DateOptionsDialog.
 */
package com.dalleria.menu.meetings;

import com.dalleria.util.model.DaySchedule;

public interface DateOptionsListener {
	void onDateSelected(DaySchedule schedule);
}
