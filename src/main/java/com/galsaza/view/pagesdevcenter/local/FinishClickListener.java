/*
 * Click handler that closes the given LocalSettingActivity by calling finish on it.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final LocalSettingActivity activity;

    FinishClickListener(LocalSettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
