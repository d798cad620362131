/*
 * Holds three background strings read by fromJson, where optString turns any missing key into an
 * empty string; UserProfile.getSource treats any non-null instance as a GRIPCODE profile.
 */
package com.dalleria.util.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ProfileBackground implements Serializable {
    public String mainIndustrySector, gacCouncils, nationality;

    public ProfileBackground(String mainIndustrySector, String gacCouncils, String nationality) {
        this.gacCouncils = gacCouncils;
        this.mainIndustrySector = mainIndustrySector;
        this.nationality = nationality;
    }

    public static ProfileBackground fromJson(JSONObject json){
        return new ProfileBackground(json.optString("main_industry_sector"), json.optString("gac_councils"), json.optString("nationality"));
    }
}
