/*
 * Contract for objects that reload their content when refresh is called.
 */
package com.dalleria.menu.communities;

public interface Refreshable {
    void refresh();
}
