/*
 * Lists artists similar to the current one from the SearchResults passed to setSimilarArtists
 * before the view is built. The view is inflated once. The adapter is created only when results
 * are present, and its selection callback opens the picked artist. Like the tracks tab, it saves
 * the scroll spot in onPause and restores it in onResume.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.rhapsody.SimilarArtistsAdapter;
import com.galsaza.model.rhapsody.SearchResults;

public final class SimilarArtistsFragment extends RhapsodyContentFragment {
   private SimilarArtistsAdapter adapter = null;
   private SearchResults similarArtists;
   int savedFirstPosition = 0;
   int savedTopOffset = 0;

   @Override
   public final void setupViews() {
      this.listView = (PTRListView)this.contentView.findViewById(com.galsaza.MusicMecca.R.id.vlist);
      // A transparent divider with zero height, so rows sit directly against each other.
      this.listView.getRefreshableView().setDivider(new ColorDrawable(this.resources.getColor(com.galsaza.MusicMecca.R.color.transparent)));
      this.listView.getRefreshableView().setDividerHeight(0);
      this.style(this.contentView);
      if (this.similarArtists != null) {
         this.adapter = new SimilarArtistsAdapter(this, this.similarArtists);
         this.adapter.setListener(new SimilarArtistClickListener(this));
         this.listView.setAdapter(this.adapter);
      }
   }

   @Override
   public final void applyTheme() {
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (this.contentView == null) {
         this.contentView = inflater.inflate(com.galsaza.MusicMecca.R.layout.frag_rhapsody_listview, (ViewGroup)null);
         // setupListeners is not called here because item selection is reported through the
         // adapter's listener rather than a list click listener.
         this.setupViews();
      }

      return this.contentView;
   }

   public final void setSimilarArtists(SearchResults similarArtists) {
      this.similarArtists = similarArtists;
   }

   @Override
   public final void setupListeners() {
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Same scheme as ArtistTracksFragment: the first visible position plus that row's top
      // offset, with the offset 0 when no row is laid out.
      this.savedFirstPosition = this.listView.getRefreshableView().getFirstVisiblePosition();
      int offset = 0;
      View firstView = this.listView.getRefreshableView().getChildAt(0);
      if (firstView != null) {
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
