/*
 * Passes cancel and confirm events to the wrapped action listener. Either event is dropped without
 * effect when the wrapped listener is null.
 */
package com.galsaza.view.pagesmsccontent.dialogutil;

/**
 * Обёртка вокруг MessageDialogActionListener.
 */
final class ForwardingDialogListener implements com.galsaza.view.dialog.MessageDialogActionListener {
    final com.galsaza.view.dialog.MessageDialogActionListener delegate;
    ForwardingDialogListener(com.galsaza.view.dialog.MessageDialogActionListener d) { delegate = d; }
    @Override
    public final void onCancel() { if (delegate != null) delegate.onCancel(); }
    @Override
    public final void onConfirm() { if (delegate != null) delegate.onConfirm(); }
}
