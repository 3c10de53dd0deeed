/*
 * Handles the reply to the CurrentQueue request. It parses ListName from the string, stores the
 * part before the first underscore as the queue name, passes it to the adapter, and posts a list
 * refresh.
 */
package com.galsaza.view.pagesdevcenter;

import com.galsaza.service.StringErrorCallback;
import com.galsaza.utils.MapParser;
import com.ixbenix.util.DebugLog;

import java.util.Map;

final class QueueNameCallback implements StringErrorCallback {

    final DeviceContentActivity activity;

    QueueNameCallback(DeviceContentActivity deviceContentActivity) {
        activity = deviceContentActivity;
    }


    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
        DebugLog.log("queueName browseQueue onFailed  CurrentQueue");
    }


    @Override
    public final void onSuccess(String s) {

        // A null or empty reply changes nothing.
        if (s != null && !s.equals("")) {
            Map map = MapParser.parse(s, "ListName");
            String listName = (String) map.get("ListName");
            // Only the part before the first underscore is kept: "Rock_2" gives "Rock", and a name
            // without an underscore is kept whole.
            String data[] = listName.split("_");
            activity.queueName = data[0];
            activity.queueAdapter.setQueueName(activity.queueName);
            activity.handler.post(new NotifyAdapterRunnable(this));
        }
    }
}
