/*
 * Click handler that closes the DeviceFabriqUpgradeActivity by finishing it, with no other
 * cleanup.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

final class FabriqCloseClickListener implements View.OnClickListener {
    final DeviceFabriqUpgradeActivity activity;

    FabriqCloseClickListener(DeviceFabriqUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
