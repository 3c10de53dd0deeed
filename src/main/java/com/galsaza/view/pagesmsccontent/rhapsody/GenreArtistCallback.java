/*
 * Receives the top albums of the genre a GenreGridFragment was opened with. Each reply first
 * clears the on-screen message; a success stores the list on the fragment and hands it to the grid
 * adapter.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

final class GenreArtistCallback implements ListCallback {

    GenreArtistCallback(GenreGridFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable throwable) {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        // failureCount counts consecutive errors.
        failureCount++;
        if (failureCount >= 3) {

        }
    }

    @Override
    public final void onLoaded(List objs) {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        // A successful load resets the error count to zero.
        failureCount = 0;
        owner.genres = objs;
        owner.adapter.setAlbums(owner.genres);
    }

    private int failureCount;

    private final GenreGridFragment owner;
}
