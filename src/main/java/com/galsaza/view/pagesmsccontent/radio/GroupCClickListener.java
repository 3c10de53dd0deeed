/*
 * Opens the countries browse view for a tapped row. It passes the row position and the page's
 * languages list, which FooterAdapterCallback fills.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class GroupCClickListener implements AdapterView.OnItemClickListener {
    final RadioNetFragment page;

    GroupCClickListener(RadioNetFragment page)
    {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        RadioNetFragment.openStationBrowse(page, BrowseCategory.countries, position, page.languages);
    }
}
