/*
 * Receives the result of the preset-queue fetch started by loadQueue. Either outcome hides the
 * progress message and clears the handler. Success then posts an UpdateQueueListRunnable carrying
 * the list.
 */
package com.galsaza.view.pagesdevcenter;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PresetKeysCallback;

import java.util.List;

final class QueueBrowseCallback implements PresetKeysCallback {


    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(activity, false, null);
        // Passing null removes every pending task on the handler, including the ten-second dismiss
        // timeout and any queued reload.
        activity.handler.removeCallbacksAndMessages(null);
    }


    @Override
    public final void onSuccess(final List<org.teleal.cling.support.c.a.c.PresetKey> list) {
        WAApplication.instance.showMessageOnUi(activity, false, null);

        if (activity.handler != null) {
            activity.handler.removeCallbacksAndMessages(null);
            activity.handler.post(new UpdateQueueListRunnable(this, list));
        }
    }

    QueueBrowseCallback(DeviceContentActivity deviceContentActivity) {
        activity = deviceContentActivity;
    }

    final DeviceContentActivity activity;

}
