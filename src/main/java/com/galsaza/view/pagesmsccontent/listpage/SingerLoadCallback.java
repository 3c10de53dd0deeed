/*
 * Handles the reply to SingerListFragment's singer fetch. Either way it hides the wait message,
 * then it fills the list or shows the empty label through runnables posted on the fragment's
 * handler.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.view.View;

import com.galsaza.action.metadata.SingersListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.track.TrackInfo;

import java.util.List;

final class SingerLoadCallback implements SingersListener {
    final SingerListFragment singerFragment;

    SingerLoadCallback(SingerListFragment fragment) {
        singerFragment = fragment;
    }

    @Override
    public void onFailure() {
        WAApplication.instance.showMessageOnUi(singerFragment.getActivity(), false, null);
        if (singerFragment.handler != null) {
            singerFragment.handler.post(new EmptyStateUpdater(singerFragment));
        }
    }

    @Override
    public void onSuccess(List<TrackInfo> singers) {
        WAApplication.instance.showMessageOnUi(singerFragment.getActivity(), false, null);
        if (singerFragment.handler != null) {
            // Queued updates are dropped before the new list is posted, so an earlier
            // EmptyStateUpdater cannot run against the old rows.
            singerFragment.handler.removeCallbacksAndMessages(null);
        }

        if (singers != null && singers.size() > 0) {
            singerFragment.emptyLabel.setVisibility(View.GONE);
            singerFragment.listView.setVisibility(View.VISIBLE);
            if (singerFragment.handler != null) {
                singerFragment.handler.removeCallbacksAndMessages(null);
                // ListUpdater is posted before EmptyStateUpdater, so the count check sees the new
                // rows and keeps the label hidden.
                singerFragment.handler.post(new ListUpdater(singerFragment, singers));
            }
            if (singerFragment.handler != null) {
                singerFragment.handler.post(new EmptyStateUpdater(singerFragment));
            }
        } else {
            // A null or empty list shows the label at once and hides the list.
            singerFragment.emptyLabel.setVisibility(View.VISIBLE);
            singerFragment.listView.setVisibility(View.GONE);
            if (singerFragment.handler != null) {
                singerFragment.handler.post(new EmptyStateUpdater(singerFragment));
            }
        }
    }
}
