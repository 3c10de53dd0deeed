/*
 * Callback for a more action on a list item, given its position and its list.
 */
package com.galsaza.deezer.adapter;

import java.util.List;

public abstract interface ItemMoreListener<T> {
  public abstract void onMore(int position, List<T> songList);
}
