/*
 * Opens the cities browse view for a tapped row. It passes the row position and the page's
 * countries list, which SidebarAdapterCallback fills.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class GroupEClickListener implements AdapterView.OnItemClickListener {
    final RadioNetFragment page;

    GroupEClickListener(RadioNetFragment page)
    {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        RadioNetFragment.openStationBrowse(page, BrowseCategory.cities, position, page.countries);
    }
}
