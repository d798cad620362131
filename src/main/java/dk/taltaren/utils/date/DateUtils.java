package dk.taltaren.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the backend writes them: "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss" or
 * "yyyy-MM-dd". Patterns are tried in that order.
 */
public class DateUtils {

	private static final String[] PATTERNS = { "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" };

	/**
	 * The current time in the first pattern, so toDate and toCalendar read it back.
	 */
	public static String getCurrentDate() {
		return new SimpleDateFormat(PATTERNS[0], Locale.US).format(new Date());
	}

	public static Calendar toCalendar(String text) throws ParseException {
		ParseException failure = null;
		for (String pattern : PATTERNS) {
			try {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(text));
				return calendar;
			} catch (ParseException e) {
				failure = e;
			}
		}
		throw failure;
	}

	/**
	 * Returns fallback when text is null or matches no pattern.
	 */
	public static Date toDate(String text, Date fallback) {
		if (text == null)
			return fallback;
		try {
			return toCalendar(text).getTime();
		} catch (ParseException e) {
			return fallback;
		}
	}
}
