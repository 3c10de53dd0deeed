/*
 * Handles the keyboard's done action in the overview page's name field. It hides the keyboard,
 * then saves the trimmed name through SpeakerGroupOverviewFragment.saveGroupName when that name is
 * non-empty and differs from displayName.
 */
package com.galsaza.view.devsetting.creative;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
    final SpeakerGroupOverviewFragment owner;

    EditorActionListener(SpeakerGroupOverviewFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager mgr = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(owner.nameEdit.getWindowToken(), 0);
            String new_name = owner.nameEdit.getText().toString().trim();
            // Blank or unchanged names are dropped without a message, and the done action is still
            // consumed.
            if ((new_name.isEmpty() == false) && (owner.displayName.equals(new_name) == false)) {
                SpeakerGroupOverviewFragment.saveGroupName(owner, new_name);
            }
            return true;
        }
        // Other actions return false, so the text view applies its default handling.
        return false;
    }
}
