package com.galsaza.service.callback;

import java.util.Map;

/**
 * Callback for asynchronous action results.
 */
public interface ResultCallback {

    /**
     * Receives the response map. UsbDiskQueueCallback reads its "QueueContext" entry.
     */
    void onSuccess(Map args);

    /**
     * Also receives failures built by ErrorReporter.
     */
    void onError(Throwable throwable);
}
