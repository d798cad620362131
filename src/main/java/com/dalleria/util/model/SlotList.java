package com.dalleria.util.model;

/**
 * Untyped expiring list with no members beyond those it inherits.
 */
public class SlotList extends dk.taltaren.lists.ExpiringArrayList {
}
