/*
 * Opens playlist detail for a tapped row, using editorPicks, which RefreshCallback sets to at most
 * the first three entries of the podcasts list.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class SecondListClickListener implements AdapterView.OnItemClickListener {
    final RadioNetFragment page;

    SecondListClickListener(RadioNetFragment page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        RadioNetFragment.openPlaylistDetail(page, position, page.editorPicks);
    }
}
