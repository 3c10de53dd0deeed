/*
 * Handles a row tap by passing its bound position and the adapter's current list to
 * rowClickListener, which EpisodeAdapter attaches only while that listener is non-null.
 */
package com.galsaza.adapter2;

import android.view.View;

final class EpisodeClickListener implements View.OnClickListener {
  final EpisodeAdapter adapter;
  final int position;

  EpisodeClickListener(EpisodeAdapter adapter, int position) {
    this.adapter = adapter; this.position = position;
  }

  @Override
  public final void onClick(View v) {
    adapter.rowClickListener.onItemAction(position, adapter.items);
  }
}
