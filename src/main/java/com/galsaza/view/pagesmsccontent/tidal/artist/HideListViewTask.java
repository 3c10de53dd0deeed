package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.view.View;

final class HideListViewTask
    implements Runnable
{

    final TidalTabsFragment fragment;

    HideListViewTask(TidalTabsFragment tidaltabsfragment)
    {
        fragment = tidaltabsfragment;
    }

    @Override
    public final void run()
    {
        // The tabs layout is hidden and takes no space.
        fragment.tabsLayout.setVisibility(View.GONE);
    }
}
