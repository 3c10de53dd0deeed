/*
 * Handles every button on RadioLoginFragment, choosing the action by which view was clicked. Back
 * hides the soft keyboard for both text fields and leaves. Skip posts a message through
 * MessageNotifier and pops the back stack. Sign-up opens SignUpFragment. Confirm validates the
 * fields and posts them to the login endpoint, and SignInResponseHandler handles the response with
 * the fragment and the entered name and password.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.os.Message;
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
import com.galsaza.view.pagesmsccontent.radio.adapter.MessageNotifier;

final class LoginClickListener implements View.OnClickListener {
    final RadioLoginFragment parent;

    @Override
    public final void onClick(final View view) {
        if (view == this.parent.backButton) {
            // Focus is cleared and the keyboard hidden for each field in turn. The "input_method"
            // service is the InputMethodManager, and hiding is skipped when no input method is
            // active.
            this.parent.rootView.clearFocus();
            this.parent.nameInput.clearFocus();
            final InputMethodManager inputMethodManager = (InputMethodManager) this.parent.nameInput.getContext().getSystemService("input_method");
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(this.parent.nameInput.getWindowToken(), 0);
            }
            this.parent.passwordInput.clearFocus();
            final InputMethodManager inputMethodManager2 = (InputMethodManager)this.parent.passwordInput.getContext().getSystemService("input_method");
            if (inputMethodManager2 != null && inputMethodManager2.isActive()) {
                inputMethodManager2.hideSoftInputFromWindow(this.parent.passwordInput.getWindowToken(),0);
            }
            // The fragment's goBack selects the first pager tab inside MusicContentPagersActivity
            // and otherwise finishes the activity.
            this.parent.goBack();
        }
        else if (view == this.parent.moreButton) {
            // The more button is hidden in setupViews, and a click on it is ignored.
            return;
        }
        else if (view == this.parent.skipLoginView) {
            final Message message = new Message();
            // Observers of MessageNotifier receive a message whose what is 3. RadioLoginFragment's
            // own update acts only on what 0.
            message.what = 3;
            MessageNotifier.getInstance().dispatch(message);
            // Uses the activity captured in onCreate rather than calling getActivity at click
            // time.
            final FragmentActivity activity = this.parent.hostActivity;
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
        else if (view == this.parent.signupView) {
            final SignUpFragment signUpFragment = new SignUpFragment();
            FragmentNavigator.addFragment(this.parent.getActivity(), R.id.vfrag,
                    signUpFragment, true);
        }
        else if (view == this.parent.confirmButton) {
            final String string = this.parent.nameInput.getText().toString();
            final String string2 = this.parent.passwordInput.getText().toString();
            // The name must keep at least one character after trimming, but the password is
            // checked untrimmed. For example, a name of "  " shows the name toast and stops, while
            // a password of one space goes on to the request.
            if (string != null && string.trim().length() > 0) {
                if (string2 != null && string2.length() > 0) {
                    WAApplication.instance.showMessageOnUi(this.parent.hostActivity, true, this.parent.resources.getString(R.string.pleasewait));
                    // The URL is built on ContentLoader.apiHost over HTTPS. The form carries the
                    // login, password and apikey fields.
                    final String format = String.format("https://%s/info/partner_v3/user/login", ContentLoader.apiHost);
                    final JsonHttpClient jsonHttpClient = new JsonHttpClient();
                    final RequestParams requestParams = new RequestParams();
                    requestParams.put("login", string);
                    requestParams.put("password", string2);
                    requestParams.put("apikey", ContentLoader.apiKey);
                    // A PersistentCookieStore tied to the host activity is set on the client, so
                    // cookies from the login response are kept through that store.
                    final PersistentCookieStore persistentCookieStore = new PersistentCookieStore(this.parent.hostActivity);
                    jsonHttpClient.client.setCookieStore(persistentCookieStore);
                    jsonHttpClient.post(format, requestParams, new SignInResponseHandler(this.parent, string, string2));
                }
                else {
                    // Reached when the name is valid but the password is empty: a toast is shown
                    // and no request is sent.
                    WAApplication.instance.showToast(this.parent.getActivity(), WAApplication.instance.getResources().getString(R.string.txt_msg_douban_err_imput_pwd));
                }
            }
            else {
                // An empty or blank name shows a toast, and the password is not checked.
                WAApplication.instance.showToast(this.parent.getActivity(), WAApplication.instance.getResources().getString(R.string.txt_msg_douban_err_imput_name));
            }
        }
    }

    LoginClickListener(RadioLoginFragment radioLoginFragment) {
        this.parent = radioLoginFragment;
    }
}
