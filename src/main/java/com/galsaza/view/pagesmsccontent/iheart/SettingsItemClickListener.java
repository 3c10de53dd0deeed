/*
 * Handles taps on settings rows by matching each row's label against four entry strings. The
 * account row opens a two-button logout dialog whose buttons go to SettingsDialogListener. The
 * options row opens the explicit content page with the settings fragment as its callback. The
 * terms and privacy rows open web pages through a VIEW intent. Heading rows are skipped by their
 * adapter view type.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.ItemRef;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartBaseFragment;

final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    final IHeartSettingsFragment settingsFragment;
    String labelLoggedIn;
    String labelOptions;
    String labelTerms;
    String labelPrivacy;

    SettingsItemClickListener(IHeartSettingsFragment fragment) {
        this.settingsFragment = fragment;
        this.labelLoggedIn = WAApplication.instance.getString(R.string.settings_content_001);
        this.labelOptions = WAApplication.instance.getString(R.string.settings_content_002);
        this.labelTerms = WAApplication.instance.getString(R.string.settings_content_003);
        this.labelPrivacy = WAApplication.instance.getString(R.string.settings_content_004);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list's first row is its header
        int index = position - 1;
        // With the list order built by MainListItemClickListener, index 0 is the account heading
        // (type 0) and is ignored, while index 1 is the logged-in row and opens the logout dialog.
        if (index >= 0 && this.settingsFragment.settingsAdapter.getItemViewType(index) != 0) {
            // The row is read from settingsItems, not from the adapter, so the two must hold the
            // same order.
            ItemRef itemRef = this.settingsFragment.settingsItems.get(index);
            if (itemRef.label.equals(this.labelLoggedIn)) {
                // Any dialog still showing is dismissed and replaced, so only one logout dialog
                // exists at a time.
                if (this.settingsFragment.logoutDialog != null && this.settingsFragment.logoutDialog.isShowing()) {
                    this.settingsFragment.logoutDialog.dismiss();
                    this.settingsFragment.logoutDialog = null;
                }
                this.settingsFragment.logoutDialog = new MessageDialog(this.settingsFragment.getActivity(), R.style.CustomDialog);
                // The dialog is shown before its texts, buttons and listener are set.
                this.settingsFragment.logoutDialog.show();
                this.settingsFragment.logoutDialog.setTitleText(this.settingsFragment.resources.getString(R.string.sourcemanage_iheart_custom_011));
                this.settingsFragment.logoutDialog.setMessageText(this.settingsFragment.resources.getString(R.string.sourcemanage_iheart_custom_012));
                this.settingsFragment.logoutDialog.setCancelButton(this.settingsFragment.resources.getString(R.string.sourcemanage_iheart_custom_034), ThemeColors.dialogButtonColor);
                this.settingsFragment.logoutDialog.setConfirmButton(this.settingsFragment.resources.getString(R.string.Log_Out), ThemeColors.dialogButtonColor);
                this.settingsFragment.logoutDialog.setTwoButtonMode(true);
                this.settingsFragment.logoutDialog.setCanceledOnTouchOutside(false);
                this.settingsFragment.logoutDialog.setActionListener(new SettingsDialogListener(this.settingsFragment));
            } else if (itemRef.label.equals(this.labelOptions)) {
                ExplicitContentFragment explicitFragment = new ExplicitContentFragment();
                explicitFragment.setCallback(this.settingsFragment);
                explicitFragment.markUserChanged();
                IHeartBaseFragment.replaceFragment(this.settingsFragment.getActivity(), explicitFragment);
            } else if (itemRef.label.equals(this.labelTerms)) {
                // The terms and privacy rows hand a fixed address to whichever app handles VIEW
                // intents for web links.
                Intent termsIntent = new Intent();
                termsIntent.setAction("android.intent.action.VIEW");
                termsIntent.setData(Uri.parse("http://www.iheart.com/news/terms-of-use-11584658/"));
                this.settingsFragment.startActivity(termsIntent);
            } else if (itemRef.label.equals(this.labelPrivacy)) {
                Intent privacyIntent = new Intent();
                privacyIntent.setAction("android.intent.action.VIEW");
                privacyIntent.setData(Uri.parse("http://www.iheart.com/news/iheartradiocom-privacy-and-cookie-notice-12516929/"));
                this.settingsFragment.startActivity(privacyIntent);
            }
        }
    }
}
