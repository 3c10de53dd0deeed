package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.os.Handler;
import android.os.Message;

/**
 * Once started it never stops by itself, since each message schedules the next; callbacks must be
 * removed.
 */
final class DotsAnimationHandler extends Handler
{
    final DeviceAddFragment fragment;

    DotsAnimationHandler(DeviceAddFragment fragment)
    {
        this.fragment = fragment;
    }

    // Appends one to six dots to the search hint, cycling every 500 ms
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        int i = msg.what;
        // The line break puts the dots on their own line under the hint.
        String str = this.fragment.hintText + " \n";
        switch (i)
        {
        case 0:
            this.fragment.searchHintText.setText(str + " .");
            break;
        case 1:
            this.fragment.searchHintText.setText(str + " ..");
            break;
        case 2:
            this.fragment.searchHintText.setText(str + " ...");
            break;
        case 3:
            this.fragment.searchHintText.setText(str + " ....");
            break;
        case 4:
            this.fragment.searchHintText.setText(str + " .....");
            break;
        case 5:
            this.fragment.searchHintText.setText(str + " ......");
            break;
        default:
            break;
        }
        // what 5 gives 6, so 0 comes next; an unknown what such as 9 also restarts at 0.
        int j = i + 1;
        sendEmptyMessageDelayed(j >= 6 ? 0 : j, 500L);
    }
}
