/*
 * Runs on the activity's handler after a song deletion succeeded. If the deleted row matches the
 * track now playing by creator, album and title, it first advances the device queue so playback
 * moves off that song. It then removes the row from the local list, rebinds the adapter, selects
 * the playing item and shows or hides the empty view.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.QueueUtils;

final class DeleteSongTask implements Runnable {

    final DeleteSongCallback callback;

    DeleteSongTask(final DeleteSongCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean isSame = false;
        // Every field compared below must be non-null first, since equals is called on the current
        // track's strings.
        isSame = WAApplication.instance.activeDevice.playerStatus.currentTrack != null && WAApplication.instance.activeDevice.playerStatus.currentTrack.creator != null
                && WAApplication.instance.activeDevice.playerStatus.currentTrack.album != null && WAApplication.instance.activeDevice.playerStatus.currentTrack.title != null
                && callback.activity.playList != null && callback.activity.playList.get(callback.position) != null
                && callback.activity.playList.get(callback.position).creator != null && callback.activity.playList.get(callback.position).album != null
                && callback.activity.playList.get(callback.position).title != null;
        if (isSame) {
            if (WAApplication.instance.activeDevice.playerStatus.currentTrack.creator.equals(callback.activity.playList.get(callback.position).creator)
                    && WAApplication.instance.activeDevice.playerStatus.currentTrack.album.equals(callback.activity.playList.get(callback.position).album)
                    && WAApplication.instance.activeDevice.playerStatus.currentTrack.title.equals(callback.activity.playList.get(callback.position).title)) {
                int next_index = -1;
                int cur_index = 0;

                int trac_count = callback.activity.playList.size();
                // With zero or one track there is nothing to move to, so next_index stays -1 and
                // the queue is left alone.
                if (trac_count <= 0) {
                    next_index = -1;
                    cur_index = 0;
                } else if (trac_count == 1) {
                    next_index = -1;
                    cur_index = 0;
                } else {
                    // Deleting the last of several tracks wraps around: with 5 tracks and position
                    // 4, next is 0 and the index sent is 0. With position 2, next is 3 and the
                    // index sent is 2.
                    if (callback.position == trac_count - 1) {
                        next_index = 0;
                        cur_index = 0;
                    } else {
                        next_index = callback.position + 1;
                        cur_index = callback.position;
                    }
                }

                if (next_index >= 0) {
                    try {
                        // The source type of the track that will play next goes with cur_index.
                        // Failures are only printed, so the local removal still happens.
                        QueueUtils.advanceQueue(callback.activity.playList.get(next_index).sourceType, cur_index);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }
        }
        WAApplication.instance.showMessageOnUi(callback.activity, false, null);
        try {
            String displayMsg = callback.activity.getString(R.string.txt_msg_delete_song_success);
            WAApplication.instance.showToast(callback.activity, displayMsg);
            callback.activity.playList.remove(callback.position);
            // Setting the adapter again makes the list redraw from the shortened playList.
            callback.activity.listView.setAdapter(callback.activity.adapter);

            // 选中正在播放的指定的集合位置
            int posit = callback.activity.indexOfItem(WAApplication.instance.activeDevice.playerStatus.getAlbumCover());
            callback.activity.listView.setSelection(posit);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // The empty view follows the list size even when a step in the block above threw.
        if (callback.activity.playList.size() <= 0) {
            callback.activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            callback.activity.emptyView.setVisibility(View.GONE);
        }
    }
}
