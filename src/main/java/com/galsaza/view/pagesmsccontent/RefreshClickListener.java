/*
 * Handles the refresh button: it marks the first start as done through AppStatus, then asks the
 * host to refresh its devices.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

import com.galsaza.action.AppStatus;

final class RefreshClickListener implements View.OnClickListener {
    final ContentHost owner;

    RefreshClickListener(ContentHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AppStatus.markFirstStartDone();
        this.owner.refreshDevices();
    }
}
