/*
 * Handler tied to FavoritesFragment that passes every message to the base Handler, whose
 * handleMessage does nothing.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.os.Handler;
import android.os.Message;

final class FavoritesHandler extends Handler
{
    final FavoritesFragment fragment;
    
    FavoritesHandler(final FavoritesFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        super.handleMessage(message);
    }
}
