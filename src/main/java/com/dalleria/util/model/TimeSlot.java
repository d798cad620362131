/*
 * Holds a start and end time, a list parsed from the JSON "locations" array, and a "start - end"
 * display label that fromJson sets.
 */
package com.dalleria.util.model;

import com.dalleria.util.api.ResponseParser;

import java.io.Serializable;

import org.json.JSONException;

import org.json.JSONObject;

public class TimeSlot implements Serializable {

	String start;
	String end;
	dk.taltaren.lists.ExpiringArrayList slots;
	String displayRange;

	/**
	 * All fields stay null; Session uses this as its default selected slot.
	 */
	public TimeSlot() {
	}

	/**
	 * displayRange is not set here and stays null until setDisplayRange is called.
	 */
	public TimeSlot(String start, String end, dk.taltaren.lists.ExpiringArrayList slots) {
		this.start = start;
		this.end   = end;
		this.slots = slots;
	}

	public static TimeSlot fromJson(JSONObject json)
			throws JSONException {

		String start = json.getString("time_start");
		String end   = json.getString("time_end");
		// A start of "10:00" and an end of "11:30" give "10:00 - 11:30".
		String range = String.format("%s - %s", start, end);

		// A missing "locations" array throws JSONException before the slot is built.
		dk.taltaren.lists.ExpiringArrayList slots = ResponseParser.parseItems
				(json.getJSONArray("locations"));
		TimeSlot slot = new TimeSlot(
				start, end, slots);
		slot.setDisplayRange(range);
		return slot;
	}

	public String getStart() {
		return start;
	}
	public void setDisplayRange(String displayRange) {
		this.displayRange = displayRange; }
	public dk.taltaren.lists.ExpiringArrayList getSlots() {
		return slots;
	}
	public String getDisplayRange() {
		return displayRange;
	}
}
