/*
 * Runnable that sets the ContentHost's pauseAllView label from a flag captured at construction.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;

final class PlayAllTextTask implements Runnable {
    PlayAllTextTask(ContentHost contenthost, boolean flag) {
    	this.owner = contenthost;
    	this.playing = flag;
    }

    final ContentHost owner;
    final boolean playing;
    
	@Override
	public final void run() {
        // A true flag selects txt_play_all and false selects txt_pause_all. The flag is fixed when
        // the task is built, so each change needs a new task.
        if(playing)
        {
            owner.pauseAllView.setText(R.string.txt_play_all);
        } else
        {
            owner.pauseAllView.setText(R.string.txt_pause_all);
        }
    }
}
