/*
 * Shows a list of top tracks so the user can pick one as alarm music inside an alarm music picker
 * activity. With no category set it requests the overall top 100 tracks; with a category it
 * requests the top tracks of that category's first sub-category. Either result reaches the adapter
 * through a load callback. A track click hands the track to selectAlarmTrack, which publishes it
 * as the alarm source and closes the activity. The scroll position is saved in onPause and
 * restored in onResume, and a fragment-hide menu event triggers an adapter refresh on the handler.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.rhapsody.PageLoadListener;
import com.galsaza.rhapsody.TrackAdapter;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.model.rhapsody.TrackNode;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.teleal.cling.support.c.a.e.MediaResource;

public final class RhapsodyAlarmSelectFragment extends RhapsodyContentFragment {
    /**
     * Optional category. When it is null, onActivityCreated loads the overall top tracks;
     * otherwise the id of its first sub-category drives the genre request.
     */
    TrackNode category;
	PageLoadListener adapterListener;
    TrackAdapter listAdapter;
    TrackLoadCallback albumCallback;
    /**
     * Tracks already on hand. When this list is non-empty, onActivityCreated gives it to the
     * adapter instead of requesting again.
     */
    List<Track> featuredItems;

	public RhapsodyAlarmSelectFragment() {
        this.featuredItems = null;
        this.category = null;
        // Called by the adapter when a page of tracks arrives. position picks the one track that
        // the option state and the follow-up loads are built from.
        this.adapterListener = new PageLoadListener() {
            @Override
            public final void onPageLoaded(int position, List<Track> tracks) {
                // A null or empty page changes nothing, which also keeps tracks.get(position) from
                // running on an empty list.
                if((tracks != null)&&(tracks.size() != 0)) {
                    List<AlbumInfo> mediaItems = new ArrayList<AlbumInfo>();
                    for(Track track: tracks) {
                        mediaItems.add(RhapsodyMediaItem.fromTrack(track));
                    }
                    RhapsodyAlarmSelectFragment.this.showSongs(mediaItems, position);
                    // Each option entry's visibility changes only while the fragment is active;
                    // showOptions then redraws the options from optionItems.
                    if(RhapsodyAlarmSelectFragment.this.isActive()) {
                        RhapsodyAlarmSelectFragment.this.optionItems.get(2).visible = true;
                    }
                    // The favorite, track, queue and info steps all use tracks.get(position), so
                    // position must be a valid index into this page.
                    RhapsodyAlarmSelectFragment.this.updateTrackFavoriteState(tracks.get(position));
                    RhapsodyAlarmSelectFragment.this.loadTracks(tracks.get(position));
                    RhapsodyAlarmSelectFragment.this.updateTrackQueueState(tracks.get(position));
                    RhapsodyAlarmSelectFragment.this.loadTrackInfo(tracks.get(position));
                    RhapsodyAlarmSelectFragment.this.updateSonglistMenuState();
                    if(RhapsodyAlarmSelectFragment.this.isActive()) {
                        RhapsodyAlarmSelectFragment.this.optionItems.get(9).visible = true;
                    }
                    if(RhapsodyAlarmSelectFragment.this.isActive()) {
                        RhapsodyAlarmSelectFragment.this.optionItems.get(10).visible = true;
                    }
                    if(RhapsodyAlarmSelectFragment.this.isActive()) {
                        RhapsodyAlarmSelectFragment.this.optionItems.get(13).visible = false;
                    }
                    if(RhapsodyAlarmSelectFragment.this.isActive()) {
                        RhapsodyAlarmSelectFragment.this.optionItems.get(14).visible = false;
                    }
                    RhapsodyAlarmSelectFragment.this.showOptions(RhapsodyAlarmSelectFragment.this.contentView);
                }
            }
        };
        this.genreCallback = null;
        this.scrollPosition = 0;
        this.scrollOffset = 0;
	}

    /**
     * First visible row and its top pixel offset, captured in onPause and restored in onResume.
     */
    int scrollPosition;
    int scrollOffset;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and reused when the fragment is shown again, so setup and
        // theming run only on first creation.
        if(this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.frag_rhapsody_listview, null);
            this.setupViews();
            // The item click listener is attached here directly; it is the same listener that
            // setupListeners attaches.
            this.listView.setOnItemClickListener(new TopTracksItemClickListener(this));
            super.applyTheme();
        }
        return this.contentView;
    }

    // Stores the chosen track as the alarm source and closes the picker
    static void selectAlarmTrack(RhapsodyAlarmSelectFragment fragment, org.teleal.cling.support.c.a.b.d.SourceItemBase track, int position) {
        MediaResource alarmItem = new MediaResource();
        alarmItem.searchUrl = track.searchUrl;
        // lastPlayIndex is one-based: a click on position 0 stores 1, and position 4 stores 5.
        alarmItem.lastPlayIndex = position + 1;
        KeyValueItem sourceItem = new KeyValueItem("Rhapsody", alarmItem);
        sourceItem.setTitle(track.name);
        // The cast requires the fragment to be attached to an AlarmMusicSelectActivity. Alarm
        // listeners are notified of the new source before that activity is finished.
        AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) fragment.getActivity();
        PlayerNotifier.getInstance().alarmContextChanged(sourceItem);
        activity.finish();
    }
    
    @Override
    public final void setupViews() {
        this.listView = ((PTRListView)this.contentView.findViewById(R.id.vlist));
        this.style(this.contentView);
        // The adapter receives featuredItems and the page listener before it is set on the list,
        // so the first page notification already reaches adapterListener.
        this.listAdapter = new TrackAdapter(this);
        this.listAdapter.setTracks(this.featuredItems);
        this.listAdapter.setPageListener(this.adapterListener);
        this.listView.setAdapter(this.listAdapter);
        this.listView.getRefreshableView().setDivider(new ColorDrawable(this.resources.getColor(R.color.vlist_sperator_gray)));
        // A divider height of 0 hides the gray divider drawable set on the line before.
        this.listView.getRefreshableView().setDividerHeight(0);
    }

    public final void setCategory(TrackNode category) {
        this.category = category;
    }
    
    @Override
    public final void setupListeners() {
        this.listView.setOnItemClickListener(new TopTracksItemClickListener(this));
    }

    @Override
    public final void applyTheme()  {
        super.applyTheme();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // There are three cases. With no category, the overall top tracks load. With a category
        // that has at least one sub-category, that genre's top tracks load. With a null or empty
        // sub-category list, nothing loads.
        if(this.category == null) {
            if((this.featuredItems == null)||(this.featuredItems.size() == 0)) {
                String loadingText = this.resources.getString(R.string.loading);
                this.showLoadingToast(loadingText, 5000L);
                // The callback is created once and reused on later calls.
                if(this.genreCallback == null) {
                    this.genreCallback = new TrackLoadRetryCallback(this);
                }
                // Requests 100 tracks; the loading toast shown just before lasts 5000 ms.
                MusicServiceApi.getTopTracks(100, this.genreCallback);
            }
            else {
                this.listAdapter.setTracks(this.featuredItems);
            }
        }
        else if((this.category.categories != null)&&(this.category.categories.size() > 0)) {
            if((this.featuredItems == null)||(this.featuredItems.size() == 0)) {
                String loadingText = this.resources.getString(R.string.loading);
                this.showLoadingToast(loadingText, 5000L);
                if(this.albumCallback == null) {
                    this.albumCallback = new TrackLoadCallback(this);
                }
                MusicServiceApi.getGenreTopTracks(this.category.categories.get(0).id, this.albumCallback);
            }
            else {
                this.listAdapter.setTracks(this.featuredItems);
            }
        }
    }

    TrackLoadRetryCallback genreCallback;

    @Override
    public final void onPause() {
        super.onPause();
        // Example: if row 12 is first visible and its top sits at -30 px, onResume calls
        // setSelectionFromTop(12, -30) and the same part of row 12 is back at the top. An empty
        // list has no child 0, so the offset falls back to 0.
        this.scrollPosition = this.listView.getRefreshableView().getFirstVisiblePosition();
        View firstItem = this.listView.getRefreshableView().getChildAt(0);
        this.scrollOffset = (firstItem==null)?0:firstItem.getTop();
    }
    @Override
    public final void onResume() {
        super.onResume();
        this.listView.getRefreshableView().setSelectionFromTop(this.scrollPosition, this.scrollOffset);
    }
    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        if((data instanceof MenuEvent)&&(((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE)) {
            // Posting defers the adapter refresh to the handler's queue rather than running it
            // inside the observer call.
            handler.post(new NotifyDataSetChangedRunnable(this));
        }
    }
}
