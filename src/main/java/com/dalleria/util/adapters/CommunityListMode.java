/*
 * List modes with numeric codes; reload resets the adapter to NORMAL.
 */
package com.dalleria.util.adapters;

public enum CommunityListMode
{
	NORMAL(0),
	SEARCH(1);

	public int code;

	CommunityListMode(int code)
	{
		this.code = code;
	}
}
