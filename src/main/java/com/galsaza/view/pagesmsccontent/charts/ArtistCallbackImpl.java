package com.galsaza.view.pagesmsccontent.charts;

import android.os.SystemClock;
import android.view.View;

import com.galsaza.action.metadata.AlbumSummariesListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.track.AlbumSummary;

import java.util.List;

final class ArtistCallbackImpl implements AlbumSummariesListener {
    final ChartsFragment chartsFragment;

    ArtistCallbackImpl(ChartsFragment chartsFragment) {
        this.chartsFragment = chartsFragment;
    }

    @Override
    public final void onFailure() {
        // On failure, dismisses the wait message, shows the empty label and posts a refresher to
        // clear rows left from an earlier result. Once the user has switched to another tab, a
        // result only dismisses the wait message, so that tab keeps its list.
        WAApplication.instance.showMessageOnUi(this.chartsFragment.getActivity(), false, null);
        if (ChartsFragment.tabMode != 2) {
            return;
        }
        this.chartsFragment.emptyLabel.setVisibility(View.VISIBLE);
        this.chartsFragment.listView.setVisibility(View.GONE);
        if (this.chartsFragment.handler != null) {
            this.chartsFragment.handler.post(new AdapterRefresher(this.chartsFragment));
        }
    }

    @Override
    public final void onSuccess(List<AlbumSummary> list) {
        WAApplication.instance.showMessageOnUi(this.chartsFragment.getActivity(), false, null);
        if (ChartsFragment.tabMode != 2) {
            return;
        }
        if (this.chartsFragment.handler != null) {
            // Cancels older artist list updaters still queued, keeping other tasks such as
            // pending tab switches, so only this result is applied.
            this.chartsFragment.handler.removeCallbacksAndMessages(ArtistListUpdater.class);
        }
        // With no artists, the cache keeps its earlier contents.
        if (list == null || list.size() == 0) {
            this.chartsFragment.emptyLabel.setVisibility(View.VISIBLE);
            this.chartsFragment.listView.setVisibility(View.GONE);
            return;
        }
        this.chartsFragment.emptyLabel.setVisibility(View.GONE);
        this.chartsFragment.listView.setVisibility(View.VISIBLE);
        if (this.chartsFragment.handler != null) {
            this.chartsFragment.handler.removeCallbacksAndMessages(ArtistListUpdater.class);
            this.chartsFragment.handler.postAtTime(new ArtistListUpdater(this.chartsFragment, list),
                    ArtistListUpdater.class, SystemClock.uptimeMillis());
        }
    }
}
