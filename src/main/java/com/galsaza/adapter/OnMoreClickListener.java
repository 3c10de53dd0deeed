/*
 * Receives only the position of a tapped song row in MyMusicSongAdapter.
 */
package com.galsaza.adapter;

public abstract interface OnMoreClickListener
{
  public abstract void onMoreClick(int position);
}
