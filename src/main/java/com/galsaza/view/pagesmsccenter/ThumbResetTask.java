/*
 * Runnable that puts the normal thumb back on the track seek bar, replacing the enlarged thumb set
 * when a drag starts.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;

final class ThumbResetTask implements Runnable {

    final CreativePlayControlFragment view;

    ThumbResetTask(CreativePlayControlFragment view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.seekTime.setThumb(this.view.resources.getDrawable(R.drawable.creative_thumb_normal));
    }
}
