/*
 * Single-method interface that the logout dialog's confirm button invokes.
 */
package com.dalleria.menu.profile;

public interface LogoutCallback
{
    void onLogout();
}
