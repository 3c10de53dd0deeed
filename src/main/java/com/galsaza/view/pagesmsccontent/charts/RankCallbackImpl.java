package com.galsaza.view.pagesmsccontent.charts;

import android.os.SystemClock;
import android.view.View;

import com.galsaza.action.metadata.SonglistsListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.account.EntranceItem;

import java.util.List;

final class RankCallbackImpl implements SonglistsListener {
    final ChartsFragment chartsFragment;

    RankCallbackImpl(ChartsFragment chartsFragment) {
        this.chartsFragment = chartsFragment;
    }

    @Override
    public final void onFailure() {
        // Dismisses the wait message, shows the empty label and posts a refresher to clear stale
        // rows. Once the user has switched to another tab, a result only dismisses the wait
        // message, so that tab keeps its list.
        WAApplication.instance.showMessageOnUi(this.chartsFragment.getActivity(), false, null);
        if (ChartsFragment.tabMode != 1) {
            return;
        }
        this.chartsFragment.emptyLabel.setVisibility(View.VISIBLE);
        this.chartsFragment.listView.setVisibility(View.GONE);
        if (this.chartsFragment.handler != null) {
            this.chartsFragment.handler.post(new AdapterRefresher(this.chartsFragment));
        }
    }

    @Override
    public final void onSuccess(List<EntranceItem> list) {
        WAApplication.instance.showMessageOnUi(this.chartsFragment.getActivity(), false, null);
        if (ChartsFragment.tabMode != 1) {
            return;
        }
        if (this.chartsFragment.handler != null) {
            // Drops older rank list updaters still queued on the handler, keeping other tasks such
            // as pending tab switches, so only this result is applied.
            this.chartsFragment.handler.removeCallbacksAndMessages(RankListUpdater.class);
        }
        // A null or empty result leaves the cached rank items unchanged.
        if (list == null || list.size() == 0) {
            this.chartsFragment.emptyLabel.setVisibility(View.VISIBLE);
            this.chartsFragment.listView.setVisibility(View.GONE);
            return;
        }
        this.chartsFragment.emptyLabel.setVisibility(View.GONE);
        this.chartsFragment.listView.setVisibility(View.VISIBLE);
        if (this.chartsFragment.handler != null) {
            this.chartsFragment.handler.removeCallbacksAndMessages(RankListUpdater.class);
            this.chartsFragment.handler.postAtTime(new RankListUpdater(this.chartsFragment, list),
                    RankListUpdater.class, SystemClock.uptimeMillis());
        }
    }
}
