/*
 * Keeps Meeting objects in an ExpiringArrayList and finds them by id with a linear scan.
 */
package com.dalleria.util.model;

import java.util.Collection;

public class MeetingList extends dk.taltaren.lists.ExpiringArrayList<Meeting> {
    public MeetingList() {
    }

    public MeetingList(MeetingList meetings) {
        setItems(meetings);
    }

    public Meeting findById(long id) {
        for (Meeting c : (Iterable<Meeting>) this) {
            if (c.getId() == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * Replaces a meeting's id with serverId and clears notified; an unknown id is ignored.
     */
    public void updateId(long id, long serverId) {
        Meeting meeting = findById(id);
        if (meeting != null) {
            meeting.setNotified(false);
            meeting.setId(serverId);
        }
    }

    public void addMeeting(Meeting m) {
        this.add(m);
    }

    @Override
    public void setItems(Collection meetings) {
        if (meetings != null) {
            super.setItems(meetings);
        }
    }


}
