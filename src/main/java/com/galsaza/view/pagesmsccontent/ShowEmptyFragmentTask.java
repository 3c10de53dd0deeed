/*
 * Runnable that clears stored Douban credentials, then replaces the R.id.vfrag content with a
 * fresh DoubanLoginFragment.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.douban.DoubanCredentials;
import com.galsaza.view.pagesmsccontent.detail.DoubanLoginFragment;

final class ShowEmptyFragmentTask implements Runnable {
	final ContentHostFragment owner;

	ShowEmptyFragmentTask(ContentHostFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
        DoubanCredentials.clearCredentials();
        DoubanLoginFragment doubanloginfragment = new DoubanLoginFragment();
        // The credentials are cleared even when no activity is attached; only the screen change is
        // skipped then.
        if(owner.owner.getActivity() != null)
        	FragmentNavigator.replaceFragment(owner.owner.getActivity(), R.id.vfrag, doubanloginfragment, false);
    }
}
