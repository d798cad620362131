/*
 * Pairs a day label with that day's timeslot list. fromJson turns the "date" field from yyyy-MM-dd
 * into a weekday-and-date label and parses the "timeslots" array.
 */
package com.dalleria.util.model;

import com.dalleria.util.DateUtils;
import com.dalleria.util.api.ResponseParser;

import java.io.Serializable;
import java.util.TimeZone;

import org.json.JSONException;

import org.json.JSONObject;

public class DaySchedule implements Serializable {

	String label;
	dk.taltaren.lists.ExpiringArrayList timeslots;

	/**
	 * Leaves label and timeslots null.
	 */
	public DaySchedule() {
	}

	public DaySchedule(String label,
				dk.taltaren.lists.ExpiringArrayList timeslots) {
		this.label     = label;
		this.timeslots = timeslots;
	}

	public static DaySchedule fromJson(JSONObject json)
				throws JSONException {

		// reformatDate receives the default zone's long display name, not its zone id.
		String timezone = TimeZone.getDefault().getDisplayName();
		String date = DateUtils.reformatDate("yyyy-MM-dd",
					"EEEE dd/MM/yyyy", timezone, json.getString("date"));
		// A missing "timeslots" key throws JSONException before any DaySchedule is created.
		dk.taltaren.lists.ExpiringArrayList timeslots =
					ResponseParser.parseQuestions(
					json.getJSONArray("timeslots"));

		return new DaySchedule(
					date, timeslots);
	}

	public String getLabel() {
		return label;
	}

	public dk.taltaren.lists.ExpiringArrayList getTimeslots() {
		return timeslots;
	}
}
