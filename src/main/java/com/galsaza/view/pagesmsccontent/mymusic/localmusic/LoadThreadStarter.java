/*
 * Posted to the fragment's handler; starts a new thread that runs the fragment's single LoadTask
 * instance.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

final class LoadThreadStarter implements Runnable {
    final LocalPhoneMusicFragment owner;

    LoadThreadStarter(LocalPhoneMusicFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        new Thread(this.owner.loadTask).start();
    }
}
