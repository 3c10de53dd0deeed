/*
 * Reports a request's outcome to a ListListener without passing any data. Any success, whatever
 * its body or status, becomes onListLoaded(null), so the listener must accept a null list. Failure
 * becomes onError, and a null listener ignores both.
 */
package com.galsaza.action.qobuz;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class UnsubscribePlaylistHandler extends AsyncHttpResponseHandler {
        final ListListener callback;

        UnsubscribePlaylistHandler(ListListener callback) {
            this.callback = callback;
        }

        @Override
        public final void onSuccess(int i, Header[] headerArr, byte[] bArr) {
            if (this.callback != null) {
                this.callback.onListLoaded(null);
            }
        }

        @Override
        public final void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
            if (this.callback != null) {
                this.callback.onError();
            }
        }
    }
