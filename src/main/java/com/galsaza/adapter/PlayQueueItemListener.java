/*
 * Callback given the position of the play queue row that was clicked.
 */
package com.galsaza.adapter;

public abstract interface PlayQueueItemListener {
	public abstract void onItemClick(int position);
}
