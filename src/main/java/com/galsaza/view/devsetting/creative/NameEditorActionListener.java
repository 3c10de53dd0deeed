/*
 * Hides the soft keyboard when the settings screen's name field reports IME Done.
 */
package com.galsaza.view.devsetting.creative;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class NameEditorActionListener implements TextView.OnEditorActionListener {
    final SpeakerGroupSettingsFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Needs an attached fragment, because the input method service is looked up through
            // getActivity().
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(fragment.nameEdit.getWindowToken(), 0);
            handled = true;
        }
        // true consumes only the Done action; every other action id returns false so the editor
        // applies its default behaviour.
        return handled;
    }

    NameEditorActionListener(SpeakerGroupSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
