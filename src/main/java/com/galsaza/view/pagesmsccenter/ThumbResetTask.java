package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;

/**
 * Restores the normal thumb drawable after the enlarged one set when a drag starts.
 */
final class ThumbResetTask implements Runnable {

    final PlayControlFragment3 view;

    ThumbResetTask(PlayControlFragment3 playControlFragment3) {
        this.view = playControlFragment3;
    }

    @Override
    public final void run() {
        this.view.seekTime.setThumb(this.view.resources.getDrawable(R.drawable.creative_thumb_normal));
    }
}
