/*
 * Sections of the expandable list; each code doubles as a group index.
 */
package com.dalleria.util.adapters;

public enum CommunityListSection
{
	MY_COMMUNITIES(0),
	RECOMMENDED_COMMUNITIES(1);

	public int code;

	CommunityListSection(int code)
	{
		this.code = code;
	}
}
