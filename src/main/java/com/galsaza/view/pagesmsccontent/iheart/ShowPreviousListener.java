/*
 * Back-button handler for the sign-up screen. For each of the four text fields it clears focus and
 * hides the soft keyboard. It then replaces what R.id.vfrag shows with a new IHeartIndexFragment.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class ShowPreviousListener implements View.OnClickListener {
    final SignUpFragment fragment;

    ShowPreviousListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        {
            fragment.accountEdit.clearFocus();
            InputMethodManager imm = (InputMethodManager) fragment.accountEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow works through the field's window token, and isActive skips
            // the call when no input method is active. The block is repeated per field because any
            // of the four may be the one holding the keyboard.
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(fragment.accountEdit.getWindowToken(), 0);
            }
        }
        {
            fragment.passwordEdit.clearFocus();
            InputMethodManager imm = (InputMethodManager) fragment.passwordEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(fragment.passwordEdit.getWindowToken(), 0);
            }
        }
        {
            fragment.zipCodeEdit.clearFocus();
            InputMethodManager imm = (InputMethodManager) fragment.zipCodeEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(fragment.zipCodeEdit.getWindowToken(), 0);
            }
        }
        {
            fragment.birthYearEdit.clearFocus();
            InputMethodManager imm = (InputMethodManager) fragment.birthYearEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(fragment.birthYearEdit.getWindowToken(), 0);
            }
        }
        // Navigation is skipped when the fragment is no longer attached to an activity, since
        // replaceFragment is given that activity.
        IHeartIndexFragment indexFragment = new IHeartIndexFragment();
        if (this.fragment.getActivity() != null) {
            FragmentNavigator.replaceFragment(this.fragment.getActivity(), R.id.vfrag, indexFragment, false);
        }
    }
}
