/*
 * Handles a tap on a row's more button. It calls onItemSelect on the adapter's moreListener with
 * the bound position and the item list read at click time; nothing happens if none is set.
 */
package com.galsaza.browse.adapter;

import android.view.View;

final
class SearchMoreClickListener implements View.OnClickListener {
  final int position;
  final TidalSearchAdapter adapter;

  SearchMoreClickListener(TidalSearchAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (adapter.moreListener != null)
      adapter.moreListener.onItemSelect(position, adapter.items);
  }
}
