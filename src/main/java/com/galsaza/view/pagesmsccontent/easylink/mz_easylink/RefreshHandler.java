/*
 * Main-thread handler that ends a pull-to-refresh; any message it receives clears the fragment's
 * refreshing flag and stops the spinner.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RefreshHandler extends Handler
{
    final LinkDeviceAddFragment fragment;

    RefreshHandler(LinkDeviceAddFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        fragment.refreshing = false;
        // The layout is null until the fragment's view has been created.
        if (fragment.refreshLayout != null)
        {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
