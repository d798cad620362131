/*
 * Holds one work-history entry parsed from JSON. Its date strings become Calendars, from which
 * display years and a duration label are derived.
 */
package com.dalleria.util.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;

import org.json.JSONObject;

public class Experience implements Serializable {

	int id;
	String title;
	String companyName;
	boolean current;
	Calendar startDate;
	Calendar endDate;
	String summary;
	boolean visible;

	public Experience(int id, String title, String companyName, boolean current, String startDate,
	                  String endDate, String summary, boolean visible) {
		this.id = id;
		this.title = title;
		this.companyName = companyName;
		this.current = current;

		// A blank string leaves that date null. If the start fails to parse, the end is never
		// tried and both stay null. If only the end fails, the start is kept.
		try {
			if (org.apache.commons.lang3.StringUtils.isNotBlank(startDate))
				this.startDate = dk.taltaren.utils.date.DateUtils.toCalendar(startDate);
			if (org.apache.commons.lang3.StringUtils.isNotBlank(endDate))
				this.endDate = dk.taltaren.utils.date.DateUtils.toCalendar(endDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		this.summary = summary;
		this.visible = visible;
	}

	public static Experience fromJson(JSONObject json) throws JSONException {
		// Only title and company_name are required. The other fields fall back to 0, false or the
		// empty string, except is_visible, which defaults to true; empty date strings later count
		// as blank.
		int id = json.optInt("id");
		String title = json.getString("title");
		String companyName = json.getString("company_name");
		boolean current = json.optBoolean("is_current");
		String startDate = json.optString("start_date");
		String endDate = json.optString("end_date");
		String summary = json.optString("summary");
		boolean visible = json.optBoolean("is_visible", true);

		return new Experience(id, title, companyName, current, startDate, endDate, summary, visible);
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getCompanyName() {
		return companyName;
	}

	public boolean isCurrent() {
		return current;
	}

	public String getStartYear() {
		// A start year formatted as "0002" is returned as "X"; any other year comes back as its
		// four-digit form.
		return startDate == null ? null : new SimpleDateFormat("yyyy", Locale.getDefault()).format(startDate.getTime()).equals("0002") ? "X" : new SimpleDateFormat("yyyy", Locale.getDefault()).format(startDate.getTime());
	}

	public String getEndYear() {
		// A "0002" end year is returned as an empty string instead.
		return endDate == null ? null : new SimpleDateFormat("yyyy", Locale.getDefault()).format(endDate.getTime()).equals("0002") ? "" : new SimpleDateFormat("yyyy", Locale.getDefault()).format(endDate.getTime());
	}

	/**
	 * Time from start to end, or to now for a current position, e.g. "2 yrs 3 mos"; null without a
	 * start date.
	 */
	public String getDuration() {
		if (startDate == null)
			return null;
		// A current role, or one with no end date, is measured up to the present moment.
		Calendar end = current || endDate == null ? Calendar.getInstance() : endDate;
		// Counts months inclusively: a start in January of year Y and an end in March of Y+2 gives
		// 2*12 + 2 - 0 + 1 = 27, which is split into 2 yrs and 3 mos.
		int months = (end.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12
				+ end.get(Calendar.MONTH) - startDate.get(Calendar.MONTH) + 1;
		// An end month earlier than the start month gives a non-positive count, so null is
		// returned.
		if (months <= 0)
			return null;
		int years = months / 12;
		months = months % 12;
		// Singular units are used for exactly one: 13 months gives "1 yr 1 mo", and 12 months
		// gives "1 yr".
		String text = years > 0 ? years + (years == 1 ? " yr" : " yrs") : "";
		if (months > 0)
			text += (text.length() > 0 ? " " : "") + months + (months == 1 ? " mo" : " mos");
		return text;
	}

	public String getSummary() {
		return summary;
	}

	public boolean isVisible() {
		return visible;
	}
}
