package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

/**
 * Receives the top artists list and stores it on the fragment, so a later onActivityCreated reuses
 * it.
 */
final class GridLoadCallback implements ListCallback {
   private int failureCount;
   final ArtistGridFragment owner;

   GridLoadCallback(ArtistGridFragment owner) {
      this.owner = owner;
      this.failureCount = 0;
   }

   @Override
   public final void onError(Throwable error) {
      WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, (String)null);
      // Counts failures in a row. The count resets to 0 on the next successful load.
      ++this.failureCount;
      if (this.failureCount <= 3) {
      }

   }

   @Override
   public final void onLoaded(List artists) {
      WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, (String)null);
      this.failureCount = 0;
      this.owner.albums = artists;
      this.owner.adapter.setArtists(this.owner.albums);
   }
}
