/*
 * Re-checks the sign-up form after each edit of any of the four text fields. The button is enabled
 * with btn_background only when email, username, password and confirmation are all non-empty, the
 * email passes StringUtils.isValidEmail, and both the terms and privacy boxes are checked.
 * Otherwise it is disabled with the highlighted background. The rule matches
 * SignUpCheckedListener, which runs it when a box changes.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.text.Editable;
import android.text.TextWatcher;

import com.galsaza.MusicMecca.R;
import com.galsaza.utils.AppLog;
import com.galsaza.view.alarm.util.StringUtils;

final class SignUpTextWatcher implements TextWatcher {
    final SignUpFragment fragment;

    SignUpTextWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean formValid = true;
        int length = this.fragment.emailEdit.getText().length();
        int lengthName = this.fragment.usernameEdit.getText().length();
        int lengthPass = this.fragment.passwordEdit.getText().length();
        int lengthConfirPass = this.fragment.confirmPassEdit.getText().length();
        boolean isEmail = StringUtils.isValidEmail(this.fragment.emailEdit.getText().toString());
        boolean emailEmpty = length == 0;
        boolean nameEmpty = lengthName == 0;
        boolean passEmpty = lengthPass == 0;
        boolean confirPassEmpty = lengthConfirPass == 0;
        // The edited text itself is not used; all four fields are read afresh. For example, a
        // filled form with a valid email but only terms checked still leaves the button disabled.
        if (nameEmpty || passEmpty || emailEmpty || confirPassEmpty || !isEmail) {
            formValid = false;
        }
        if (formValid && this.fragment.termsCheck.isChecked() && this.fragment.privacyCheck.isChecked()) {
            this.fragment.signUpButton.setEnabled(true);
            this.fragment.signUpButton.setBackgroundResource(R.drawable.btn_background);
            AppLog.log("vconfim setEnabled ", "true");
            return;
        }
        this.fragment.signUpButton.setEnabled(false);
        this.fragment.signUpButton.setBackgroundResource(R.drawable.global_button_001_highlighted_an);
        AppLog.log("vconfim setEnabled ", "false");
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
