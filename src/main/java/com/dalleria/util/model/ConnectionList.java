/*
 * Typed name for the ExpiringArrayList of common connections that UserProfile.fromJson builds.
 */
package com.dalleria.util.model;

public class ConnectionList extends dk.taltaren.lists.ExpiringArrayList {
}
