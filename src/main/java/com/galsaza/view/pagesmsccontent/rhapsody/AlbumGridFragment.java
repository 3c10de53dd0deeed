/*
 * Shows a two-column grid of the albums passed to setAlbums and opens an album page when a cell is
 * tapped. The view is inflated and set up once, then kept in contentView. Later onCreateView calls
 * return that same view unchanged, so setAlbums must run before the first onCreateView for the
 * albums to appear. The click listener reads the same albums list by grid position, which keeps a
 * tap matched to the cell shown.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.rhapsody.RhapsodyAlbumAdapter;
import com.galsaza.model.rhapsody.Album;

import java.util.List;

public final class AlbumGridFragment extends RhapsodyContentFragment {
   /**
    * Package-visible so AlbumGridItemClickListener can index it by grid position. A null or empty
    * list leaves the grid without an adapter.
    */
   List<Album> albums = null;
   private RhapsodyAlbumAdapter albumAdapter = null;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Reuses the view kept from an earlier call, so setup, including adapter and listener setup,
      // runs at most once per fragment instance.
      if (this.contentView == null) {
         this.contentView = inflater.inflate(com.galsaza.MusicMecca.R.layout.frag_rhapsody_gridview, null);
         this.setupViews();
         this.setupListeners();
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
      // No adapter is attached for a null or empty list, so the grid stays blank and has nothing
      // to tap.
      if (this.albums != null && this.albums.size() > 0) {
         this.albumAdapter = new RhapsodyAlbumAdapter(this);
         this.albumAdapter.setAlbums(this.albums);
         this.albumAdapter.setNumbered(true);
         this.albumAdapter.showArtistNames();
         this.gridView.setAdapter(this.albumAdapter);
      }
   }

   @Override
   public final void setupListeners() {
      this.gridView.setOnItemClickListener(new AlbumGridItemClickListener(this));
   }

   @Override
   public final void applyTheme() {
   }

   public final void setAlbums(List<Album> albums) {
      this.albums = albums;
   }
}
