/*
 * Runnable that rebuilds the content frame R.id.vfrag for one SourceItemDouban. It works through
 * the activity of the owner's own owner fragment and decides between two Douban screens on the
 * item's flag.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.detail.DoubanFragment;
import com.galsaza.view.pagesmsccontent.detail.DoubanLoginFragment;

import org.teleal.cling.support.c.a.b.d.SourceItemDouban;

/**
 * Resets the content area and then shows either the Douban fragment or the Douban login fragment,
 * depending on field markSearch of the item.
 */
final class FragmentSwitchTask implements Runnable {
	FragmentSwitchTask(ContentHostFragment owner, SourceItemDouban info) {
		this.owner = owner;
        this.info = info;
	}

	final ContentHostFragment owner;
    final SourceItemDouban info;
	
    @Override
    public final void run() {
        // Back stack and current content fragment are cleared before the replacement, so the new
        // Douban screen is not placed above older entries.
        FragmentNavigator.clearBackStack(this.owner.owner.getActivity());
        BottomPlayFragment.clearContentFragment(this.owner.owner.getActivity());
        this.owner.owner.updateContentPager();
        DoubanLoginFragment doubanloginfragment;
        SourceItemDouban info = this.info;
        // Only a markSearch equal to "1" after trimming selects DoubanFragment; for example " 1 "
        // matches. A null value, "" or "0" falls through to the login screen.
        if(info.markSearch != null && info.markSearch.trim().equals("1"))
        {
            DoubanFragment doubanFragment = new DoubanFragment();
            doubanFragment.setSelectedItem(info);
            FragmentNavigator.replaceFragment((FragmentActivity)owner.owner.activity, R.id.vfrag, doubanFragment, false);
        } else
        {
            doubanloginfragment = new DoubanLoginFragment();
            // The login branch checks getActivity() for null, because a detached fragment returns
            // null there. The DoubanFragment branch uses the activity field instead.
            if(owner.owner.getActivity() != null)
                FragmentNavigator.replaceFragment(owner.owner.getActivity(), R.id.vfrag, doubanloginfragment, false);
        }
    }

}
