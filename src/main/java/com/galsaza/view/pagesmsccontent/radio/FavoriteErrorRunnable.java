/*
 * Posted on the fragment's handler when HeartToggleCallback reports failure. It hides the loading
 * message first, then shows a toast with the error string. isFavorite and the heart drawable stay
 * as they were.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavoriteErrorRunnable implements Runnable {
    final HeartToggleCallback outer;

    FavoriteErrorRunnable(HeartToggleCallback parent) {
        outer = parent;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(outer.outer.getActivity(), false, null);
        WAApplication.instance.showToast(outer.outer.getActivity(), outer.outer.resources.getString(R.string.sourcemanage_tidal_018));
    }
}
