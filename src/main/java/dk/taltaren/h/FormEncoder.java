package dk.taltaren.h;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;

/**
 * Form encoding of request parameters. A collection or JSONArray value is sent as repeated
 * "name[]=value" pairs.
 */
public class FormEncoder {

	/**
	 * The query string for a GET, with its leading "?", or "" when there are no parameters.
	 */
	public static String toQueryString(JSONObject params) throws UnsupportedEncodingException {
		String encoded = encode(params);
		return encoded.length() > 0 ? "?" + encoded : "";
	}

	/**
	 * "name=value" pairs joined by "&", UTF-8 URL encoded.
	 */
	static String encode(JSONObject params) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		Iterator keys = params.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			Object value = params.opt(key);
			if (value instanceof JSONArray) {
				JSONArray array = (JSONArray) value;
				for (int i = 0; i < array.length(); i++)
					append(sb, key + "[]", array.opt(i));
			} else if (value instanceof Collection) {
				for (Object item : (Collection) value)
					append(sb, key + "[]", item);
			} else {
				append(sb, key, value);
			}
		}
		return sb.toString();
	}

	private static void append(StringBuilder sb, String key, Object value) throws UnsupportedEncodingException {
		if (sb.length() > 0)
			sb.append('&');
		sb.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
	}
}
