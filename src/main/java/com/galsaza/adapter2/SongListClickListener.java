package com.galsaza.adapter2;

import android.view.View;

/**
 * Like-icon click handler for a SongListAdapter row. When moreClickListener is set, it receives
 * the bound position and the adapter's list as it stands at click time.
 */
final class SongListClickListener
  implements View.OnClickListener
{
  final SongListAdapter adapter;
  final int position;
  
  SongListClickListener(SongListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (this.adapter.moreClickListener != null) {
      this.adapter.moreClickListener.onItemAction(this.position, this.adapter.items);
    }
  }
}
