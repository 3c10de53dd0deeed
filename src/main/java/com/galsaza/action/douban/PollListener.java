package com.galsaza.action.douban;

import com.galsaza.service.MediaCallback;

/**
 * Handles one browse round for PlaylistPoller.
 */
final class PollListener implements MediaCallback {
    final PlaylistPoller poller;

    PollListener(PlaylistPoller poller) {
        this.poller = poller;
    }

    @Override
    public final void onFailure() {
        // Any browse failure ends polling at once, without retrying.
        this.poller.stopPolling();
        if (this.poller.listener != null) {
            MediaCallback callback2 = this.poller.listener;
            new Exception("browseTotalExpired");
            callback2.onFailure();
        }

    }

    @Override
    public final void onResult(org.teleal.cling.support.c.a.b.d.SourceItemDouban item) {
        // markSearch must be non-null. The queue counts as ready only when markSearch, trimmed, is
        // non-empty and not "0". Any other value keeps polling.
        String markSearch = item.markSearch;
        if (!markSearch.trim().equals("0") && markSearch.trim().length() > 0) {
            this.poller.stopPolling();
            if (this.poller.listener != null) {
                this.poller.listener.onResult(item);
            }
        }

    }
}
