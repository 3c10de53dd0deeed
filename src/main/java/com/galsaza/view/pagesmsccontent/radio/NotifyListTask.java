/*
 * Redraws the genre fragment's station adapter. It is run through runOnUiThread when the player's
 * play status changes.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class NotifyListTask implements Runnable {
    final GenreTypeFragment owner;

    NotifyListTask(GenreTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.adapter.notifyDataSetChanged();
    }
}
