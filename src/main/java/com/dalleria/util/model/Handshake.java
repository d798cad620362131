/*
 * Holds one handshake record: a user, a list of meeting cards, a status, a note, and a date kept
 * both as text and as a parsed Calendar. The constructor parses the date text once, and the other
 * methods work from that Calendar. compareTo delegates to compareDates for sorting. copyFrom
 * overwrites this record's state from another record.
 */
package com.dalleria.util.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Handshake implements Serializable, Comparable {
    private int status;
    private UserProfile user;
    private long userId;
    private String dateText;
    private Calendar date;
    private String note;
    private MeetingList cards;

    public Handshake(UserProfile user, MeetingList cards, int status, String dateText, String note) {
       // With a null user, userId stays 0.
       if (user != null)
           this.userId = user.getId();
        this.user = user;
        this.cards = cards;
        this.status = status;
        this.dateText = dateText;
        this.note = note;
        if (dateText != null)
            try {
                // If parsing fails, the stack trace is printed and date stays null while dateText
                // is still kept, so such records sort as undated.
                this.date = dk.taltaren.utils.date.DateUtils.toCalendar(dateText);
            } catch (ParseException e) {
                e.printStackTrace();
            }

    }

    public long getUserId() {
        return userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void copyFrom(Handshake h2){
        this.userId = h2.getUserId();
        this.user = h2.getUser();
        this.status = h2.getStatus();
        this.dateText = h2.getDateText();
        this.note = h2.getNote();
        // The current cards are kept when the other record has a null or empty list.
        if(h2.getCards() != null && h2.getCards().size() > 0)
            this.cards = h2.getCards();
        this.date = h2.getDate();
    }

    // Newest first; entries without a date sort last
    public int compareDates(Handshake other) {
        if (other.getDate() == null)
            return this.getDate() == null ? 0 : -1;
        else if (this.getDate() == null)
            return 1;
        // The arguments are reversed so that a later date for this record gives a negative result
        // and puts it first.
        return other.getDate().compareTo(this.getDate());
    }

    public UserProfile getUser() {
        return user;
    }

    public MeetingList getCards() {
        return cards;
    }

    @Override
    public int compareTo(Object another) {
        // Any argument that is not a Handshake throws ClassCastException.
        Handshake otherHandshake = (Handshake) another;
        return compareDates(otherHandshake);
    }

    public int getStatus() {
        return status;
    }

    public String getDateText() {
        return dateText;
    }

    public String getNote() {
        return note;
    }

    public Calendar getDate() {
        return date;
    }

    public String formatDate() {
        if(date == null)
            return null;
        SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        return format.format(date.getTime());
    }

    public void removeSwiped() {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).isNotified()) {
                cards.remove(i);
                // Stepping back rechecks the card shifted into index i, so adjacent notified cards
                // at 0 and 1 are both removed.
                i--;
            }
        }
    }
}
