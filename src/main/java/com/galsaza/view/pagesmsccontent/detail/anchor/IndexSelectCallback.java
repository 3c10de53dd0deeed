/*
 * Turns a row tap in the adapter into playback of that track.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import com.galsaza.adapter4.OnItemClickListener;

final class IndexSelectCallback implements OnItemClickListener {
  @Override
  public void onItemClick(int position) {
    // position goes straight to playTrackAt as an index into the adapter items.
    fragment.playTrackAt(position);
  }

  IndexSelectCallback(AnchorDetailFragment fragment) {
    this.fragment = fragment;
  }

  final AnchorDetailFragment fragment;
}
