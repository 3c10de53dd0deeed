/*
 * Turns every charts tab back on once the 500 ms delay that ChartsTabListener posts after a tab
 * change has passed.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class TabEnableRunnable
	implements Runnable
{

	@Override
	public final void run() {
		DeezerChartsFragment.setTabsEnabled(tabListener.owner.tabGroup, true);
	}

    TabEnableRunnable(ChartsTabListener charts)
    {
        tabListener = charts;
    }

    final ChartsTabListener tabListener;

}
