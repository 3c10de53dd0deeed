/*
 * Receives the result of the upload started by MasterLogUploader. A text reply is stored on the
 * fragment and marks the upload complete. An error is only logged.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

final class MasterUploadCallback extends StringResponseHandler {
    final MasterLogUploader uploader;

    MasterUploadCallback(MasterLogUploader _uploader) {
        uploader = _uploader;
    }

    @Override
    public final void onText(String text) {
        super.onText(text);
        // uploadResponse is set before uploadCompleted. SendTimeoutTask polls uploadCompleted,
        // together with sendAcknowledged, to report success.
        uploader.owner.uploadResponse = text;
        uploader.owner.uploadCompleted = true;
        Log.i("ACME-UI", "uploadLogs onSuccess: " + text);
    }

    @Override
    public final void onError(Throwable throwable) {
        // uploadCompleted stays false on error, so SendTimeoutTask later reports a timeout instead
        // of success.
        super.onError(throwable);
        Log.i("ACME-UI", "uploadLogs onFailure: " + throwable);
    }
}
