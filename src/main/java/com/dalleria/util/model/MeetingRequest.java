/*
 * Holds one meeting request parsed from JSON. While a list is parsed, it flags whether each
 * request is "changed" by comparing its start date with the latest start date already accepted for
 * its status. That comparison uses static dates shared by every fromJson call, so items must be
 * parsed in list order starting at index 0, and two lists must not be parsed at the same time.
 */
package com.dalleria.util.model;

import com.dalleria.util.DateUtils;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

public class MeetingRequest implements Serializable{

	private int meetingId;
	/**
	 * Not passed to the constructor; only fromJson sets it, through setChanged.
	 */
	private boolean changed;
	private int requestorId;
	private int recipientId;
	private String requestor;
	private String recipient;
	private String dateStart;
	private String dateEnd;
	private String location;
	private String timezone;
	private String message;
	private MeetingStatus status;
	private boolean needReschedule;
	/**
	 * Latest start date kept per status since the last reset. Each starts at the epoch, so the
	 * first dated request of a status is compared against it.
	 */
	private static Date latestAccepted = new Date(0);
	private static Date latestPending = new Date(0);
	private static Date latestDeclined = new Date(0);

	public MeetingRequest(int meetingId, int requestorId, int recipientId, String requestor, String recipient, String dateStart, String dateEnd, String location, String timezone, String message, MeetingStatus status, boolean needReschedule) {
		this.meetingId = meetingId;
		this.requestorId = requestorId;
		this.recipientId = recipientId;
		this.requestor = requestor;
		this.recipient = recipient;
		this.dateStart = dateStart;
		this.dateEnd = dateEnd;
		this.location = location;
		this.timezone = timezone;
		this.message = message;
		this.status = status;
		this.needReschedule = needReschedule;
	}

	public static MeetingRequest fromJson(JSONObject json, int listIndex) {
		// reset static date structures for 1st list item
		if (listIndex == 0) {
			latestAccepted = new Date(0);
			latestPending = new Date(0);
			latestDeclined = new Date(0);
		}

		// Absent keys give 0 for the ints and the empty string for the strings.
		int meetingId = json.optInt("meeting_id");
		int requestorId = json.optInt("requestor_id");
		int recipientId = json.optInt("recipient_id");
		String requestor = json.optString("requestor");
		String recipient = json.optString("recipient");
		String dateStart = json.optString("date_start");
		String dateEnd = json.optString("date_end");
		String location = json.optString("location");
		String message = json.optString("message");
		String timezone = json.optString("timezone");

		String statusString = json.optString("status");
		// An unknown or absent status stays PENDING with isChanged true, and no tracked date is
		// read or moved.
		MeetingStatus status = MeetingStatus.PENDING;
		boolean isChanged = true;

		switch (statusString) {
			case "pending": {
				status = MeetingStatus.PENDING;
				// a request at least a day after the latest one of its status is not marked as changed
				Date newDate = DateUtils.parseDate("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss", timezone, dateStart);
				// When daysBetween reports at least one day, the request becomes the new latest
				// for its status and is not marked changed. Anything closer stays changed and
				// leaves the tracked date as it is.
				if (DateUtils.daysBetween(latestPending, newDate) >= 1) {
					latestPending = newDate;
					isChanged = false;
				}
				break;
			}
			case "accepted": {
				// The server status "accepted" maps to SCHEDULED.
				status = MeetingStatus.SCHEDULED;
				// a request at least a day after the latest one of its status is not marked as changed
				Date newDate = DateUtils.parseDate("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss", timezone, dateStart);
				if (DateUtils.daysBetween(latestAccepted, newDate) >= 1) {
					latestAccepted = newDate;
					isChanged = false;
				}
				break;
			}
			case "declined": {
				status = MeetingStatus.DECLINED;
				// a request at least a day after the latest one of its status is not marked as changed
				Date newDate = DateUtils.parseDate("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss", timezone, dateStart);
				if (DateUtils.daysBetween(latestDeclined, newDate) >= 1) {
					latestDeclined = newDate;
					isChanged = false;
				}
				break;
			}
		}
		// Only "yes", in any letter case, sets the flag; an absent key gives false.
		boolean needRes = json.optString("need_reschedule").equalsIgnoreCase("yes");

		MeetingRequest request =  new MeetingRequest(meetingId, requestorId, recipientId, requestor, recipient, dateStart, dateEnd, location, timezone, message, status, needRes);
		request.setChanged(isChanged);
		return request;
	}

	public int getMeetingId() {
		return meetingId;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public int getRequestorId() {
		return requestorId;
	}

	public int getRecipientId() {
		return recipientId;
	}

	public String getRequestor() {
		return requestor;
	}

	public String getRecipient() {
		return recipient;
	}

	public String getDateStart() {
		return dateStart;
	}

	public String getDateEnd() {
		return dateEnd;
	}

	public String getTimezone() {
		return timezone;
	}

	public MeetingStatus getStatus() {
		return status;
	}

	public boolean needsReschedule() {
		return needReschedule;
	}

	public String getLocation() {
		return location;
	}

	public boolean isChanged() {
		return changed;
	}

	public String getMessage() { return message; }
}
