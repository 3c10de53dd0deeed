/*
 * Receives the outcome of every discography album fetch. On error it posts ListRefreshTask. On
 * success it first posts RefreshCompleteTask, then merges the page into the fragment's items and
 * posts UpdateListTask, so the redraw is queued only after the list has changed.
 */
package com.galsaza.view.pagesmsccontent.qobuz.discography;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.alarm.ArtistDetail;

import java.util.List;

final class ResultCallback
        implements ListListener {
    final DiscographyDetailFragment fragment;

    ResultCallback(DiscographyDetailFragment discographydetailfragment) {

        fragment = discographydetailfragment;

    }

    @Override
    public final void onError() {
        fragment.handler.post(new ListRefreshTask(this));
    }

    @Override
    public final void onListLoaded(List<DeviceModelBase> list) {
        fragment.handler.post(new RefreshCompleteTask(this));
        // The result holds one ArtistDetail whose albums list is the page; with no albums held
        // yet, items becomes that list itself and later pages append to it, while a null or empty
        // result leaves items unchanged and the grid simply redraws.
        if (list != null && list.size() > 0) {
            // The albums of the loaded page are appended to the ones already shown
            if (fragment.items != null && fragment.items.size() > 0)
                fragment.items.addAll(((ArtistDetail) list.get(0)).albums);
            else
                fragment.items = ((ArtistDetail) list.get(0)).albums;
        }
        if (fragment.handler != null)
            fragment.handler.post(new UpdateListTask(fragment));
    }
}
