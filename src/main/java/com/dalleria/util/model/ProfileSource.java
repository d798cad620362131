/*
 * The three origins UserProfile.getSource chooses between for a profile.
 */
package com.dalleria.util.model;

public enum ProfileSource {
    GRIPCODE, LINKEDIN, FACEBOOK
}
