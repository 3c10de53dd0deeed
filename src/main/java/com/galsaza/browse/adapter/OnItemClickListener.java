/*
 * Callback that receives the adapter position of a tapped playlist row.
 */
package com.galsaza.browse.adapter;

public interface OnItemClickListener {
  void onItemClick(int position);
}
