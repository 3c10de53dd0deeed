/*
 * Text watcher that the alias editor attaches to its input. All three callbacks have empty bodies,
 * so typing causes no reaction beyond the field's own behaviour.
 */
package com.galsaza.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;

final class AliasEditorTextWatcher implements TextWatcher {
    AliasEditorTextWatcher(AliasEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    final AliasEditorDialog dialog;
}
