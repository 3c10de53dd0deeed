/*
 * Posted 100 ms after searchStations gets a blank keyword, closing the load-more indicator.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class ReloadRunnable
    implements Runnable
{

    final RadioSearchFragment me;

    ReloadRunnable( RadioSearchFragment radiosearchfragment)
    {
        me = radiosearchfragment;
    }

    public final void run() {

        me.hideLoading();

    }
}
