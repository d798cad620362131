/*
 * Holds a community list filter that starts with selectedIndex -1 and the MY_COMMUNITIES scope.
 */
package com.dalleria.util.model;

import com.dalleria.util.adapters.CommunityListSection;

public class CommunityFilter {
    public int selectedIndex = -1;
    public CommunityListSection scope = CommunityListSection.MY_COMMUNITIES;
}
