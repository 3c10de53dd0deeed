/*
 * Callback for a selected list item, given its position and its list.
 */
package com.galsaza.deezer.adapter;

import java.util.List;

public abstract interface ItemSelectListener<T> {
  public abstract void onSelect(int position, List<T> songList);
}
