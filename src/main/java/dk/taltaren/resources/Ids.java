/*
 * Empty final class declaring no fields, so it offers no constants.
 */
package dk.taltaren.resources;

public final class Ids {
}
