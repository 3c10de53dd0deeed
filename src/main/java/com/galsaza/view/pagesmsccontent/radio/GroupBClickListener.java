/*
 * Opens the topics browse view for a tapped row. It passes the row position and the page's artists
 * list, which HeaderAdapterCallback fills only while the handler is set.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class GroupBClickListener implements AdapterView.OnItemClickListener {
    final RadioNetFragment page;

    GroupBClickListener(RadioNetFragment page)
    {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        RadioNetFragment.openStationBrowse(page, BrowseCategory.topics, position, page.artists);
    }
}
