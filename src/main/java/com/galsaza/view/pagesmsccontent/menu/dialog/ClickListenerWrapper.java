/*
 * Passes a view click on to the wrapped listener and skips the call when that listener is null, so
 * DialogHelper.showDialog can take a null listener.
 */
package com.galsaza.view.pagesmsccontent.menu.dialog;

import android.view.View;

final class ClickListenerWrapper
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        if(listener != null)
            listener.onClick(view);
    }

    final android.view.View.OnClickListener listener;

    ClickListenerWrapper(android.view.View.OnClickListener onclicklistener)
    {
        listener = onclicklistener;
    }
}
