/*
 * Receives the result of the request that SettingsDialogListener starts. Both outcomes hide the
 * wait message. On success, SettingsLogoutRunnable is posted to the fragment's handler to leave
 * the settings pages. On failure, a toast appears and the skip flag is cleared so the main
 * fragment shows its notice again on its next dismissDialogs call.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartLoginListener;
import com.galsaza.action.iheart3.CacheConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.ContentHolder;

final class SettingsLogoutCallback implements IHeartLoginListener {
    final IHeartSettingsFragment settingsFragment;

    SettingsLogoutCallback(IHeartSettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final void onSuccess(ContentHolder contentHolder) {
        WAApplication.instance.showMessageOnUi(this.settingsFragment.getActivity(), false, null);
        if (this.settingsFragment.handler != null) {
            // Navigation is posted to the fragment's handler instead of running inline; if the
            // handler is null, only the wait message is hidden.
            this.settingsFragment.handler.post(new SettingsLogoutRunnable(this));
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        WAApplication.instance.showMessageOnUi(this.settingsFragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.settingsFragment.getActivity(), WAApplication.instance.getString(R.string.iheart_radio_exitfailed));
        // The flag is cleared because its one-shot skip would otherwise carry over even though no
        // logout happened.
        CacheConfig.skipLogoutDialog = false;
    }
}
