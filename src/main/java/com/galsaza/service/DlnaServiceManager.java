/*
 * Keeps one process-wide registry of PlayQueueController objects keyed by device uuid, as a single
 * eagerly created instance. Every method is synchronized on that instance, and the LinkedHashMap
 * keeps insertion order for removeAllProviders. Registering a controller starts its periodic
 * tasks, and removing one, or clearing all, calls shutdown on each controller taken out.
 */
package com.galsaza.service;

import java.util.LinkedHashMap;
import java.util.Timer;

public final class DlnaServiceManager
{

    private DlnaServiceManager()
    {
        providers = new LinkedHashMap<>();
    }

    public static DlnaServiceManager getInstance()
    {
        return instance;
    }

    /**
     * If the uuid is already present, the call changes nothing: the passed controller is neither
     * stored nor given tasks. Otherwise it is stored, and PollTask runs every 5000 ms on
     * queueTimer and PlaybackProgressTask every 1000 ms on pollTimer. Both start at once, and an
     * existing Timer is reused for either.
     */
    public final synchronized void addProvider(String s, PlayQueueController playqueuecontroller)
    {
        if(providers.containsKey(s))
            return;
        providers.put(s, playqueuecontroller);
        if(playqueuecontroller.queueTimer == null)
            playqueuecontroller.queueTimer = new Timer();
        Timer timer = playqueuecontroller.queueTimer;
        PollTask polltask = new PollTask(playqueuecontroller);
        timer.scheduleAtFixedRate(polltask, 0L, 5000L);
        if(playqueuecontroller.pollTimer == null)
            playqueuecontroller.pollTimer = new Timer();
        Timer timer1 = playqueuecontroller.pollTimer;
        PlaybackProgressTask playbackprogresstask = new PlaybackProgressTask(playqueuecontroller);
        timer1.scheduleAtFixedRate(playbackprogresstask, 0L, 1000L);
    }

    /**
     * Unknown uuids are ignored, and a known controller is shut down only after it has left the
     * map.
     */
    public final synchronized void removeProvider(String s)
    {
        if(!providers.containsKey(s))
            return;
        PlayQueueController playqueuecontroller = providers.remove(s);
        if(playqueuecontroller != null)
            playqueuecontroller.shutdown();
    }

    public final synchronized PlayQueueController getProvider(String s)
    {
        return providers.get(s);
    }

    public final synchronized void removeAllProviders()
    {
        for(PlayQueueController playqueuecontroller : providers.values())
            playqueuecontroller.shutdown();
        providers.clear();
    }

    private static DlnaServiceManager instance = new DlnaServiceManager();
    LinkedHashMap<String, PlayQueueController> providers;

}
