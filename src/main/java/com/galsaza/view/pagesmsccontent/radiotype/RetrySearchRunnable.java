/*
 * Posted 100 ms after searchSongs gets a blank keyword; it only closes the load-more indicator.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class RetrySearchRunnable
    implements Runnable
{

    final RadioSearchFragment me;

    RetrySearchRunnable( RadioSearchFragment radiosearchfragment)
    {
        me = radiosearchfragment;
    }

     public final void run() {

        me.hideLoading();

    }
}
