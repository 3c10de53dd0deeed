/*
 * Runs on handler51 after a failed chart fetch. Any items already loaded are shown again with the
 * empty layout hidden. The pull-to-refresh spinner is then stopped and the loading message closed.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;

import com.galsaza.app.WAApplication;

final class ChartsLoadFailedRunnable implements Runnable {

    final ChartsDataCallback callback;

    ChartsLoadFailedRunnable(ChartsDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.fragment.items != null && callback.fragment.items.size() != 0) {
            callback.fragment.emptyLayout.setVisibility(View.GONE);
            callback.fragment.adapter.setItems(callback.fragment.items);
            callback.fragment.adapter.notifyDataSetChanged();
        }
        callback.fragment.listView.onRefreshComplete();

        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
    }
}
