/*
 * Receives the result of each playlist fetch. On error it keeps any list already held and shows it
 * again, or shows the empty hint when there is none. On success it posts the new list to the
 * handler as a PlaylistPostRunnable.
 */
package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class PlaylistLoadCallback implements ListListener {
    final PlaylistFragment fragment;
    
    PlaylistLoadCallback(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onError() {
        if (fragment.playlists == null
                || fragment.playlists.size() == 0) {
            fragment.setEmptyHintVisible(true);
        } else {
            fragment.setEmptyHintVisible(false);
            fragment.adapter.setItems(fragment.playlists);
            fragment.adapter.notifyDataSetChanged();
        }

        // Stops the pull-to-refresh indicator and hides the loading message after a failed fetch.
        fragment.gridView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
    
    @Override
    public void onListLoaded(List<DeviceModelBase> list) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // Posting moves the list swap onto the handler's thread.
        if (fragment.handler != null) {
            fragment.handler.post(new PlaylistPostRunnable(this, list));
        }
    }
}
