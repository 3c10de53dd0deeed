/*
 * Click handler that passes each click straight to retry() on its LinkCancelFragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final LinkCancelFragment fragment;

    RetryClickListener(LinkCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.retry();
    }
}
