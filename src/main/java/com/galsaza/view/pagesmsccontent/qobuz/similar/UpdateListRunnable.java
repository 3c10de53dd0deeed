/*
 * Redraws the similar-artists grid from the owner's artists list. It shows the empty view when the
 * list is null or empty and hides it otherwise. In every case it then hands the list to the
 * adapter and notifies it.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

final class UpdateListRunnable implements Runnable {
    final SimilarArtistFragment owner;

    UpdateListRunnable(SimilarArtistFragment similarArtistFragment) {
        this.owner = similarArtistFragment;
    }

    @Override
    public void run() {
        if (this.owner.artists == null || this.owner.artists.size() == 0) {
            this.owner.showEmptyView(true);
        } else {
            this.owner.showEmptyView(false);
        }
        this.owner.adapter.setItems(this.owner.artists);
        this.owner.adapter.notifyDataSetChanged();
    }
}
