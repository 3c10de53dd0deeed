/*
 * Runnable wrapping a call to PhoneMusicFragment.loadSingerPage for the fragment given at
 * construction.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

final class RefreshTask implements Runnable {
    RefreshTask(PhoneMusicFragment phoneMusicFragment) {
        this.fragment = phoneMusicFragment;
    }

    final PhoneMusicFragment fragment;

    @Override
    public final void run() {
        PhoneMusicFragment.loadSingerPage(this.fragment);
    }
}
