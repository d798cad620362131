/*
 * Keeps a list of Handshake entries keyed by user id, built on ExpiringArrayList. addIfAbsent and
 * addAllIfAbsent skip ids already present. merge makes the list match a fresh collection while
 * keeping the existing objects. Lookups are linear scans by getUserId.
 */
package com.dalleria.util.model;

import java.util.Collection;
import java.util.Collections;

public class IdList extends dk.taltaren.lists.ExpiringArrayList {

    public IdList() {
    }

    public IdList(IdList users) {
        setItems(users);
    }

    public Handshake findById(long id) {
        for (Handshake u : (Iterable<Handshake>) this) {
            if (u.getUserId() == id) {
                return u;
            }
        }
        return null;
    }

    public void sortItems() {
        if (size() > 1) {
            // Uses the elements' natural ordering, so each element must be Comparable; lists with
            // zero or one item are left alone.
            Collections.sort(this);

        }
    }

    public void addIfAbsent(Handshake newUser) {
        if (!containsSameId(newUser)) {
            this.add(newUser);
        }
    }

    /**
     * Works in three steps. It first drops entries whose id is absent from users, iterating a copy
     * so the removals do not disturb the loop. It then copies each incoming entry into a matching
     * existing one or appends it, and finally sorts. Example: list {1,2} with users {2,3} removes
     * 1, refreshes 2 in place via copyFrom and appends 3.
     */
    public void merge(Collection<Handshake> users) {
        IdList temp = new IdList();
        temp.addAll(this);

        for (Handshake user : (Iterable<Handshake>) temp) {
            boolean found = false;
            for (Handshake u : users) {
                if (user.getUserId() == u.getUserId()) {
                    found = true;
                }
            }
            if (!found) {
                removeById(user.getUserId());
            }
        }

        for (Handshake newUser : users) {
            boolean found = false;
            long id = newUser.getUserId();
            for (Handshake u : (Iterable<Handshake>) this) {
                if (u.getUserId() == id) {
                    u.copyFrom(newUser);
                    found = true;
                }
            }
            if (!found) {
                this.add(newUser);
            }
        }
        sortItems();
    }

    public void addAllIfAbsent(Collection<Handshake> users) {
        // A null collection is ignored instead of throwing.
        if (users != null) {
            for (Handshake u : users) {
                addIfAbsent(u);
            }
        }
    }

    public boolean removeById(long id) {
        for (Handshake u : (Iterable<Handshake>) this) {
            if (u.getUserId() == id) {
                // Returning right after remove ends the iteration, so the loop never continues
                // over the changed list.
                remove(u);
                return true;
            }
        }
        return false;
    }

    public boolean containsSameId(Handshake newUser) {
        for (Handshake u : (Iterable<Handshake>) this) {
            if (u.getUserId() == newUser.getUserId()) {
                return true;
            }
        }
        return false;
    }

}
