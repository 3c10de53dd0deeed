/*
 * On click, removes the held LocalSettingActivity_tibo from the app's ActivityStack through its
 * static removeActivity method.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

import com.galsaza.app.ActivityStack;

final class ConfirmResetClickListener implements View.OnClickListener {
    final LocalSettingActivity_tibo activity;

    ConfirmResetClickListener(LocalSettingActivity_tibo activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityStack.getInstance();
        ActivityStack.removeActivity(this.activity);
    }
}
