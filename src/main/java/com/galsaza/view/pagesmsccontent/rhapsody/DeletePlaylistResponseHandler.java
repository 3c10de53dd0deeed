/*
 * Receives the service reply to a playlist delete. On success it posts a DeletePlaylistTask to the
 * fragment's UI handler so the view changes run there. A failure is only passed to the base class.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class DeletePlaylistResponseHandler extends StringResponseHandler
{

    final RhapsodyPlaylistFragment fragment;

    @Override
    public final void onFailure(int i, Header aheader[], byte abyte0[], Throwable throwable)
    {
        super.onFailure(i, aheader, abyte0, throwable);
    }

    @Override
    public final void onSuccess(int i, Header aheader[], byte abyte0[])
    {
        super.onSuccess(i, aheader, abyte0);
        // With no handler on the fragment the success is not applied to the page at all.
        if(fragment.handler != null)
            fragment.handler.post(new DeletePlaylistTask(this));
    }

    DeletePlaylistResponseHandler(RhapsodyPlaylistFragment rhapsodyplaylistfragment)
    {
        fragment = rhapsodyplaylistfragment;
    }
}
