/*
 * Registers a plain java.util.Observer on the PlayerNotifier instance, then sends a volume update
 * and a play-status update. It checks that two PlayerEvents arrive in call order, each tagged with
 * its type, and that the volume event also carries its value.
 */
package com.galsaza.model.player;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.junit.Test;

/** Now playing: each renderer change reaches the player screens as an event of its own type. */
public class PlayerNotifierTest {

	@Test
	public void updatesReachObserversTaggedWithTheirType() {
		final List<PlayerEvent> events = new ArrayList<PlayerEvent>();
		Observer screen = new Observer() {
			public void update(Observable o, Object arg) { events.add((PlayerEvent) arg); }
		};
		PlayerNotifier.getInstance().addObserver(screen);
		try {
			PlayerNotifier.getInstance().updateVolume(35);
			PlayerNotifier.getInstance().updatePlayStatus("PLAYING");
		} finally {
			// Removed in finally, because the notifier instance outlives this test.
			PlayerNotifier.getInstance().deleteObserver(screen);
		}
		// The events are checked after the observer is gone, so they must have been delivered
		// during the update calls themselves.
		assertEquals(2, events.size());
		assertEquals(PlayerEventType.TYPE_UPDATE_VOLUME, events.get(0).getType());
		assertEquals(35, events.get(0).getData());
		assertEquals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS, events.get(1).getType());
	}
}
