/*
 * Lists an artist's tracks passed to setTracks and starts playback or an alarm choice when a row
 * is tapped. The view and adapter are built once, and the adapter exists only if tracks were
 * non-empty at that time. The list's scroll spot is saved in onPause and restored in onResume.
 * When the fragment receives a fragment-hide menu event, it posts an adapter refresh to its
 * handler.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.rhapsody.PageLoadListener;
import com.galsaza.rhapsody.TrackAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.Track;

import java.util.List;
import java.util.Observable;

public final class ArtistTracksFragment extends RhapsodyContentFragment {
   Artist artist;
   List<Track> tracks = null;
   TrackAdapter adapter = null;
   /**
    * Created with the fragment so that it exists before setupViews hands it to the adapter.
    */
   PageLoadListener loadCallback = new TracksLoadCallback(this);
   /**
    * Saved scroll spot: savedFirstPosition is the position of the first visible row and
    * savedTopOffset is its top pixel offset. Both are written in onPause and applied in onResume.
    */
   int savedFirstPosition = 0;
   int savedTopOffset = 0;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (this.contentView == null) {
         this.contentView = inflater.inflate(com.galsaza.MusicMecca.R.layout.frag_rhapsody_listview, null);
         this.setupViews();
         this.setupListeners();
      }

      return this.contentView;
   }

   @Override
   public final void setupViews() {
      this.listView = (PTRListView)this.contentView.findViewById(com.galsaza.MusicMecca.R.id.vlist);
      this.listView.getRefreshableView().setDivider(new ColorDrawable(this.resources.getColor(com.galsaza.MusicMecca.R.color.percent_40_white)));
      this.listView.getRefreshableView().setDividerHeight(2);
      this.style(this.contentView);
      if (this.tracks != null && this.tracks.size() > 0) {
         this.adapter = new TrackAdapter(this);
         this.adapter.setEnabled(this.alarmMode);
         this.adapter.setTracks(this.tracks);
         this.adapter.setPageListener(this.loadCallback);
         this.listView.setAdapter(this.adapter);
      }
   }

   @Override
   public final void setupListeners() {
      this.listView.setOnItemClickListener(new TrackItemClickListener(this));
   }

   @Override
   public final void applyTheme() {
   }

   public final void setArtist(Artist artist) {
      this.artist = artist;
   }

   public final void setTracks(List<Track> tracks) {
      this.tracks = tracks;
   }

   @Override
   public final void update(Observable observable, Object data) {
      super.update(observable, data);
      if (data instanceof MenuEvent && ((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
         // Posted to the handler, so the adapter refresh runs later from the handler's queue
         // rather than inside this observer call.
         this.handler.post(new TracksRefreshRunnable(this));
      }

   }

   @Override
   public final void onPause() {
      super.onPause();
      // Example: if row 12 is first visible and scrolled 30 px above the top, getTop returns -30,
      // and onResume puts position 12 back at -30.
      this.savedFirstPosition = this.listView.getRefreshableView().getFirstVisiblePosition();
      int offset = 0;
      View firstView = this.listView.getRefreshableView().getChildAt(0);
      if (firstView != null) {
         // An empty list has no child 0, so the offset stays 0.
         offset = firstView.getTop();
      }

      this.savedTopOffset = offset;
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.listView.getRefreshableView().setSelectionFromTop(this.savedFirstPosition, this.savedTopOffset);
   }
}
