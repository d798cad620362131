package com.dalleria.menu.meetings;

import com.dalleria.util.model.Agenda;

/**
 * Receives the Agenda picked in a TimeOptionsDialog.
 */
public interface TimeOptionsListener {
	void onTimeSelected(Agenda agenda);
}
