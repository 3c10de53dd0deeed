/*
 * When clicked, empties the settings screen's group name field, which makes
 * EditGroupNameTextWatcher hide the clear button because the text is now empty.
 */
package com.galsaza.view.devsetting.creative;

import android.view.View;

final class ClearNameClickListener implements View.OnClickListener {
    final SpeakerGroupSettingsFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.nameEdit.setText("");
    }

    ClearNameClickListener(SpeakerGroupSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
