/*
 * Receives the per-category artist list for ArtistGridFragment. On success it stores the list in
 * the owner's albums field and hands it to the adapter, then resets the failure count. On error it
 * increments that count. On either outcome it first calls showMessageOnUi with false.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Artist;

import java.util.List;

final class ArtistInfoLoadCallback implements ListCallback<Artist> {
   private int failureCount;
   final ArtistGridFragment owner;

   ArtistInfoLoadCallback(ArtistGridFragment owner) {
      this.owner = owner;
      this.failureCount = 0;
   }

   @Override
   public final void onError(Throwable error) {
      WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, (String)null);
      ++this.failureCount;
      if (this.failureCount <= 3) {
      }

   }

   @Override
   public final void onLoaded(List<Artist> artists) {
      WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, (String)null);
      this.failureCount = 0;
      // Storing the list on the owner before updating the adapter keeps GridItemClickListener's
      // positions matched to the cells shown.
      this.owner.albums = artists;
      this.owner.adapter.setArtists(this.owner.albums);
   }
}
