package com.galsaza.view.devsetting.creative;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * State shared with RestoreDefaultPollTask: the fragment, the uuid to remove, and a run counter.
 * The counter is atomic because it is updated on the Timer thread.
 */
final class RestoreDefaultPollTimer extends Timer {

    final CreativeSpeakerSettingsFragment owner;

    String alias;
    final int maxRuns = 3;
    AtomicInteger failCount = new AtomicInteger(0);

    public RestoreDefaultPollTimer(CreativeSpeakerSettingsFragment fragment, String alias2) {
        owner = fragment;
        alias = alias2;
    }
}
