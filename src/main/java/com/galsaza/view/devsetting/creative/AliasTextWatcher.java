package com.galsaza.view.devsetting.creative;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the alias field has text. INVISIBLE rather than GONE keeps the
 * button's space, so the field does not shift.
 */
final class AliasTextWatcher implements TextWatcher {

    final CreativeSpeakerSettingsFragment owner;

    AliasTextWatcher(CreativeSpeakerSettingsFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void afterTextChanged(Editable ed) {
        // When there's at least one character in the alias edit
        // field, show the clear button; otherwise, hide it.
        //
        if (null == ed || ed.length() == 0) {
            owner.clearButton.setVisibility(View.INVISIBLE);
        } else {
            owner.clearButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
