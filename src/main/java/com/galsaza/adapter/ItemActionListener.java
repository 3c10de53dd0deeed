/*
 * Callback taking a mode index, an action code and a list of PlaylistItems.
 */
package com.galsaza.adapter;

import com.galsaza.model.playlist.PlaylistItems;

import java.util.List;

public interface ItemActionListener {
	void onItemAction(int modeIndex, int action, List<PlaylistItems> items);
}
