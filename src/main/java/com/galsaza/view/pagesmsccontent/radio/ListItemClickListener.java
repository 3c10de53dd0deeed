/*
 * Forwards a click on the album list to openAlbumItem with the clicked position. The view and row
 * id are ignored.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener
{
    final RadioPodcastDetailFragment fragment;
    
    ListItemClickListener(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        this.fragment.openAlbumItem(n);
    }
}
