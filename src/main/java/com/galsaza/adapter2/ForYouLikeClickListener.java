/*
 * Forwards a like-icon click to the adapter's moreClickListener, if set, with the position
 * captured at bind time and the list read at click time.
 */
package com.galsaza.adapter2;

import android.view.View;

final class ForYouLikeClickListener
  implements View.OnClickListener
{
  final ForYouStationAdapter adapter;
  final int position;
  
  ForYouLikeClickListener(ForYouStationAdapter adapter, int position)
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
