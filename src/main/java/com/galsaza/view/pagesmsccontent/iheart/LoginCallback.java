/*
 * Receives the result of the credential login that SignUpCallback.onError starts with the
 * fragment's loginCallback. On failure it logs and clears the wait message. On success it hands
 * the result to LoginResultRunnable on the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.util.Log;

import com.galsaza.action.iheart2.IHeartLoginListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.ContentHolder;

final class LoginCallback
        implements IHeartLoginListener {
    final SignUpFragment fragment;

    LoginCallback(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Log.i("IHEART_NEW", "从盒子登录失败！！！");
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(ContentHolder contentHolder) {
        // With no handler the result is dropped and the wait message is left as it is.
        if (this.fragment.handler == null) {
            return;
        }
        this.fragment.handler.post(new LoginResultRunnable(this, contentHolder));
    }
}
