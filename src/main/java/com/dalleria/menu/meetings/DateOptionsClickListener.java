/*
 * Item handler for the date dialog. It looks up the DaySchedule at the tapped position, reports it
 * to the dialog's listener, and closes the dialog.
 */
package com.dalleria.menu.meetings;

import android.view.View;
import android.widget.AdapterView;

import com.dalleria.util.model.DaySchedule;

class DateOptionsClickListener implements AdapterView.OnItemClickListener {
	private final DateOptionsDialog dialog;
	
	DateOptionsClickListener(DateOptionsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DaySchedule schedule = dialog.adapter.getCategoryAt(position);
		// setListener has to be called before any tap, because the listener is called here without
		// a null check.
		dialog.listener.onDateSelected(schedule);
		dialog.dismiss();
	}
}
