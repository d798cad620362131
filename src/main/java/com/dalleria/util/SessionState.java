/*
 * Process-wide static session fields, shared by all callers and null or false until set.
 */
package com.dalleria.util;

public class SessionState {
    // Session variables
    public static String name;
    public static String email;
    public static String token;
    public static boolean loggedIn;
    public static boolean notificationsEnabled;

    public static boolean firstRun;
}
