/*
 * Click handler that loads the creation fragment's current apiHelper list into the date dialog and
 * then shows it.
 */
package com.dalleria.menu.meetings;

import android.view.View;

class CreateDateClickListener implements View.OnClickListener {
	private final CreateMeetingFragment createFragment;
	private final DateOptionsDialog dialog;

	CreateDateClickListener(CreateMeetingFragment createFragment, DateOptionsDialog dialog) {
		this.createFragment = createFragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Items are reloaded on every click, so the dialog shows whatever list
		// CreateTemplateCallback last stored.
		dialog.setItems(createFragment.apiHelper);
		dialog.show();
	}
}
