/*
 * Holds a reference to its PurchasesFragment and passes each message straight to the base Handler
 * without handling it further.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.os.Handler;
import android.os.Message;

final class PurchasesHandler extends Handler {
    final PurchasesFragment owner;

    PurchasesHandler(PurchasesFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
