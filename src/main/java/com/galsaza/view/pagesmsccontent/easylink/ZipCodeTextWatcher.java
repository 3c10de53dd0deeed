/*
 * Keeps ZipCodeFragment's zipCode in step with the edit box and enables the enter button only
 * while the box holds text; of the three callbacks, only onTextChanged does work.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.text.Editable;
import android.text.TextWatcher;

final class ZipCodeTextWatcher implements TextWatcher {
    final ZipCodeFragment fragment;

    ZipCodeTextWatcher(ZipCodeFragment f) {
        fragment = f;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole box rather than s. Example: deleting the last digit leaves "" and
        // disables the button; typing one character enables it again.
        fragment.zipCode = fragment.zipEdit.getText().toString();
        if (fragment.zipCode.equals("") && fragment.zipCode != null) {
            fragment.enterZipButton.setEnabled(false);
        } else {
            fragment.enterZipButton.setEnabled(true);
        }
    }
}
