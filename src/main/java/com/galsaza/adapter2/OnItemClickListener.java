/*
 * Callback that receives a tapped row's position and the adapter's whole item list.
 */
package com.galsaza.adapter2;

import java.util.List;

public interface OnItemClickListener <T> {
  void onItemAction(int position, List<T> items);
}
