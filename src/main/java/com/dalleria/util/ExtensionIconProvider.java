/*
 * Maps extension icon names to drawable resource ids through one lazily created shared instance.
 * Callers get the instance with getInstance, then pass names such as extension_schedule, and any
 * unknown name yields the placeholder drawable.
 */
package com.dalleria.util;

import com.dalleria.app.R;

public class ExtensionIconProvider {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ExtensionIconProvider instance = null;

    private ExtensionIconProvider(){}

    public static ExtensionIconProvider getInstance(){
        if(instance == null){
            instance = new ExtensionIconProvider();
        }
        return instance;
    }

    public int getIconResource(String iconName){
        int resourceId;
        // Matching is exact and case-sensitive, so Extension_Star falls through to the
        // placeholder; a null name throws NullPointerException in the string switch.
        switch(iconName){
            case "extension_attendee_list":
                resourceId = R.drawable.extension_attendee_list;
                break;
            case "extension_schedule":
                resourceId = R.drawable.extension_schedule;
                break;
            case "extension_location":
                resourceId = R.drawable.extension_location;
                break;
            case "extension_floor_plan":
                resourceId = R.drawable.extension_floor_plan;
                break;
            case "extension_booth":
                resourceId = R.drawable.extension_booth;
                break;
            case "extension_speakers":
                resourceId = R.drawable.extension_speakers;
                break;
            case "extension_ask":
                resourceId = R.drawable.extension_ask;
                break;
            case "extension_partner":
                resourceId = R.drawable.extension_partner;
                break;
            case "extension_website":
                resourceId = R.drawable.extension_website;
                break;
            case "extension_star":
                resourceId = R.drawable.extension_star;
                break;
            // Every unmatched name gets the placeholder rather than an error.
            default:
                resourceId = R.drawable.extension_placeholder;
                break;
        }
        return resourceId;
    }
}
