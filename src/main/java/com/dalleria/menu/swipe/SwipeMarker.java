/*
 * Empty marker interface in the swipe package; it declares no methods.
 */
package com.dalleria.menu.swipe;

public interface SwipeMarker {
}
