package com.dalleria.util.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Label-and-sentence pair read from JSON. fromJson never throws; any failure leaves the
 * not-yet-read fields null.
 */
public class Prompt implements Serializable {

	public String label;
	public String sentence;

	public static Prompt fromJson(JSONObject json) {
		Prompt prompt = new Prompt();
		try {
			// If label is read but sentence is missing, the label is kept and sentence stays null.
			prompt.label = json.getString("label");
			prompt.sentence = json.getString("sentence");
		} catch (Exception e) {}
		return prompt;
	}
}
