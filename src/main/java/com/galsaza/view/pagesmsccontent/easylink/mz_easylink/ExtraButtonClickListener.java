package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;

/**
 * Not available: what the add screen's extra button does is not in the app's code (DeviceAddFragment never finds the button), so a click does nothing.
 */
final class ExtraButtonClickListener implements View.OnClickListener {
    final DeviceAddFragment fragment;

    ExtraButtonClickListener(DeviceAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
    }
}
