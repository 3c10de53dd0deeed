/*
 * Redraws the discography grid from the fragment's items: the empty panel is shown when the list
 * is null or empty and hidden otherwise, then the list is handed to the adapter and the grid is
 * told its data changed.
 */
package com.galsaza.view.pagesmsccontent.qobuz.discography;

final class UpdateListTask
        implements Runnable {
    final DiscographyDetailFragment fragment;

    UpdateListTask(DiscographyDetailFragment discographydetailfragment) {

        fragment = discographydetailfragment;

    }

    @Override
    public final void run() {
        if (fragment.items == null || fragment.items.size() == 0)
            fragment.setEmptyVisible(true);
        else
            fragment.setEmptyVisible(false);
        fragment.adapter.setAlbums(fragment.items);
        fragment.adapter.notifyDataSetChanged();
    }
}
