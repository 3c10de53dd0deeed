/*
 * Runs after a failed album fetch: it stops the grid's refresh indicator, posts UpdateListTask so
 * the grid and empty panel reflect the albums still held, and hides the loading message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.discography;

import com.galsaza.app.WAApplication;

final class ListRefreshTask
        implements Runnable {
    final ResultCallback owner;

    ListRefreshTask(ResultCallback resultcallback) {

        owner = resultcallback;

    }

    @Override
    public final void run() {
        owner.fragment.gridView.onRefreshComplete();
        if (owner.fragment.handler != null)
            owner.fragment.handler.post(new UpdateListTask(owner.fragment));
        WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
    }
}
