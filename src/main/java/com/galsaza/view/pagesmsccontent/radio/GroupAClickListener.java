/*
 * Opens the genres browse view for a tapped row. It passes the row position and the page's albums
 * list, which GroupAdapterCallback fills.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class GroupAClickListener implements AdapterView.OnItemClickListener {
    final RadioNetFragment page;

    GroupAClickListener(RadioNetFragment page)
    {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        RadioNetFragment.openStationBrowse(page, BrowseCategory.genres, position, page.albums);
    }
}
