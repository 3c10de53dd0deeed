/*
 * Shows the overview page's delete icon while the name field has text and hides it when the field
 * is empty. Only afterTextChanged acts.
 */
package com.galsaza.view.devsetting.creative;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class NameTextWatcher implements TextWatcher {
    final SpeakerGroupOverviewFragment owner;

    NameTextWatcher(SpeakerGroupOverviewFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Not used
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Not used
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable != null && editable.length() != 0) {
            owner.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's layout space.
            owner.deleteIcon.setVisibility(View.INVISIBLE);
        }
    }
}
