package com.galsaza.view.pagesmsccontent.tidal.artist;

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
        // 8 is View.GONE: the tabs layout is hidden and takes no space.
        fragment.tabsLayout.setVisibility(8);
    }
}
