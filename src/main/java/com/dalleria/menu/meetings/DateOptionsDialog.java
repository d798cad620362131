/*
 * Popup dialog that lists DaySchedule choices through a CategoryAdapter and forwards a tapped
 * choice to a DateOptionsListener. The constructor inflates the options layout and wires the list,
 * adapter, item handler and title. setItems then replaces the adapter's contents, and setListener
 * must be called before the user taps an item.
 */
package com.dalleria.menu.meetings;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.adapters.CategoryAdapter;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

import java.util.Collection;

public class DateOptionsDialog extends Dialog {
	private Context context;
	private NEdgeEffectListView listView;
	private TextView titleView;
	
	/**
	 * Package-visible so DateOptionsClickListener can look up the tapped item by position.
	 */
	CategoryAdapter adapter;
	DateOptionsListener listener;
	
	public DateOptionsDialog(Context context) {
		// setContentView comes before bindViews because findViewById only finds views once a
		// layout is set.
		super(context, R.style.DialogPopupStyle);
		setContentView(R.layout.dialog_create_meeting_date_options);
		this.context = context;
		bindViews();
	}
	
	private void bindViews() {
		titleView = (TextView) findViewById(R.id.meeting_options_title_tv);
		listView = (NEdgeEffectListView) findViewById(R.id.meeting_options_list_lv);
		
		// The adapter starts with an empty list, so the dialog can be built before any items are
		// known.
		adapter = new CategoryAdapter(context, new dk.taltaren.lists.ExpiringArrayList());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DateOptionsClickListener(this));
		
		titleView.setText(App.appData.getTranslations().selectDatePrompt);
	}

	public void setListener(DateOptionsListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Replaces the adapter's categories and redraws, so positions in the click handler match the
	 * new list.
	 */
	public void setItems(Collection list) {
		adapter.setCategories(list);
		adapter.notifyDataSetChanged();
	}
}
