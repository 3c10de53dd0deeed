/*
 * Re-enables the tab group of the fragment held by a TabCheckedListener, through
 * RecommendationFragment.setTabsEnabled.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class ShowSearchingRunnable implements Runnable {

    final TabCheckedListener holder;

    ShowSearchingRunnable(TabCheckedListener tabCheckedListener) {
        holder = tabCheckedListener;
    }

    @Override
    public final void run() {
        RecommendationFragment.setTabsEnabled(holder.fragment.tabGroup, true);
    }
}
