package com.dalleria.util.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One meeting location offered in a time slot: the ids a meeting request sends (container, slot,
 * location) and the location's name.
 */
public class Agenda implements Serializable {

	long dayId;
	long timeSlotId;
	long locationId;
	String location;

	/**
	 * Leaves the location null, which marks that none is selected.
	 */
	public Agenda() {
	}

	public Agenda(long dayId, long timeSlotId, long locationId, String location) {
		this.dayId = dayId;
		this.timeSlotId = timeSlotId;
		this.locationId = locationId;
		this.location = location;
	}

	public static Agenda fromJson(JSONObject json) throws JSONException {
		return new Agenda(json.getLong("container_id"), json.getLong("slot_id"),
				json.getLong("location_id"), json.getString("location"));
	}

	public long getDayId() {
		return dayId;
	}

	public long getTimeSlotId() {
		return timeSlotId;
	}

	public long getLocationId() {
		return locationId;
	}

	public String getLocation() {
		return location;
	}

	public String getLabel() {
		return location;
	}
}
