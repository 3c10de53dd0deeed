/*
 * Runnable that copies the fragment's current tracks into its list adapter and redraws the list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

final class AdapterRefreshTask implements Runnable {
    final AlbumDetailFragment fragment;

    AdapterRefreshTask(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.fragment.listAdapter.setItems(this.fragment.tracks);
        // Tells the attached list view to rebind its rows to the items just set.
        this.fragment.listAdapter.notifyDataSetChanged();
    }
}
