/*
 * Re-checks the sign-up form whenever the terms or privacy box changes, using the same rule as
 * SignUpTextWatcher. The button is enabled with its normal background only when email, username,
 * password and confirmation are all non-empty, the email passes StringUtils.isValidEmail, and both
 * boxes are checked. Otherwise it is disabled with the highlighted background.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.widget.CompoundButton;

import com.galsaza.MusicMecca.R;
import com.galsaza.utils.AppLog;
import com.galsaza.view.alarm.util.StringUtils;

final class SignUpCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SignUpFragment fragment;

    SignUpCheckedListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The isChecked argument is ignored and both boxes are read directly, so the result is the
        // same whichever box fired; the newsletter box plays no part.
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
}
