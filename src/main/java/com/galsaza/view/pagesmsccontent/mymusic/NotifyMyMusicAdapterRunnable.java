package com.galsaza.view.pagesmsccontent.mymusic;

final class NotifyMyMusicAdapterRunnable implements Runnable {
    final MyMusicFragment2 fragment;

    NotifyMyMusicAdapterRunnable(MyMusicFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Posted from update after the UPnP row's count is changed.
        fragment.adapter.refresh();
    }
}
