/*
 * Popup dialog that lists Agenda entries through a SubcategoryAdapter and forwards a tapped one to
 * a TimeOptionsListener. It uses the same options layout as the date dialog.
 * CreateReminderClickListener fills it with the selected time slot's slots before showing it.
 */
package com.dalleria.menu.meetings;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.adapters.SubcategoryAdapter;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

import java.util.Collection;

public class TimeOptionsDialog extends Dialog {
	private Context context;
	private NEdgeEffectListView listView;
	private TextView titleView;
	
	/**
	 * Package-visible so TimeOptionsClickListener can fetch the tapped Agenda by position.
	 */
	SubcategoryAdapter adapter;
	TimeOptionsListener listener;
	
	public TimeOptionsDialog(Context context) {
		super(context, R.style.DialogPopupStyle);
		// setContentView must run before bindViews so that the title and list views exist when
		// they are looked up.
		setContentView(R.layout.dialog_create_meeting_date_options);
		this.context = context;
		bindViews();
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.meeting_options_title_tv);
		listView = (NEdgeEffectListView) findViewById(R.id.meeting_options_list_lv);
		
		// The adapter starts with an empty list until setItems supplies the entries.
		adapter = new SubcategoryAdapter(context, new dk.taltaren.lists.ExpiringArrayList());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TimeOptionsClickListener(this));
		
		titleView.setText(App.appData.getTranslations().selectLocationPrompt);
	}

	public void setListener(TimeOptionsListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Replaces the adapter's subcategories and redraws, so tapped positions match the new entries.
	 */
	public void setItems(Collection list) {
		adapter.setSubcategories(list);
		adapter.notifyDataSetChanged();
	}
}
