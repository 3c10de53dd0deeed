/*
 * Receives the parsed channel list, possibly null, or a failure signal without details.
 */
package com.galsaza.action.metadata;

import com.galsaza.model.playlist.PlaylistItems;

public interface ChannelListListener {

	public void onSuccess(final PlaylistItems playlistItems);

	public void onFailure();
}
