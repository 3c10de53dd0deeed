/*
 * Hosts a GenresFragment whose view mode comes from the launching intent's genre type extra, which
 * is 0 when absent; ClickDispatcher launches it with 3.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.qobuz.genres.GenresFragment;

/**
 * QOBUZ Genre界面
 *
 */
public class QobuzGenresActivity extends FragmentActivity {

	private int 						genreType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.act_qobuz_genres);
        GenresFragment genreFrag = new GenresFragment();
        genreType = this.getIntent().getIntExtra("QobuzGenresActivity genre type", 0);
        // The mode is set before the fragment is added, so it is in place when the fragment is
        // attached.
        genreFrag.setViewMode(genreType);
        FragmentNavigator.addFragment(this, R.id.vfrag_genre_frame, genreFrag, false);
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is reported unhandled without reaching the superclass; other keys go on to
		// it.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return false;
		return super.onKeyDown(keyCode, event);

	}


}
