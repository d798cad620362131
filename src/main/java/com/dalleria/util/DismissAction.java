/*
 * Callback contract run when a dismiss dialog closes by either button.
 */
package com.dalleria.util;

public interface DismissAction {
    public void execute();
}
