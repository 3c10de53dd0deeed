/*
 * Receives the result of deleting the song at a queue position from CurrPlayListActivity. Success
 * posts DeleteSongTask to the activity's handler, so the list is changed on that handler's thread.
 * An error hides the progress message and shows a failure toast.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class DeleteSongCallback implements ResultCallback {

    final CurrPlayListActivity activity;
    final int position;

    DeleteSongCallback(final CurrPlayListActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onSuccess(Map result) {
        activity.handler.post(new DeleteSongTask(DeleteSongCallback.this));
    }

    @Override
    public final void onError(Throwable t) {
        WAApplication.instance.showMessageOnUi(activity, false, null);
        String displayMsg = activity.getString(R.string.txt_msg_delete_song_failed);
        WAApplication.instance.showToast(activity, displayMsg);
    }
}
