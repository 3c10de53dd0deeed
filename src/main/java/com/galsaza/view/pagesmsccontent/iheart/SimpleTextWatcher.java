/*
 * Text watcher shared by the four sign-up fields. Each change calls updateSignInState, which
 * re-reads every field, so it does not matter which field changed or how.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.text.Editable;
import android.text.TextWatcher;

final class SimpleTextWatcher implements TextWatcher {
    final SignUpFragment fragment;

    SimpleTextWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.fragment.updateSignInState();
    }
}
