/*
 * Posted after a successful add to favorites; it toasts the artist name, a space, then the
 * added_to_favorites string in lower case.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

/**
 * Toast notification for successful add-to-collection operation.
 */
final class ShowAddedToastTask implements Runnable {
    final FavoriteResultCallback owner;

    ShowAddedToastTask(FavoriteResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // toLowerCase() with no argument uses the default locale, so the suffix casing follows the
        // device language.
        WAApplication.instance.showToast(
                owner.fragment.getActivity(),
                owner.fragment.artist.artistName + " " +
                owner.fragment.resources.getString(R.string.added_to_favorites).toLowerCase()
        );
    }
}
