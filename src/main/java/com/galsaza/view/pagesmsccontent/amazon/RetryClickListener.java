/*
 * Retry handler: resets both callbacks' retry counters, then calls refreshStatus(true), which
 * repeats the presence checks and chooses the token or text path.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final AmazonLoginFailedFragment fragment;

    RetryClickListener(AmazonLoginFailedFragment arg) {
        this.fragment = arg;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.loginAction.resetRetryCount();
        this.fragment.retryHandler.resetRetryCount();
        this.fragment.refreshStatus(true);
    }
}
