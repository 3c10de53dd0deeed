/*
 * Runnable for a failed favorites lookup. If the fragment is still loaded, it treats the item as
 * not a favorite, hides the loading message and shows the options.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.app.WAApplication;

final class FavoritesFailedTask implements Runnable {
    final FavoritesCallback callback;

    FavoritesFailedTask(FavoritesCallback owner) {
        this.callback = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.callback.fragment.loaded) {
            this.callback.fragment.isFavorite = false;
            WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
            this.callback.fragment.showOptions(this.callback.fragment.contentView);
        }
    }
}
