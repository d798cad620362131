/*
 * Named list of Community objects, built on ExpiringArrayList, with lookups and bulk operations by
 * community id and by each item's hidden flag. Every lookup is a linear scan that stops at the
 * first match, so with duplicate ids, findById, removeById and setHiddenById only reach the
 * earliest entry.
 */
package com.dalleria.util.model;

import java.util.ArrayList;

public class CommunityList extends dk.taltaren.lists.ExpiringArrayList<Community> {
    private String name;

    public CommunityList() {

    }

    public CommunityList(String name) {
        this.name = name;
    }

    public CommunityList(String name, CommunityList comList) {
        this.name = name;
        // Takes over comList's items through setItems; the name is set separately.
        this.setItems(comList);
    }

    public Community findById(int id) {
        for (Community c : (Iterable<Community>) this) {
            if (c.getId() == id) {
                return c;
            }
        }
        return null;
    }

    public ArrayList<Integer> getHiddenIds() {
        ArrayList<Integer> hidden = new ArrayList<Integer>();
        for (Community c : (Iterable<Community>) this) {
            if (c.isHidden()) {
                hidden.add(c.getId());
            }
        }
        return hidden;
    }

    public void setHiddenById(int id, boolean hide) {
        // Scans the list twice, once to check and once to act; an unknown id does nothing.
        if (findById(id) != null) {
            findById(id).setHidden(hide);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The long argument is compared with the int id after widening. Returning right after remove
     * ends the iteration, so the loop never continues over the changed list.
     */
    public boolean removeById(long id) {
        for (Community c : (Iterable<Community>) this) {
            if (c.getId() == id) {
                remove(c);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the names of hidden communities in list order, as a raw list.
     */
    public ArrayList getHiddenNames() {
        ArrayList hidden = new ArrayList();
        for (Community c : (Iterable<Community>) this) {
            if (c.isHidden()) {
                hidden.add(c.getName());
            }
        }
        return hidden;
    }

    public ArrayList<Integer> getIds() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (Community c : (Iterable<Community>) this) {
            list.add(c.getId());
        }
        return list;
    }

    public void unhideAll() {
        for (Community c : (Iterable<Community>) this) {
            c.setHidden(false);
        }
    }

    public String getName() {
        return name;
    }
}
