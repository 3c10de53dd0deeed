package org.teleal.cling.support.c.a.c;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue SetSpotifyPreset: saves what Spotify plays as a preset key.
 */
public abstract class SetSpotifyPresetCallback extends ActionCallback {

	public SetSpotifyPresetCallback(Service service, int presetKey) {
		super(service, "SetSpotifyPreset");
		invocation.setInput("KeyIndex", presetKey);
	}
}
