/*
 * Empties the alias field when the clear icon is tapped, which also makes AliasTextWatcher hide
 * that icon.
 */
package com.galsaza.view.devsetting.creative;

import android.view.View;

final class ClearAliasClickListener implements View.OnClickListener {
    final CreativeSpeakerSettingsFragment owner;

    ClearAliasClickListener(CreativeSpeakerSettingsFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        owner.nameEditText.setText("");
    }

}
