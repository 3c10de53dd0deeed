package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.a.d;
import org.teleal.cling.model.c.l;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.AppendTracksExCallback;

/**
 * <p>Title: AppendTracksExAction</p>
 */
final class AppendTracksExAction extends AppendTracksExCallback{
    /**
     * Final and set after super. Null skips the success notice, and failures still pass it to
     * ErrorReporter.
     */
    final ResultCallback callback;

    @Override
    public final void a(d invocation) {
        // super runs before the callback on success, and again at failure, so the superclass sees
        // each outcome first.
        super.a(invocation);
        Map result = invocation.b();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    AppendTracksExAction(Service service, String PlayList, int start, int length, ResultCallback callback) {
        // start and length reach the superclass unchecked; a negative or oversized range is not
        // caught here.
        super(service, PlayList, start, length);
        this.callback = callback;
    }

    @Override
    public final void a(d invocation, l operation, String defaultMsg) {
        super.a(invocation, operation, defaultMsg);
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
