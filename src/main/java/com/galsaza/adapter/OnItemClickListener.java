/*
 * Receives the row position and the adapter's whole AlbumInfo list when a row's more button is
 * clicked.
 */
package com.galsaza.adapter;

import com.galsaza.model.AlbumInfo;

import java.util.List;

public abstract interface OnItemClickListener
{
  public abstract void onItemClick(int position, List<AlbumInfo> items);
}
