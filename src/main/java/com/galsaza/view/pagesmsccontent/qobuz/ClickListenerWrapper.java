/*
 * Forwards a click to the wrapped listener and ignores the click when no listener was given, so
 * DialogHelper can accept a null listener.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;

final class ClickListenerWrapper implements View.OnClickListener {

    final View.OnClickListener listener;

    ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
