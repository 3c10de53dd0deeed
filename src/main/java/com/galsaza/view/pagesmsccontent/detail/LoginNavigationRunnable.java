/*
 * Runs on the login fragment's handler after a successful login. It opens a new detail fragment
 * holding the logged-in item in the R.id.vfrag container, first clearing what the current mode
 * needs cleared.
 */
package com.galsaza.view.pagesmsccontent.detail;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import org.teleal.cling.support.c.a.b.d.SourceItemDouban;

final class LoginNavigationRunnable implements Runnable
{
    final PlaylistPageHandler handler;
    final SourceItemDouban item;
    
    LoginNavigationRunnable(final PlaylistPageHandler handler, final SourceItemDouban item) {
        super();
        this.handler = handler;
        this.item = item;
    }
    
    @Override
    public void run() {
        // The fragment is built before the activity check, so an early return simply discards it.
        final DoubanFragment douban = new DoubanFragment();
        // The owner may have been detached by the time this post runs; getActivity() is then null
        // and nothing is navigated.
        if (this.handler.owner.getActivity() == null) {
            return;
        }
        douban.selectedItem = this.item;
        // In alarm mode the host is cast to AlarmMusicSelectActivity and its whole back stack is
        // popped; otherwise the bottom player's content fragment is cleared. Both paths then
        // replace the same container with the same fragment.
        if (this.handler.owner.alarmMode) {
            ((AlarmMusicSelectActivity)this.handler.owner.getActivity()).popAllBackStack();
            FragmentNavigator.replaceFragment(this.handler.owner.getActivity(), R.id.vfrag, douban, false);
        }
        else {
            BottomPlayFragment.clearContentFragment(this.handler.owner.getActivity());
            FragmentNavigator.replaceFragment(this.handler.owner.getActivity(), R.id.vfrag, douban, false);
        }
    }
}
