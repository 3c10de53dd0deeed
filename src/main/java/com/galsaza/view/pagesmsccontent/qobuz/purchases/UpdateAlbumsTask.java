/*
 * Runs on the fragment's handler after applyGenreFilter, showing the empty hint when
 * displayedAlbums is null or empty and passing that list to the adapter.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

final class UpdateAlbumsTask
    implements Runnable
{

    UpdateAlbumsTask(PurchasedAlbumsFragment purchasedalbumsfragment)
    {
        fragment = purchasedalbumsfragment;
    }

    @Override
    public final void run()
    {
        if(fragment.displayedAlbums == null || fragment.displayedAlbums.size() == 0)
            fragment.showEmptyHint(true);
        else
            fragment.showEmptyHint(false);
        fragment.adapter.setItems(fragment.displayedAlbums);
        // Without this notify the list view keeps drawing the old rows.
        fragment.adapter.notifyDataSetChanged();
    }

    final PurchasedAlbumsFragment fragment;
}
