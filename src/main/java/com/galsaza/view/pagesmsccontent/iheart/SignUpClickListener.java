/*
 * Sign-up button handler. It reads the four fields and checks email, password, zip code and birth
 * year in that order, stopping with a toast at the first failure. It then shows a loading message
 * and saves the account and a KeyedStringCodec form of the password on the fragment for a later
 * login. Finally it calls IHeartClient.createUser with a SignUpCallback.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.dialogutil.KeyedStringCodec;

final class SignUpClickListener
        implements View.OnClickListener {
    final SignUpFragment fragment;

    SignUpClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String account = this.fragment.accountEdit.getText().toString();
        String password = this.fragment.passwordEdit.getText().toString();
        String zipCode = this.fragment.zipCodeEdit.getText().toString();
        String birthYear = this.fragment.birthYearEdit.getText().toString();
        // This returns before any check, so with no handler the click does nothing and no toast
        // appears.
        if (this.fragment.handler == null) {
            return;
        }
        // matches tests the whole string: it needs at least one character, an @ and at least one
        // more character, so "a@b" passes and "@b" or "a@" fail.
        if (!account.matches(".+[@].+")) {
            WAApplication.instance.showToast(this.fragment.getActivity(), WAApplication.instance.getString(R.string.sourcemanage_iheart_custom_028));
            return;
        }
        if (!SignUpFragment.isValidPassword(password)) {
            WAApplication.instance.showToast(this.fragment.getActivity(), WAApplication.instance.getString(R.string.sourcemanage_iheart_custom_029));
            return;
        }
        if (!SignUpFragment.isNotEmpty(zipCode)) {
            WAApplication.instance.showToast(this.fragment.getActivity(), WAApplication.instance.getString(R.string.sourcemanage_iheart_custom_030));
            return;
        }
        if (!SignUpFragment.isValidBirthYear(birthYear)) {
            WAApplication.instance.showToast(this.fragment.getActivity(), WAApplication.instance.getString(R.string.sourcemanage_iheart_custom_031));
            return;
        }
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), true, this.fragment.getString(R.string.loading));
        // The result is stored only in encryptedPassword for SignUpCallback's fallback login;
        // createUser below re-reads the field and gets the typed text.
        String decodeString = KeyedStringCodec.decodeString(password, '\u1e00');
        this.fragment.account = account;
        this.fragment.encryptedPassword = decodeString;
        IHeartClient.createUser(account, this.fragment.passwordEdit.getText().toString(), zipCode, birthYear, new SignUpCallback(this));
    }
}
