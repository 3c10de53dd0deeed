/*
 * Click handler for one playlist row. It holds the row's position and, when the adapter's
 * selectListener is set, passes that position with the adapter's current playlists; otherwise the
 * click does nothing.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;

final class PlaylistItemClickListener implements View.OnClickListener {
   final AddToPlaylistAdapter adapter;
   final int position;

   PlaylistItemClickListener(AddToPlaylistAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      if(this.adapter.selectListener != null) {
         this.adapter.selectListener.onSelect(this.position, this.adapter.playlists);
      }

   }
}
