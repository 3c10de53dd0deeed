/*
 * Screen that lists the user's Tidal playlists so that the item passed in the ADD_TO_PLAYLIST
 * intent extra can be added to one. onResume clears the cached lists, shows a wait message with a
 * 15-second auto-dismiss and requests favourite playlists. TidalLoadCallback then requests the
 * user's own playlists, and TidalMergeCallback joins both lists, filters them and posts an adapter
 * update through the handler. Tapping a row stores the selection and starts the add chain through
 * playlistCallback and addCallback. Those callbacks read and write this activity's package-private
 * fields, so the fields are state shared with them.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import config.ThemeColors;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.FavoriteCallback;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalPlaylistAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.NamedEntry;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.model.tidal.TidalTrackItem;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.view.theme.DefaultViewStyler;
import com.galsaza.view.theme.ViewStyler;

import java.util.ArrayList;
import java.util.List;

public class TabTidalMgtActivity extends Activity implements ViewStyler {

	private Button backButton = null;
	private Button moreButton = null;
	private TextView titleView = null;
	ListView listView = null;
	TextView emptyView = null;
	
    List<NamedEntry> items = null;
    AlbumInfo playlistItem = null;
    TidalUserInfo accountInfo = null;
    
    TidalPlaylistAdapter adapter = null; 
	Handler handler = null;

    /**
     * Favourite playlists from the first request, set by TidalLoadCallback and reset to null on
     * each resume.
     */
    List<TidalMediaItem> playlists = null;
    /**
     * User playlists from the second request, set by TidalMergeCallback.
     */
    List<TidalMediaItem> userPlaylists = null;
	Resources resources = null;
	
	/**
	 * Selection fields written by TidalItemClickListener before addToSelectedPlaylist runs;
	 * readers cast selectedItem to TidalTrackItem.
	 */
	int selectedType = 0;
	int selectedPosition = 0;
	TidalMediaItem selectedItem = null;
    RelativeLayout contentLayout;

	/**
	 * Each callback is built once per activity instance and holds it, so every request reports
	 * back to this same activity.
	 */
	FavoriteCallback playlistCallback = new TidalPlaylistCallback(this);
	
	FavoriteCallback addCallback = new TidalAddCallback(this);
	
    ListCallback loadCallback = new TidalLoadCallback(this);
    
    ListCallback mergeCallback = new TidalMergeCallback(this);    

	
	public TabTidalMgtActivity() {
		super();
		// The Handler is created in the constructor, so it is bound to the constructing thread's
		// looper, the main thread for an Activity, before any callback can post to it.
		handler = new Handler();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {				
		super.onCreate(savedInstanceState);							
		setContentView(R.layout.act_tabtidal_add2playlist);
		resources = WAApplication.instance.getResources();
		contentLayout = ((RelativeLayout)findViewById(R.id.vcontent));
		backButton = (Button)findViewById(R.id.vback);
		moreButton = (Button)findViewById(R.id.vmore);
		titleView = (TextView)findViewById(R.id.vtitle);
		listView = (ListView)findViewById(R.id.vlist);
		emptyView = (TextView)findViewById(R.id.vempty);
		
		titleView.setText(resources.getString(R.string.favourite_playlist).trim().toUpperCase());		
		moreButton.setVisibility(View.INVISIBLE);
		style(contentLayout);
		
		// The item to add, read from the launching intent; TidalPlaylistCallback sends its songId.
		playlistItem = (AlbumInfo)getIntent().getSerializableExtra("ADD_TO_PLAYLIST");		
		adapter = new TidalPlaylistAdapter(this.getApplicationContext());		
		TidalAccount.getInstance();
		// Supplies userId and sessionId for every request, and onResume dereferences it, so an
		// active login must exist when this screen opens.
		accountInfo = TidalAccount.getActiveLoginStatus();
				
		backButton.setOnClickListener(new TidalBackClickListener(this));
		listView.setOnItemClickListener(new TidalItemClickListener(this));
		listView.setBackgroundColor(ThemeColors.background);
		
	}
	
	@Override
	protected void onResume() {		
		super.onResume();
		// Both caches are cleared so a resumed screen reflects the new load and not lists from an
		// earlier visit.
		playlists = null;
		userPlaylists = null;
		
		WAApplication.instance.showMessageOnUi(this, true, WAApplication.instance.getResources().getString(R.string.pleasewait));
		// Hides the wait message after 15000 ms even if no callback arrives.
		handler.postDelayed(new TidalDismissRunnable(this), 15000);			
    	emptyView.setVisibility(View.GONE);
    	
    	// First request of the load chain; loadCallback receives the favourite playlists and
    	// issues the second request.
    	TidalApi.getUserFavoritesPage(accountInfo.userId, "playlists", accountInfo.sessionId, "320x214", 20, loadCallback);						
		
	}		

    /**
     * Shows the wait message with its own 15-second dismiss, then queries TidalApi with the
     * selected item's fields; playlistCallback receives a playlist id and performs the add.
     */
    static void addToSelectedPlaylist(TabTidalMgtActivity activity) {
        WAApplication.instance.showMessageOnUi(activity, true, activity.resources.getString(R.string.pleasewait));
        activity.handler.postDelayed(new TidalDismissDialogRunnable(activity), 15000);

        TidalApi.getSearchSuggestions("playlists", ((TidalTrackItem) activity.selectedItem).artistName, activity.selectedType, activity.selectedItem.track, activity.playlistCallback);
    }

    // Keeps only the entries whose type is "USER".
    static List<TidalMediaItem> filterUserPlaylists(List<TidalMediaItem> list) {
        List<TidalMediaItem> playlistItems = new ArrayList<TidalMediaItem>();
        int count = list.size();

        for (int itemIndex=0; itemIndex<count; itemIndex++) {
            TidalMediaItem item = list.get(itemIndex);
            // Compares albumName case-insensitively by upper-casing both sides. Every item must be
            // a TidalTrackItem with a non-null albumName. Input order is kept, and an empty input
            // gives an empty list.
            if (((TidalTrackItem) item).albumName.toUpperCase().equals("USER".toUpperCase()))
                playlistItems.add(item);
        }
        return playlistItems;
    }

    /**
     * The update is posted to the handler so it runs on the main thread; if the adapter or handler
     * is null, only the wait message is hidden and the list stays unchanged.
     */
    static void showPlaylists(TabTidalMgtActivity activity, List<TidalMediaItem> list) {
        if (activity.adapter == null) {
            WAApplication.instance.showMessageOnUi(activity, false, null);
        } else if (activity.handler == null) {
            WAApplication.instance.showMessageOnUi(activity, false, null);
        } else {
            activity.handler.post(new AdapterUpdateTask(activity, list));
        }
    }
	
    @Override
    public final void style(View view) {        
        DefaultViewStyler styler = new DefaultViewStyler();
        styler.style(view);
        // onCreate calls style only after moreButton is assigned, which this line depends on.
        moreButton.setBackgroundResource(R.drawable.select_icon_mymusic_edit_add);        
    }

}
