package com.galsaza.app;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Not a test: a test-environment guard (set up for every test in robolectric.properties). Between two tests of a
 * class, the earlier test's app, whose process a phone would have ended, can still post work (a speaker poll's
 * redraw, which broadcasts) that runs while Robolectric sets up the next test, before there is an ActivityThread.
 * No phone sends such a broadcast: it is dropped; every other one is sent as Robolectric sends it.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class EndedRunBroadcasts extends ShadowContextImpl {
	@Implementation
	protected void sendBroadcast(Intent intent) {
		if (RuntimeEnvironment.getActivityThread() != null) super.sendBroadcast(intent);
	}
}
