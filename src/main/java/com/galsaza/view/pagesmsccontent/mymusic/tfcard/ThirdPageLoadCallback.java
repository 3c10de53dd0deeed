/*
 * Receives one page of song lists for TfCardMusicFragment and posts ThirdPageUpdateTask on success
 * or ThirdPageRefreshTask on failure to its handler.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.app.WAApplication;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.service.PagedListCallback;

import java.util.List;

final class ThirdPageLoadCallback
    implements PagedListCallback
{

    final TfCardMusicFragment owner;

    ThirdPageLoadCallback(TfCardMusicFragment tfcardmusicfragment)
    {
        owner = tfcardmusicfragment;
    }

    @Override
    public final void onFailure()
    {
        owner.handler.post(new ThirdPageRefreshTask(this));
        // The message is hidden immediately, not by the posted task.
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(List<ExtraBase> list, int i)
    {
        // Saved before the update task is posted.
        owner.songListPageCount = i;
        if (owner.handler != null)
        {
            owner.handler.post(new ThirdPageUpdateTask(this, list));
        }
    }
}
