/*
 * A runnable that SysLogCallback starts on a new thread once pendingCount reaches expectedCount.
 * It builds a LogUploadRequest from the app name and the owning fragment's subject, email and
 * contact fields, then passes it to LogUploader with a SysUploadCallback.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.log.LogUploadRequest;
import com.galsaza.action.log.upload.LogUploader;
import com.galsaza.app.WAApplication;

import java.io.IOException;

/**
 * The fragment is reached through callback.owner, so the callback must keep its owner for as long
 * as the upload runs.
 */
final class SysLogUploader implements Runnable {
    final SysLogCallback callback;

    SysLogUploader(SysLogCallback _callback) {
        callback = _callback;
    }

    @Override
    public final void run() {
        try {
            // All spaces are removed from the app name, so "My App" becomes "MyApp".
            String packageName = WAApplication.instance.getPackageSimpleName().replaceAll(" ", "");
            String subject = callback.owner.subjectField.getText().toString();
            String email = callback.owner.emailField.getText().toString();
            String contact = callback.owner.contactField.getText().toString();
            LogUploadRequest request = new LogUploadRequest();
            request.packageName = packageName;
            request.subject = subject;
            request.contact = contact;
            request.email = email;
            // The upload result is delivered to SysUploadCallback, which marks the fragment's
            // upload as complete.
            LogUploader.uploadLogs(request, new SysUploadCallback(this));
        } catch (IOException e) {
            // An IOException is only printed. No callback runs, so uploadCompleted stays false
            // until the send timeout fires.
            e.printStackTrace();
        }
    }
}
