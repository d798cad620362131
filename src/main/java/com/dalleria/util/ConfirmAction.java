/*
 * Callback contract with a single no-argument execute method, run on confirmation.
 */
package com.dalleria.util;

public interface ConfirmAction {
    public void execute();
}
