/*
 * Runnable that gives a PhoneMusicFragment a fresh PlayState in folderPager, then has the fragment
 * load its folders.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.model.device.PlayState;

final class ModelInitTask implements Runnable {
    ModelInitTask(PhoneMusicFragment phoneMusicFragment) {
        this.fragment = phoneMusicFragment;
    }

    final PhoneMusicFragment fragment;

    @Override
    public final void run() {
        this.fragment.folderPager = new PlayState();
        PhoneMusicFragment.loadFolders(this.fragment);
    }
}
