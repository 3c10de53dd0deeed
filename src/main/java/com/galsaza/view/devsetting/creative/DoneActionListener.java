/*
 * Hides the soft keyboard when CreateGroupFragment's name field reports the IME Done action.
 */
package com.galsaza.view.devsetting.creative;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class DoneActionListener implements TextView.OnEditorActionListener {
    final CreateGroupFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The window token comes from nameEdit, so the fragment must be attached and its view
            // created, or getActivity() has nothing to return.
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(fragment.nameEdit.getWindowToken(), 0);
            handled = true;
        }
        // Only Done is consumed. Any other action id returns false, which leaves the editor's
        // default handling in place.
        return handled;
    }

    DoneActionListener(CreateGroupFragment fragment) {
        this.fragment = fragment;
    }
}
