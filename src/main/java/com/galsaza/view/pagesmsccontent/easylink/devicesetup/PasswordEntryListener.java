/*
 * Passes the password typed into PasswordDialog to connectDevice, which joins the selected PSK
 * network with it and starts polling for the connection.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import com.galsaza.view.dialog.PasswordConfirmListener;

/**
 * Receives password entries.
 */
final class PasswordEntryListener implements PasswordConfirmListener
{
    final DirectSelectDeviceFragment owner;

    PasswordEntryListener(DirectSelectDeviceFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onPasswordEntered(String password)
    {
        this.owner.connectDevice(password);
    }
}
