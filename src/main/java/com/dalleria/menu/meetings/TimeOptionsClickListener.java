/*
 * Item handler for the time dialog. It takes the Agenda at the tapped position, passes it to the
 * dialog's listener, and dismisses the dialog.
 */
package com.dalleria.menu.meetings;

import android.view.View;
import android.widget.AdapterView;

import com.dalleria.util.model.Agenda;

class TimeOptionsClickListener implements AdapterView.OnItemClickListener {
	private final TimeOptionsDialog dialog;

	TimeOptionsClickListener(TimeOptionsDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Agenda agenda = dialog.adapter.getSubcategoryAt(position);
		// setListener must be called first, because the listener is called here without a null
		// check.
		dialog.listener.onTimeSelected(agenda);
		dialog.dismiss();
	}
}
