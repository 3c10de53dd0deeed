/*
 * Forwards a row click to the adapter's current listener, with the position captured when the row
 * was bound. The click is dropped when no listener is set.
 */
package com.galsaza.browse.adapter;

import android.view.View;

final
class PlaylistClickListener implements View.OnClickListener {
  final int position;
  final MoodPlaylistAdapter adapter;

  PlaylistClickListener(MoodPlaylistAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (adapter.listener != null)
      adapter.listener.onItemClick(position);
  }
}
