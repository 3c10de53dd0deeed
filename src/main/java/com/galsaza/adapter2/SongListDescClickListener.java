package com.galsaza.adapter2;

import android.view.View;

/**
 * Whole-row click handler for SongListAdapter. It forwards the bound position and the adapter's
 * current list to rowClickListener, and does nothing when none is set.
 */
final class SongListDescClickListener
  implements View.OnClickListener
{
  final SongListAdapter adapter;
  final int position;
  
  SongListDescClickListener(SongListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (this.adapter.rowClickListener != null) {
      this.adapter.rowClickListener.onItemAction(this.position, this.adapter.items);
    }
  }
}
