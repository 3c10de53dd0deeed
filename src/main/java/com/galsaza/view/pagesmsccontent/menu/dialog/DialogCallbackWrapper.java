/*
 * Relays a message dialog's cancel and confirm callbacks to the wrapped listener and ignores both
 * when no listener was given, which lets DialogHelper.showDialogWithCallback accept null.
 */
package com.galsaza.view.pagesmsccontent.menu.dialog;

import com.galsaza.view.dialog.MessageDialogActionListener;

final class DialogCallbackWrapper implements MessageDialogActionListener
{

    public final void onCancel()
    {
        if(callback != null)
            callback.onCancel();
    }

    public final void onConfirm()
    {
        if(callback != null)
            callback.onConfirm();
    }

    final MessageDialogActionListener callback;
    
    DialogCallbackWrapper(MessageDialogActionListener messagedialogactionlistener)
    {
        callback = messagedialogactionlistener;
    }
}
