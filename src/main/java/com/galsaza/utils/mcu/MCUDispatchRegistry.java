/*
 * Keeps a process-wide map from a device/host/port key to its dispatch thread, plus one shared
 * two-thread executor that other classes use for sends. startDispatch files a thread under the
 * key, and stopDispatch rebuilds the same key to remove that thread and call its shutdown. Both
 * ignore a null deviceKey or host and any port outside 1 to 199999.
 */
package com.galsaza.utils.mcu;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MCUDispatchRegistry
{
    private static Map<String, MCUDispatchThread> threads;
    private static ExecutorService executor;

    static {
        executor = Executors.newFixedThreadPool(2);
        threads = Collections.synchronizedMap(new HashMap<String, MCUDispatchThread>(3));
    }

    public static void stopDispatch(String deviceKey, String host, int port) {
        String key = null;

        // The key is the decimal string of the three ints summed with wrapping int addition, e.g.
        // deviceKey "a" (97), host "b" (98) and port 80 give "275"; triples with equal sums share
        // one key.
        if (deviceKey != null && host != null && port > 0 && port < 200000)
            key = String.valueOf(deviceKey.hashCode() + host.hashCode() + port);

        removeAndStop(key);
    }

    /** Holds the thread under the key that stopDispatch builds, so that its stop request finds it. */
    public static void startDispatch(String deviceKey, String host, int port, MCUDispatchThread dispatchThread) {
        if (deviceKey != null && host != null && port > 0 && port < 200000)
            threads.put(String.valueOf(deviceKey.hashCode() + host.hashCode() + port), dispatchThread);
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    private static synchronized void removeAndStop(String key) {
        if (key != null) {
            MCUDispatchThread dispatchThread = threads.remove(key);
            if (dispatchThread != null) {
                dispatchThread.shutdown();
            }
        }
    }
}
