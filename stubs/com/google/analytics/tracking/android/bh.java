// Stand-in for Google Analytics v3 (an outside service not available here): the Tracker, under the
// obfuscated name the callers use (a(String, String) = set, a(Map) = send). Sent hits are kept in memory.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class bh {
	public final Map<String, String> fields = new HashMap<String, String>();
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	public void a(String key, String value) {
		fields.put(key, value);
	}

	public void a(Map<String, String> hit) {
		Map<String, String> sent = new HashMap<String, String>(fields);
		sent.putAll(hit);
		hits.add(sent);
	}
}
