/*
 * Redraws the page's top list, editor picks and podcasts adapters in one pass, as a task that can
 * be run later.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class NotifyAllAdaptersRunnable implements Runnable {
    final RadioNetFragment page;

    NotifyAllAdaptersRunnable(RadioNetFragment page)
    {
        this.page = page;
    }

    @Override
    public final void run() {
        page.topListAdapter.notifyDataSetChanged();
        page.editorPicksAdapter.notifyDataSetChanged();
        page.podcastsAdapter.notifyDataSetChanged();
    }
}
