/*
 * Posted on fragment-hide events to redraw the genre fragment's track adapter. The redraw is
 * skipped while that adapter is null.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class RefreshAdapterTask implements Runnable {
    final GenreTypeFragment owner;

    RefreshAdapterTask(GenreTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.listAdapter != null) {
            owner.listAdapter.notifyDataSetChanged();
        }
    }
}
