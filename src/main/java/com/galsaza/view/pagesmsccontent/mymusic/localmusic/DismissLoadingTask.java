package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.app.WAApplication;

import java.util.TimerTask;

/**
 * Timer task that, when it fires, hides the wait message shown for LocalMusicFragment's activity.
 */
final class DismissLoadingTask extends TimerTask
{
    final LocalMusicFragment fragment;

    @Override
    public final void run()
    {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    DismissLoadingTask(LocalMusicFragment localmusicfragment)
    {
        fragment = localmusicfragment;
    }
}
