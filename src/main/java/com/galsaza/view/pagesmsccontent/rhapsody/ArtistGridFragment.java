/*
 * Shows artists in a two-column grid, either from a list already held or one fetched from the
 * music service. onCreateView builds the view and an empty adapter once. onActivityCreated then
 * fills the adapter from albums if that list holds artists; otherwise it shows a loading toast and
 * requests artists, and the callbacks write the result back into albums and the adapter. With no
 * summary it requests the top 100 artists overall; with a summary it requests the top artists of
 * the summary's first category.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.rhapsody.RhapsodyArtistAdapter;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.TrackNode;

import java.util.List;

public final class ArtistGridFragment extends RhapsodyContentFragment {
   /**
    * Holds the artists shown. It is written by both load callbacks and read by
    * GridItemClickListener by grid position, so it must match the adapter's contents.
    */
   List<Artist> albums;
   RhapsodyArtistAdapter adapter;
   /**
    * When set, selects the per-category request instead of the overall top list.
    */
   private TrackNode summary = null;
   GridLoadCallback loadCallback = null;
   ArtistInfoLoadCallback artistCallback = null;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (this.contentView == null) {
         this.contentView = inflater.inflate(com.galsaza.MusicMecca.R.layout.frag_rhapsody_gridview, null);
         this.setupViews();
         this.setupListeners();
         this.applyTheme();
      }

      return this.contentView;
   }

   @Override
   public final void setupViews() {
      this.gridView = (PTRGridView)this.contentView.findViewById(com.galsaza.MusicMecca.R.id.vgrid);
      this.gridView.getRefreshableView().setNumColumns(2);
      this.gridView.getRefreshableView().setHorizontalSpacing(this.resources.getDimensionPixelSize(com.galsaza.MusicMecca.R.dimen.px20));
      this.gridView.getRefreshableView().setVerticalSpacing(0);
      this.gridView.setPadding(this.resources.getDimensionPixelSize(com.galsaza.MusicMecca.R.dimen.px20), 0, this.resources.getDimensionPixelSize(com.galsaza.MusicMecca.R.dimen.px20), 0);
      this.style(this.contentView);
      // The adapter starts empty so that onActivityCreated or a callback can fill it later through
      // setArtists.
      this.adapter = new RhapsodyArtistAdapter(this);
      this.gridView.setAdapter(adapter);
   }

   @Override
   public final void setupListeners() {
      super.setupListeners();
      this.gridView.setOnItemClickListener(new GridItemClickListener(this));
   }

   @Override
   public final void applyTheme() {
      super.applyTheme();
   }

   public final void setSummary(TrackNode summary) {
      this.summary = summary;
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Example: summary null and albums empty gives the top-100 request. A summary whose
      // categories are [c0, c1] requests only c0.id. A summary with null or empty categories loads
      // nothing, and the grid stays empty.
      if (this.summary == null) {
         if (this.albums != null && this.albums.size() != 0) {
            this.adapter.setArtists(this.albums);
         } else {
            // The toast is requested for up to 5000 ms; both callbacks call showMessageOnUi with
            // false when the request ends either way.
            this.showLoadingToast(this.resources.getString(com.galsaza.MusicMecca.R.string.loading), 5000L);
            // Each callback is created lazily and then reused, so a repeated onActivityCreated
            // sends the same object again and keeps its failure count.
            if (this.loadCallback == null) {
               this.loadCallback = new GridLoadCallback(this);
            }

            MusicServiceApi.getTopArtists(100, this.loadCallback);
         }
      } else if (this.summary.categories != null && this.summary.categories.size() > 0) {
         if (this.albums != null && this.albums.size() != 0) {
            this.adapter.setArtists(this.albums);
         } else {
            this.showLoadingToast(this.resources.getString(com.galsaza.MusicMecca.R.string.loading), 5000L);
            if (this.artistCallback == null) {
               this.artistCallback = new ArtistInfoLoadCallback(this);
            }

            MusicServiceApi.getGenreTopArtists(this.summary.categories.get(0).id, this.artistCallback);
         }
      }
   }
}
