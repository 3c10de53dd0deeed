/*
 * Handles the answer to removing one track from a playlist shown by DeezerPlaylistFragment. A
 * non-null result is shown as a toast of its description. When a track was given, every adapter
 * entry with that track's id is dropped, the duration text is rebuilt from the remaining tracks,
 * and the playlist is requested again by its subtitle with no callback. Errors call requestItem
 * again with itemId up to three times, then log and request the Deezer user info.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.List;

final class RemoveFromPlaylistCallback implements ResultCallback
{

    public RemoveFromPlaylistCallback(DeezerPlaylistFragment deezerplaylistfragment, String s, DeezerItem deezeritem)
    {
        playlistDetail = deezerplaylistfragment;
        retryCount = 0;
        itemId = s;
        track = deezeritem;
    }

    @Override
    public final void onError()
    {
        retryCount++;
        if(retryCount <= 3)
        {
            // With an empty itemId a failure still counts toward the three retries, but nothing is
            // sent.
            if(!StringUtils.isEmpty(itemId))
                DeezerClient.requestItem(itemId, this);
            return;
        } else
        {
            Log.i("Deezer", "FragDeezerPlaylistDetail\u4e2doptionRemoveFromPlaylist\u5931\u8d25\u8d85\u8fc73\u6b21");
            DeezerPlaylistFragment deezerplaylistfragment = playlistDetail;
            DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(deezerplaylistfragment));
            return;
        }
    }

    @Override
    public final void onSuccess(Object result)
    {
        result = (DeezerItem)result;
        if(result != null)
        {
            // A success resets the count, so a later failure gets three fresh retries.
            retryCount = 0;
            WAApplication.instance.showToast(playlistDetail.getActivity(), ((DeezerItem) (result)).description);
            if(track != null)
            {
                List list = playlistDetail.playlistAdapter.getTracks();
                if(list != null && list.size() != 0)
                {
                    // Walks backwards so removing index i leaves the lower indexes unchanged, and
                    // null entries are skipped. For ids [x, y, x] and track x, the list ends as
                    // [y].
                    for(int i = list.size() - 1; i >= 0; i--)
                    {
                        if(list.get(i) != null && ((DeezerItem)list.get(i)).id.equals(track.id))
                            list.remove(i);
                    }

                    playlistDetail.playlistAdapter.setTracks(list);
                    // Rebuilt from getTracks after setTracks, so the text reflects the list after
                    // removal.
                    playlistDetail.playlistInfo.setText(playlistDetail.buildDurationText(playlistDetail.playlistAdapter.getTracks()));
                    // The reload happens only when the list was non-empty before removal.
                    DeezerClient.requestItem(playlistDetail.currentEntry.subtitle, null);
                }
            }
        }
    }

    final DeezerPlaylistFragment playlistDetail;
    private String itemId;
    private int retryCount;
    private DeezerItem track;
}
