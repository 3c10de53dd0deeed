/*
 * Watches the settings screen's group name field and keeps the clear button in step with it: the
 * button shows only while there is text to clear.
 */
package com.galsaza.view.devsetting.creative;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class EditGroupNameTextWatcher implements TextWatcher {
    final SpeakerGroupSettingsFragment fragment;

    @Override
    public final void onTextChanged(CharSequence cs, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence cs, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null or zero-length edit uses INVISIBLE rather than GONE, so the button keeps its
        // layout space and the field does not shift as the user types.
        if (editable == null || editable.length() == 0) {
            fragment.clearButton.setVisibility(View.INVISIBLE);
        } else {
            fragment.clearButton.setVisibility(View.VISIBLE);
        }
    }

    EditGroupNameTextWatcher(SpeakerGroupSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
