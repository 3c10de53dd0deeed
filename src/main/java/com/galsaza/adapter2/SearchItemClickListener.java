/*
 * Handles a SearchRadioAdapter row tap by passing its bound position and the adapter's list to
 * rowClickListener, and does nothing while that listener is null.
 */
package com.galsaza.adapter2;

import android.view.View;

final class SearchItemClickListener implements View.OnClickListener {
  final SearchRadioAdapter adapter;
  final int position;

  SearchItemClickListener(SearchRadioAdapter adapter, int position) {
    this.adapter = adapter; this.position = position;
  }

  @Override
  public final void onClick(View v) {
    if (adapter.rowClickListener != null) {
      adapter.rowClickListener.onItemAction(position, adapter.items);
    }
  }
}
