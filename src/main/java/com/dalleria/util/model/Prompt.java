package com.dalleria.util.model;

import java.io.Serializable;

import dk.taltaren.h.c.f;

public class Prompt implements Serializable {

	public String label;
	public String sentence;

	public static Prompt fromJson(f json) {
		Prompt prompt = new Prompt();
		// Any failure is swallowed. Fields read before it keep their values, and the rest stay
		// null.
		try {
			prompt.label = json.m("label");
			prompt.sentence = json.m("sentence");
		} catch (Exception e) {}
		return prompt;
	}
}
