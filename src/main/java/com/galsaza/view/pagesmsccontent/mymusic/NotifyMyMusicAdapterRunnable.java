/*
 * Posted from MyMusicHomeFragment.update after the server row's count changes, to redraw on the
 * handler's thread.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

final class NotifyMyMusicAdapterRunnable implements Runnable {
    final MyMusicHomeFragment fragment;

    NotifyMyMusicAdapterRunnable(MyMusicHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.adapter.refresh();
    }
}
