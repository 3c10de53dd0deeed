package com.galsaza.view.pagesmsccontent.charts;

import android.os.SystemClock;
import android.view.View;

import com.galsaza.action.metadata.ChannelListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.playlist.PlaylistItems;

final class GenreCallbackImpl implements ChannelListListener {
    final ChartsFragment chartsFragment;

    GenreCallbackImpl(ChartsFragment chartsFragment) {
        this.chartsFragment = chartsFragment;
    }

    @Override
    public final void onFailure() {
        // On failure, dismisses the wait message, shows the empty label and posts a refresher that
        // clears old rows. Once the user has switched to another tab, a result only dismisses
        // the wait message, so that tab keeps its list.
        WAApplication.instance.showMessageOnUi(this.chartsFragment.getActivity(), false, null);
        if (ChartsFragment.tabMode != 3) {
            return;
        }
        this.chartsFragment.emptyLabel.setVisibility(View.VISIBLE);
        this.chartsFragment.listView.setVisibility(View.GONE);
        if (this.chartsFragment.handler != null) {
            this.chartsFragment.handler.post(new AdapterRefresher(this.chartsFragment));
        }
    }

    @Override
    public final void onSuccess(PlaylistItems playlistItems) {
        WAApplication.instance.showMessageOnUi(this.chartsFragment.getActivity(), false, null);
        if (ChartsFragment.tabMode != 3) {
            return;
        }
        if (this.chartsFragment.handler != null) {
            // Clears earlier genre group updaters still queued, keeping other tasks such as
            // pending tab switches, so only this result is applied.
            this.chartsFragment.handler.removeCallbacksAndMessages(GenreGroupUpdater.class);
        }
        // A null group, a null channel list or an empty list counts as no data, and the genre
        // cache is not touched.
        if (playlistItems == null || playlistItems.items == null || playlistItems.items.size() == 0) {
            this.chartsFragment.emptyLabel.setVisibility(View.VISIBLE);
            this.chartsFragment.listView.setVisibility(View.GONE);
            return;
        }
        this.chartsFragment.emptyLabel.setVisibility(View.GONE);
        this.chartsFragment.listView.setVisibility(View.VISIBLE);
        if (this.chartsFragment.handler != null) {
            this.chartsFragment.handler.removeCallbacksAndMessages(GenreGroupUpdater.class);
            this.chartsFragment.handler.postAtTime(new GenreGroupUpdater(this.chartsFragment, playlistItems),
                    GenreGroupUpdater.class, SystemClock.uptimeMillis());
        }
    }
}
