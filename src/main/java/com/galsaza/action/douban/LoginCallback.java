/*
 * Maps the service's completion callbacks onto a LoginListener: onStart is reported as login
 * success and onStop as failure. The listener may be null.
 */
package com.galsaza.action.douban;

import com.galsaza.service.CompletionCallback;

final class LoginCallback implements CompletionCallback {
    final LoginRequester owner;
    final LoginListener callback;

    LoginCallback(LoginRequester owner, LoginListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onStart() {
        if (this.callback != null) {
            this.callback.onSuccess();
        }

    }

    @Override
    public final void onStop() {
        if (this.callback != null) {
            this.callback.onFailure();
        }
    }
}
