/*
 * Hosts a PlaylistAddFragment built from the SongInfo and track list passed in the launching
 * intent, and adds it to the vfrag_add_frame container during onCreate.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.qobuz.callbacks.PlaylistAddFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * QQOBUZ新增activity
 *
 */
public class TabQobuzMgtActivity extends FragmentActivity {
	
	private SongInfo item = null;
	/**
	 * Overwritten in onCreate by the intent extra, which is null if the extra is missing.
	 */
	private List<DeviceModelBase> tracks = new ArrayList<DeviceModelBase>();

	// create method
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.act_tabqobuz_add2playlist);
		item = (SongInfo) this.getIntent().getSerializableExtra("TabQobuzMgtActivity_data_item");
		// The cast to List<DeviceModelBase> is unchecked, so element types are only checked when
		// entries are read as DeviceModelBase.
		tracks = (List<DeviceModelBase>) this.getIntent().getSerializableExtra("TabQobuzMgtActivity_tracks");
        
        PlaylistAddFragment playlistAddFragment = new PlaylistAddFragment();
        playlistAddFragment.setPlaylist(item);
        playlistAddFragment.setPlaylists(tracks);
        WeakReference<PlaylistAddFragment> pdRef = new WeakReference<PlaylistAddFragment>(playlistAddFragment);
        // The local variable still holds the fragment strongly, so get returns it here.
        FragmentNavigator.addFragment(this, R.id.vfrag_add_frame, pdRef.get(), false);
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is reported unhandled without reaching the superclass; other keys go on to
		// it.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return false;
		return super.onKeyDown(keyCode, event);

	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
