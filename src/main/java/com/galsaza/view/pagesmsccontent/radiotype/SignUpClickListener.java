/*
 * Handles every click on the sign-up page. Back clears focus, hides the soft keyboard for the
 * email and password fields and pops the page; skip pops it too; the sign-up link pushes a fresh
 * SignUpFragment; the more button does nothing. The sign-up button validates the form, then posts
 * the registration with a persistent cookie store. The reply goes to RegisterResponseHandler,
 * which reaches the fragment through this listener.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.JsonHttpClient;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;

final class SignUpClickListener implements View.OnClickListener {
    final SignUpFragment fragment;

    SignUpClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view == fragment.backButton) {
            fragment.contentView.clearFocus();
            fragment.emailEdit.clearFocus();
            // Each field's keyboard is hidden with that field's own window token, and only when
            // the input method manager is active.
            InputMethodManager inManager = (InputMethodManager) fragment.emailEdit.getContext().getSystemService("input_method");
            if (inManager != null && inManager.isActive()) {
                inManager.hideSoftInputFromWindow(fragment.emailEdit.getWindowToken(), 0);
            }
            fragment.passwordEdit.clearFocus();
            inManager = (InputMethodManager) fragment.passwordEdit.getContext().getSystemService("input_method");
            if (inManager != null && inManager.isActive()) {
                inManager.hideSoftInputFromWindow(fragment.passwordEdit.getWindowToken(), 0);
            }
            FragmentActivity act = fragment.activity;
            if (act != null && act.getSupportFragmentManager() != null) {
                act.getSupportFragmentManager().popBackStack();
            }
        } else if (view == fragment.moreButton) {
            // the more button has no action on this page
        } else {
            if (view == fragment.skipRegistrationText) {
                FragmentActivity act = fragment.activity;
                // Without an activity or fragment manager the tap is ignored.
                if (act == null || act.getSupportFragmentManager() == null) {
                    return;
                }
                act.getSupportFragmentManager().popBackStack();
            } else if (view == fragment.signUpText) {
                // Pushes another sign-up page on top of the current one.
                SignUpFragment secondFragment = new SignUpFragment();
                FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, secondFragment, true);
            } else if (view == fragment.signUpButton) {
                String eMail = fragment.emailEdit.getText().toString();
                String login = fragment.usernameEdit.getText().toString();
                String password = fragment.passwordEdit.getText().toString();
                String confirmPass = fragment.confirmPassEdit.getText().toString();
                // Checks run in order, and the first failure shows its toast and stops. The email
                // must be non-blank after trim, the login at least 6 characters (so "abcde"
                // fails), the password and confirmation non-empty, and the confirmation equal to
                // the password exactly. The password is not trimmed, so a space counts.
                if (eMail == null || eMail.trim().length() <= 0) {
                    WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.txt_msg_douban_err_imput_name));
                } else if (login == null || login.length() < 6) {
                    WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.login_name_radionet));
                } else if (password == null || password.length() <= 0) {
                    WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.txt_msg_douban_err_imput_pwd));
                } else if (confirmPass == null || confirmPass.length() <= 0) {
                    WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.txt_msg_douban_err_imput_pwd));
                } else if (!confirmPass.equals(password)) {
                    WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.sourcemanage_radionet_pass_noequal));
                } else {
                    boolean newsLetter = fragment.newsletterCheck.isChecked();
                    // If terms or privacy is unchecked the click ends silently, with no toast and
                    // no request.
                    if (fragment.termsCheck.isChecked() && fragment.privacyCheck.isChecked()) {
                        // RegisterResponseHandler ends this progress message on both success and
                        // failure.
                        WAApplication.instance.showMessageOnUi(fragment.activity, true, fragment.resources.getString(R.string.radionet_register));
                        String url = String.format("https://%s/info/partner_v3/user/register", ContentLoader.apiHost);
                        JsonHttpClient client = new JsonHttpClient();
                        RequestParams params = new RequestParams();
                        params.put("email", eMail);
                        params.put("password", password);
                        params.put("login", login);
                        // The newsletter value is sent as the text "true" or "false" from its
                        // checkbox. Data protection and terms of use are always sent as "true",
                        // since the request is only made when both boxes are checked.
                        params.put("newsletter", newsLetter ? "true" : "false");
                        params.put("newsletterhtml", "false");
                        params.put("dataprotect", "true");
                        params.put("termsofuse", "true");
                        params.put("apikey", ContentLoader.apiKey);
                        // PersistentCookieStore keeps the cookies the server sets in the
                        // activity's shared preferences.
                        client.client.setCookieStore(new PersistentCookieStore(fragment.activity));
                        client.post(url, params, new RegisterResponseHandler(this, login, password));
                    }
                }
            }
        }
    }
}
