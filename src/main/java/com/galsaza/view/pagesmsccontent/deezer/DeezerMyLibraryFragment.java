/*
 * Shows the Deezer library as a fixed menu of six rows and finds the matching sub-entries in the
 * library item. setLibraryEntry stores the item. When that item has no page items yet, onResume
 * requests it by subtitle and passes both the item returned at once and the callback's later
 * result to parseLibrary. parseLibrary assigns each page item to a field by a substring of its id.
 * LibraryItemClickListener then opens a child fragment only for rows whose field is set.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Deezer我的列表
 */
public final class DeezerMyLibraryFragment extends TrackListFragment {
    View headerView;
    Button backButton, moreButton;
    
    private TextView titleText = null;
    
    private DeezerMenuAdapter libraryAdapter = null;
    
    // 获取library entry
    // 轨迹 | 专辑 | 艺术家 | 播放列表 | 电台 | 历史记录
    DeezerItem libraryEntry = null;
    /**
     * Each of these stays null until parseLibrary finds a page item whose id contains its key.
     * Tapping a row whose entry is still null does nothing.
     */
    DeezerItem tracksEntry = null;
    DeezerItem playlistsEntry = null;
    DeezerItem albumsEntry = null;
    DeezerItem artistsEntry = null;
    DeezerItem programsEntry = null;
    DeezerItem historyEntry = null;

    private View.OnClickListener clickListener = new LibraryClickListener(this);
    /**
     * Created on the first onResume that needs a request and reused afterwards, so its retry count
     * carries over between resumes.
     */
    LibraryEntryCallback entryCallback = null;
    
	@Override
	public final void setupViews() {
		headerView = rootView.findViewById(R.id.vheader);
		headerView.setVisibility(View.VISIBLE);
		
        titleText = (TextView) rootView.findViewById(R.id.vtitle);
        titleText.setText(resources.getString(R.string.my_library).toUpperCase());
        backButton = (Button)rootView.findViewById(R.id.vback);
        moreButton = (Button)rootView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        
        style(rootView);
        
        listView = (PTRListView) rootView.findViewById(R.id.vlist);
    	listView.getRefreshableView().setDivider(null);
    	
    	// The row order must match the indexes in LibraryItemClickListener: 0 tracks, 1 playlists,
    	// 2 albums, 3 artists, 4 mixes, 5 history.
    	List<String> data = new ArrayList<String>();
    	data.add(resources.getString(R.string.favorite_tracks));
    	data.add(resources.getString(R.string.favorite_playlists));
    	data.add(resources.getString(R.string.favorite_albums));
    	data.add(resources.getString(R.string.favorite_artists));
    	data.add(resources.getString(R.string.my_mixes));
    	data.add(resources.getString(R.string.history));
    	
    	libraryAdapter = new DeezerMenuAdapter();
    	libraryAdapter.setItems(data);
    	listView.setAdapter(libraryAdapter);
	}
	
	@Override
    public final void setupListeners() {
		backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
		
		listView.setOnItemClickListener(new LibraryItemClickListener(this));
	}
	
    /**
     * A null or empty item only calls showMessageOnUi and keeps the entries found earlier.
     * Otherwise the item becomes libraryEntry and each page item is matched on its lower-cased id,
     * first match wins. For example, an id "user.Library.Albums" lower-cases to contain
     * "library.albums" and sets albumsEntry. Fields with no match keep their earlier values.
     */
    void parseLibrary(DeezerItem item) {
    	if (item == null || item.page == null || item.page.items == null || item.page.items.size() == 0) {
    		WAApplication.instance.showMessageOnUi(getActivity(),false, null);
			return;
		}
    	
    	libraryEntry = item;
    	for (int i=0; i<item.page.items.size(); i++) {
    		DeezerItem entry = item.page.items.get(i);
    		if (entry == null) {
    			continue;
    		}
    		
    		if (entry.id.toLowerCase().contains("library.tracks")) {
    			tracksEntry = entry;
    		}
    		else if (entry.id.toLowerCase().contains("library.playlists")) {
    			playlistsEntry = entry;
    		}
    		else if (entry.id.toLowerCase().contains("library.albums")) {
    			albumsEntry = entry;
    		}
    		else if (entry.id.toLowerCase().contains("library.artists")) {
    			artistsEntry = entry;
    		}
    		else if (entry.id.toLowerCase().contains("library.programs")) {
    			programsEntry = entry;
    		}
    		else if (entry.id.toLowerCase().contains("library.history")) {
    			historyEntry = entry;
    		}
    	}
    	
    	WAApplication.instance.showMessageOnUi(getActivity(),false, null);
    }
    
    /**
     * Ignores null. It replaces the stored entry only when there is none yet or the subtitle
     * differs, so the same subtitle keeps the old item along with any page items already loaded.
     */
    public final void setLibraryEntry(DeezerItem item) {
        if (item != null && (libraryEntry == null || libraryEntry.subtitle.equals(item.subtitle) == false)) {
            libraryEntry = item;
        }
    }
    
    @Override
    public final void applyTheme() {
    	
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(this.rootView == null) {
        	this.rootView = inflater.inflate(R.layout.frag_rhapsody_listview, null);
            setupViews();
            setupListeners();
        }

        return this.rootView;
    }
    
    @Override
    public final void onResume() {
    	super.onResume();
		// Requests only while the stored entry has no page items, so an entry that is already
		// loaded isn't fetched again on each resume.
		if (libraryEntry != null && (libraryEntry.page == null || libraryEntry.page.items == null || libraryEntry.page.items.size() == 0)) {
        	if (entryCallback == null) {
        		entryCallback = new LibraryEntryCallback(this);
        	}
	        showLoadingDelayed(resources.getString(R.string.loading), 15000L);
	        DeezerItem item = DeezerClient.requestItem(libraryEntry.subtitle, entryCallback);
	        // The item returned at once is parsed right away; a null one only calls
	        // showMessageOnUi. The callback may deliver the remote result later.
	        parseLibrary(item);
    	}
    }
}
