/*
 * Switches the charts screen to the checked tab and runs from the handler after a check change;
 * picking the tab already shown does nothing. Otherwise tabMode changes first, so the callbacks
 * and updaters ignore results still arriving for the old tab. A non-empty cache for the new tab is
 * then redrawn directly, and an empty one triggers loadCurrentTab.
 */
package com.galsaza.view.pagesmsccontent.charts;

import android.view.View;

final class TabSwitchTask implements Runnable {
    final TabCheckedListener listener;
    final int checkedId;

    TabSwitchTask(TabCheckedListener tabCheckedListener, int i) {
        this.listener = tabCheckedListener;
        this.checkedId = i;
    }

    @Override
    public final void run() {
        // The checked id is compared to the buttons' ids, so initViews must have found all three
        // buttons.
        if (this.checkedId == this.listener.chartsFragment.rankButton.getId()) {
            if (ChartsFragment.tabMode == 1) {
                return;
            }
            ChartsFragment.tabMode = 1;
            // The cache can be empty after a failed or empty result, and then the tab is fetched
            // again.
            if (this.listener.chartsFragment.rankItems != null && this.listener.chartsFragment.rankItems.size() > 0) {
                this.listener.chartsFragment.listView.setVisibility(View.VISIBLE);
                // Detaching, resetting and reattaching gives the list a fresh set of rows for the
                // cached entries.
                this.listener.chartsFragment.listView.setAdapter(null);
                this.listener.chartsFragment.adapter.reset();
                this.listener.chartsFragment.emptyLabel.setVisibility(View.GONE);
                this.listener.chartsFragment.adapter.setMode(ChartsFragment.tabMode);
                this.listener.chartsFragment.adapter.setEntrances(this.listener.chartsFragment.rankItems);
                this.listener.chartsFragment.listView.setAdapter(this.listener.chartsFragment.adapter);
                this.listener.chartsFragment.adapter.notifyDataSetChanged();
                return;
            }
        } else if (this.checkedId == this.listener.chartsFragment.artistButton.getId()) {
            if (ChartsFragment.tabMode == 2) {
                return;
            }
            ChartsFragment.tabMode = 2;
            // An empty artist cache, as before any artist success, falls through to a fetch.
            if (this.listener.chartsFragment.artistItems != null && this.listener.chartsFragment.artistItems.size() > 0) {
                this.listener.chartsFragment.listView.setVisibility(View.VISIBLE);
                this.listener.chartsFragment.listView.setAdapter(null);
                this.listener.chartsFragment.adapter.reset();
                this.listener.chartsFragment.emptyLabel.setVisibility(View.GONE);
                this.listener.chartsFragment.adapter.setMode(ChartsFragment.tabMode);
                this.listener.chartsFragment.adapter.setSingers(this.listener.chartsFragment.artistItems);
                this.listener.chartsFragment.listView.setAdapter(this.listener.chartsFragment.adapter);
                this.listener.chartsFragment.adapter.notifyDataSetChanged();
                return;
            }
        } else if (this.checkedId == this.listener.chartsFragment.genreButton.getId()) {
            if (ChartsFragment.tabMode == 3) {
                return;
            }
            ChartsFragment.tabMode = 3;
            if (this.listener.chartsFragment.genreItems != null && this.listener.chartsFragment.genreItems.size() > 0) {
                this.listener.chartsFragment.listView.setVisibility(View.VISIBLE);
                this.listener.chartsFragment.listView.setAdapter(null);
                this.listener.chartsFragment.adapter.reset();
                this.listener.chartsFragment.emptyLabel.setVisibility(View.GONE);
                this.listener.chartsFragment.adapter.setMode(ChartsFragment.tabMode);
                this.listener.chartsFragment.adapter.setGroups(this.listener.chartsFragment.genreItems);
                this.listener.chartsFragment.listView.setAdapter(this.listener.chartsFragment.adapter);
                this.listener.chartsFragment.adapter.notifyDataSetChanged();
                return;
            }
        }
        // Reached when the new tab has no cached rows or the id matched no button. In the second
        // case tabMode is unchanged and the current tab is fetched again.
        this.listener.chartsFragment.loadCurrentTab();
    }
}
