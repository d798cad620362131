// Stand-in for Google Analytics v3 (an outside service not available here): MapBuilder, under the
// obfuscated name the callers use (static b() = createAppView, static a(...) = createEvent, a() = build).
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class au {
	private final Map<String, String> map = new HashMap<String, String>();

	private au set(String key, String value) {
		if (value != null)
			map.put(key, value);
		return this;
	}

	public static au b() {
		return new au().set("&t", "appview");
	}

	public static au a(String category, String action, String label, Long value) {
		return new au().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label)
				.set("&ev", value != null ? value.toString() : null);
	}

	public Map<String, String> a() {
		return new HashMap<String, String>(map);
	}
}
