/*
 * Starts the fetch of the post's detail by its item id, so fragment.item must be set before it
 * runs.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;

import com.galsaza.action.rhapsody.MusicServiceApi;

final class LoadDataRunnable
    implements Runnable
{

    final RhapsodyPostDetailFragment fragment;

    @Override
    public final void run()
    {
        Log.i("RHAPSODY", "2222222");
        // One DetailResultCallback is created lazily and reused on later runs, keeping its count
        // across fetches.
        if(fragment.detailCallback == null)
            fragment.detailCallback = new DetailResultCallback(fragment);
        MusicServiceApi.getPost(fragment.item.id, fragment.detailCallback, true);
    }

    LoadDataRunnable(RhapsodyPostDetailFragment rhapsodypostdetailfragment)
    {
        fragment = rhapsodypostdetailfragment;
    }
}
