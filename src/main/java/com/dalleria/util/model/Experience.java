package com.dalleria.util.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;

import dk.taltaren.h.c.f;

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

		// A ParseException is printed and swallowed. That date stays null and the rest of the
		// object is still built.
		try {
			if (org.apache.a.a.e.c(startDate))
				this.startDate = dk.taltaren.g.a.a_2.a(startDate);
			if (org.apache.a.a.e.c(endDate))
				this.endDate = dk.taltaren.g.a.a_2.a(endDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		this.summary = summary;
		this.visible = visible;
	}

	public static Experience fromJson(f json) throws JSONException {
		int id = json.k("id");
		String title = json.m("title");
		String companyName = json.m("company_name");
		boolean current = json.g("is_current");
		String startDate = json.n("start_date");
		String endDate = json.n("end_date");
		String summary = json.n("summary");
		boolean visible = json.b("is_visible", true);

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
		// A start year rendered as "0002" shows as "X". A missing date gives null.
		return startDate == null ? null : new SimpleDateFormat("yyyy", Locale.getDefault()).format(startDate.getTime()).equals("0002") ? "X" : new SimpleDateFormat("yyyy", Locale.getDefault()).format(startDate.getTime());
	}

	public String getEndYear() {
		// An end year rendered as "0002" shows as empty text. A missing date gives null.
		return endDate == null ? null : new SimpleDateFormat("yyyy", Locale.getDefault()).format(endDate.getTime()).equals("0002") ? "" : new SimpleDateFormat("yyyy", Locale.getDefault()).format(endDate.getTime());
	}

	public String getSummary() {
		return summary;
	}

	public boolean isVisible() {
		return visible;
	}
}
