/*
 * Supplies a fresh, default AlertOptions instance for each dialog that is built.
 */
package com.dalleria.util;

import dk.taltaren.widgets.alert.options.AlertOptions;

public class DialogFactory
{
    public static AlertOptions create()
    {
        return new AlertOptions();
    }
}
