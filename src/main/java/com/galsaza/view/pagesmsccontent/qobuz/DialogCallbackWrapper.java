/*
 * Forwards confirm and cancel from a MessageDialog to the wrapped listener. When the listener is
 * null, both do nothing, which lets DialogHelper accept a null callback.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.view.dialog.MessageDialogActionListener;

final class DialogCallbackWrapper implements MessageDialogActionListener {

    final MessageDialogActionListener callback;

    DialogCallbackWrapper(MessageDialogActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
