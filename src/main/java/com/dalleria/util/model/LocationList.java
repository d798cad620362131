/*
 * Typed expiring list of Experience entries with no members of its own.
 */
package com.dalleria.util.model;

public class LocationList extends dk.taltaren.lists.ExpiringArrayList<Experience> {

}
