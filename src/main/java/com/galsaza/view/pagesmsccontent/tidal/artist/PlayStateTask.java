/*
 * Runnable that sets the host's play button background from a playback state string.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;

final class PlayStateTask
	implements Runnable
{

	PlayStateTask(TidalMyMusicFragment tidalmymusicfragment, String s)
	{
		host = tidalmymusicfragment;
		state = s;
	}

	@Override
	public final void run()
	{
		// STOPPED and PAUSED_PLAYBACK both get the pause drawable, PLAYING gets the play drawable,
		// and any other value leaves the background unchanged; a null state throws at equals.
		if (state.equals("STOPPED"))
		{
			host.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
			return;
		}
		if (state.equals("PLAYING"))
			host.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
		else
		if (state.equals("PAUSED_PLAYBACK"))
		{
			host.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
			return;
		}
	}

	final TidalMyMusicFragment host;
	final String state;
}
