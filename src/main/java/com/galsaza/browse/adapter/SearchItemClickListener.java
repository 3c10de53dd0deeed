/*
 * Handles a tap on a whole search row. It calls onItemMore on the adapter's listener with the
 * bound position and the adapter's item list as it stands at click time.
 */
package com.galsaza.browse.adapter;

import android.view.View;

final
class SearchItemClickListener implements View.OnClickListener {
  final int position;
  final TidalSearchAdapter adapter;

  SearchItemClickListener(TidalSearchAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (adapter.listener != null)
      adapter.listener.onItemMore(position, adapter.items);
  }
}
