/*
 * Posted with a five-second delay by TemporaryDisableClickListener; it clears the application's
 * session cache, queues a device list refresh if the host has a handler, and re-enables the more
 * button.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

final class EnableViewRunnable implements Runnable {
    final TemporaryDisableClickListener button;

    EnableViewRunnable(TemporaryDisableClickListener button) {
        this.button = button;
    }

    @Override
    public final void run() {
        WAApplication.sessionCache.clear();
        if (this.button.owner.handler != null) {
            this.button.owner.handler.post(new RefreshDeviceListRunnable(this.button.owner));
        }
        // Re-enabled even when no handler is present, so the button does not stay disabled.
        this.button.owner.moreButton.setEnabled(true);
    }
}
