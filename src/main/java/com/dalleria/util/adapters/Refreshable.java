/*
 * Single-method contract: implementers provide a no-argument refresh.
 */
package com.dalleria.util.adapters;

public interface Refreshable {
    public void refresh();
}
