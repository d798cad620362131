/*
 * Holds a community's numeric id and name, built directly or from a JSON object with "id" and
 * "name" keys.
 */
package com.dalleria.util.model;

import java.io.Serializable;

import org.json.JSONException;

import org.json.JSONObject;

public class Community2 implements Serializable {

	int id;
	String name;

	public Community2(int id, String name) {
		this.id   = id;
		this.name = name;
	}
	
	/**
	 * getInt and getString throw JSONException when a key is missing or cannot be converted, so no
	 * object is built from partial data.
	 */
	public static Community2 fromJson(JSONObject json) throws JSONException {
		int id = json.getInt("id");
		String name = json.getString("name");
		return new Community2(
			id, name);
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
