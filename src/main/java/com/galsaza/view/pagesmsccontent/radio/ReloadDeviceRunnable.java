/*
 * Asks the application instance to show a message on the page's activity, passing false and null
 * as the other arguments.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.app.WAApplication;

final class ReloadDeviceRunnable implements Runnable {
    final RadioNetFragment page;

    ReloadDeviceRunnable(RadioNetFragment page)
    {
        this.page = page;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(page.getActivity(), false, null);
    }
}
