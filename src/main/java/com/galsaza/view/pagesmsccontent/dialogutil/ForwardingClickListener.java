/*
 * Passes each click on to the wrapped listener, and does nothing when that listener is null.
 */
package com.galsaza.view.pagesmsccontent.dialogutil;

import android.view.View;

/**
 * Безопасная обёртка над View.OnClickListener.
 */
final class ForwardingClickListener implements View.OnClickListener {
    final View.OnClickListener delegate;
    ForwardingClickListener(View.OnClickListener d) { delegate = d; }
    @Override
    public final void onClick(View v) {
        if (delegate != null) delegate.onClick(v);
    }
}
