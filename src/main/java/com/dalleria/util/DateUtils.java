/*
 * Static date helpers: one counts calendar days between two dates, and the others convert a date
 * string from one pattern to another in a named time zone, as text or back to a Date. parseDate
 * builds on reformatDate, so a parse failure in the first step carries into the second.
 */
package com.dalleria.util;

import dk.taltaren.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Counts the midnights stepped from start to end, e.g. Mon 23:00 to Tue 01:00 gives 1, and an
     * end earlier than the start gives 0.
     */
    public static long daysBetween(Date date1, Date date2) {
        Calendar start = startOfDay(date1);
        Calendar end = startOfDay(date2);
        long days = 0;
        while (start.before(end)) {
            start.add(Calendar.DATE, 1);
            days++;
        }
        return days;
    }

    /**
     * Parses d with Iformat and prints it with Oformat, both in currentZone; on a parse failure it
     * logs and returns an empty string.
     */
    public static String reformatDate(String Iformat, String Oformat, String currentZone, String d){
        String result = "";

        SimpleDateFormat inputParser = new SimpleDateFormat(Iformat);
        inputParser.setTimeZone(TimeZone.getTimeZone(currentZone));

        SimpleDateFormat outputFormatter = new SimpleDateFormat(Oformat);
        outputFormatter.setTimeZone(TimeZone.getTimeZone(currentZone));

        try {
            Date date = inputParser.parse(d);
            result = outputFormatter.format(date);
        } catch (ParseException e) {
            Logger.log("Parsing exception: " + e.getMessage());
        }

        return result;
    }

    /**
     * Clears the time fields in the device's default time zone, not in any zone passed to the
     * other helpers.
     */
    public static Calendar startOfDay(Date date) {
        Calendar calDate = Calendar.getInstance();
        calDate.setTime(date);
        calDate.set(Calendar.HOUR_OF_DAY, 0);
        calDate.set(Calendar.MINUTE, 0);
        calDate.set(Calendar.SECOND, 0);
        calDate.set(Calendar.MILLISECOND, 0);
        return calDate;
    }

    /**
     * Reformats d, then parses the result with Oformat; if either step fails, the empty string
     * cannot be parsed and the epoch Date(0) is returned.
     */
    public static Date parseDate(String Iformat, String Oformat, String currentZone, String d){
        String fixedFormat = reformatDate(Iformat, Oformat, currentZone, d);


        SimpleDateFormat format = new SimpleDateFormat(Oformat);
        format.setTimeZone(TimeZone.getTimeZone(currentZone));

        Date result = new Date(0);
        try {
            result = format.parse(fixedFormat);
        } catch (ParseException e) {
            Logger.log("Parsing exception: " + e.getMessage());
        }
        return result;
    }
}
