/*
 * Holds one meeting request with a partner: ids, title, message, an accepted flag and a notified
 * flag. The constructor turns the date string into a Date through DateUtils.toDate with null as
 * its second argument. id and notified stay mutable so that MeetingList.updateId can swap in a
 * server id.
 */
package com.dalleria.util.model;

import java.io.Serializable;
import java.util.Date;

public class Meeting implements Serializable {
    long id, partnerId;
    String message;
    private String title;
    private Date date;
    private boolean accepted = false, notified, flagged;

    public Meeting(long id, String title, long partnerId, String message, String date, boolean accepted, boolean notified) {
        this.id = id;
        this.partnerId = partnerId;
        this.message = message;
        this.title = title;
        this.accepted = accepted;
        this.date = dk.taltaren.utils.date.DateUtils.toDate(date, null);
        this.notified = notified;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public String getMessage() {
        return message;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public boolean isNotified() {
        return notified;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
