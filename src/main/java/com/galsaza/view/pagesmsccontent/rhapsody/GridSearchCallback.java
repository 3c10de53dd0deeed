/*
 * Handles the result of an album-picks request for a RhapsodyPicksGridFragment. On success it
 * hands the list to the fragment's album adapter. On failure it sends the same request again,
 * until three failures in a row, and then shows the empty-search message. Both paths first call
 * showMessageOnUi with false and a null text, so the loading message is dismissed before the
 * outcome is handled.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Album;

import java.util.List;

final class GridSearchCallback
    implements ListCallback<Album>
{

    GridSearchCallback(RhapsodyPicksGridFragment rhapsodygridfragment)
    {
        fragment = rhapsodygridfragment;
        failureCount = 0;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        failureCount++;
        // Errors 1 and 2 resend getAlbumPicks, and error 3 shows the empty message and sends
        // nothing more. The counter belongs to this instance, and only onLoaded resets it.
        if (failureCount >= 3)
        {
            RhapsodyPicksGridFragment.showEmptyMessage(fragment, fragment.resources.getString(R.string.txt_msg_search_empty));
            return;
        } else
        {
            if (fragment.albumsCallback == null)
                fragment.albumsCallback = new GridSearchCallback(fragment);
            MusicServiceApi.getAlbumPicks(fragment.albumsCallback);
            return;
        }
    }

    @Override
    public final void onLoaded(List<Album> list)
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        failureCount = 0;
        fragment.albums = list;
        fragment.albumAdapter.setAlbums(fragment.albums);
    }

    final RhapsodyPicksGridFragment fragment;
    private int failureCount;
}
