/*
 * Receives one page of albums for TfCardMusicFragment and posts SecondPageUpdateTask on success or
 * SecondPageRefreshTask on failure.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.app.WAApplication;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.service.PagedListCallback;

import java.util.List;

final class SecondPageLoadCallback
    implements PagedListCallback
{

    final TfCardMusicFragment owner;

    SecondPageLoadCallback(TfCardMusicFragment tfcardmusicfragment)
    {
        owner = tfcardmusicfragment;
    }

    @Override
    public final void onFailure()
    {
        owner.handler.post(new SecondPageRefreshTask(this));
        // The progress message is hidden here at once, not inside the posted task.
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(List<ExtraBase> list, int i)
    {
        // Stored before posting, so the update task compares albumPage with it.
        owner.albumPageCount = i;
        if (owner.handler != null)
        {
            owner.handler.post(new SecondPageUpdateTask(this, list));
        }
    }
}
