/*
 * Routes clicks on LocalSettingActivity's setting rows, by view id, to that activity's FAQ,
 * feedback or about handlers.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

import com.galsaza.MusicMecca.R;

final class SettingItemClickListener implements View.OnClickListener {
    final LocalSettingActivity activity;

    SettingItemClickListener(LocalSettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Case labels must be compile-time constants, so this needs final R.id fields. A view with
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_faq:
                LocalSettingActivity.onFaqClicked();
                return;
            case R.id.rl_feedback:
                LocalSettingActivity.showFeedbackPage(this.activity);
                return;
            case R.id.rl_ver_name:
                LocalSettingActivity.showAboutPage(this.activity);
                return;
            default:
                return;
        }
    }
}
