/*
 * Appends user profiles to the list, first removing an entry with the same id so a re-added
 * profile moves to the end.
 */
package com.dalleria.util.model;

public class CardList extends dk.taltaren.lists.ExpiringLinkedList {

	public void addMeeting(UserProfile meeting) {

		for (int i = 0; i < size(); i++)  {
			UserProfile item = (UserProfile) get(i);
			if (meeting != null && item != null && item.getId() == meeting.getId()) {
				remove(i); // Duplicate

			}
		}

		addLast(meeting);

	}
}
