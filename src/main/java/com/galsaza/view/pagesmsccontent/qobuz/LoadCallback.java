/*
 * Receives the outcome of each new-releases page fetch. A loaded list is posted to the fragment's
 * handler as a ResultRunnable. An error keeps any items already shown, ends the pull animation and
 * clears loading right away.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

/**
 * 加载回调方法
 *
 */
final class LoadCallback implements ListListener {

    final QobuzNewReleasesFragment fragment;

    LoadCallback(QobuzNewReleasesFragment qobuznewreleasesfragment) {
        fragment = qobuznewreleasesfragment;
    }

    @Override
    public final void onError() {
        // With no earlier items nothing is redrawn, so the grid stays as it was.
        if (fragment.items != null && fragment.items.size() != 0) {
            QobuzNewReleasesFragment.hideEmptyLayout(fragment);
            fragment.adapter.setAlbums(fragment.items);
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.gridView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    @Override
    public final void onListLoaded(List<DeviceModelBase> list) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // Without a handler or adapter the loaded list is dropped, though loading has already been
        // cleared.
        if (fragment.handler != null && fragment.adapter != null)
            fragment.handler.post(new ResultRunnable(this, list));
    }
}
