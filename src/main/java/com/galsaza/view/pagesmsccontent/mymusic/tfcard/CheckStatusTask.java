/*
 * Reads the track count at the front of a colon-separated reply. It then either reports an empty
 * card or switches TfCardMusicFragment to the song tab and loads it.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class CheckStatusTask implements Runnable {
    final BrowseCallbackListener listener;
    final String result;

    CheckStatusTask(BrowseCallbackListener browseCallbackListener, String str) {
        this.listener = browseCallbackListener;
        this.result = str;
    }

    @Override
    public final void run() {
        String[] index = "0:0".split(":");
        // The first colon-separated value is the number of tracks found
        index = this.result.split(":");
        // For reply "0:0" the count is 0, so a toast is shown and setLoading(true) is called. For
        // "12:3" the count is 12, so tab 0 is chosen and songs load. A non-numeric first value
        // makes parseInt throw NumberFormatException, and a negative one takes neither branch.
        if (index[0] == null || index[0].trim().length() <= 0 || Integer.parseInt(index[0]) == 0) {
            WAApplication.instance.showToast(this.listener.fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.global_audioplay_tfcard));
            this.listener.fragment.setLoading(true);
        } else if (Integer.parseInt(index[0]) > 0) {
            this.listener.fragment.currentTab = 0;
            TfCardMusicFragment.loadSongs(this.listener.fragment);
        }
    }
}
