/*
 * Receives one page of tracks for TfCardMusicFragment and hands the work to its handler, as a
 * FirstPageUpdateTask on success or a FirstPageRefreshTask on failure.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.model.download.ExtraBase;
import com.galsaza.service.PagedListCallback;

import java.util.List;

final class FirstPageLoadCallback
    implements PagedListCallback
{

    final TfCardMusicFragment owner;

    FirstPageLoadCallback(TfCardMusicFragment tfcardmusicfragment)
    {
        owner = tfcardmusicfragment;
    }

    @Override
    public final void onFailure()
    {
        // Handler is null-checked on this path, as in onSuccess.
        if (owner.handler != null)
        {
            owner.handler.post(new FirstPageRefreshTask(this));
        }
    }

    @Override
    public final void onSuccess(List<ExtraBase> list, int i)
    {
        // Stored before posting, so the update task can compare songPage against the new page
        // count.
        owner.songPageCount = i;
        if (owner.handler != null)
        {
            owner.handler.post(new FirstPageUpdateTask(this, list));
        }
    }
}
