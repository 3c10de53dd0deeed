/*
 * Opens the languages browse view for a tapped row. It passes the row position and the page's
 * cities list, which BannerAdapterCallback fills.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class GroupDClickListener implements AdapterView.OnItemClickListener {
    final RadioNetFragment page;

    GroupDClickListener(RadioNetFragment page)
    {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        RadioNetFragment.openStationBrowse(page, BrowseCategory.languages, position, page.cities);
    }
}
