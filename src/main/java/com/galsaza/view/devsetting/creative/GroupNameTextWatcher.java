/*
 * Shows the group-name clear button while the field holds text and hides it when the field is
 * empty; INVISIBLE keeps the button's space in the layout. The other two callbacks do nothing.
 */
package com.galsaza.view.devsetting.creative;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class GroupNameTextWatcher implements TextWatcher {

    final CreateGroupFragment owner;

    GroupNameTextWatcher(CreateGroupFragment fragment) {
        owner = fragment;
    }

    @Override
    public void afterTextChanged(Editable ed) {
        if (null == ed || ed.length() == 0) {
            owner.clearButton.setVisibility(View.INVISIBLE);
        } else {
            owner.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
