/*
 * Redraws the albums grid from the fragment's albumList. It shows the empty layout when the list
 * is null or empty and hides it otherwise. In every case it then hands the list to the adapter and
 * notifies it. AlbumLoadListener, RefreshFailedRunnable and DelayedLoadRunnable post it.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similaralbums;

final class UpdateAlbumsRunnable implements Runnable {
    final SimilarAlbumsFragment fragment;

    UpdateAlbumsRunnable(SimilarAlbumsFragment similarAlbumsFragment) {
        this.fragment = similarAlbumsFragment;
    }

    @Override
    public void run() {
        if (this.fragment.albumList == null || this.fragment.albumList.size() == 0) {
            this.fragment.setEmptyVisible(true);
        } else {
            this.fragment.setEmptyVisible(false);
        }
        this.fragment.adapter.setItems(this.fragment.albumList);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
