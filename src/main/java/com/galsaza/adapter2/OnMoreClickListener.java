/*
 * Callback with the same signature as OnItemClickListener: a position plus the whole list.
 */
package com.galsaza.adapter2;

import java.util.List;

public interface OnMoreClickListener <T> {
  void onItemAction(int position, List<T> items);
}
