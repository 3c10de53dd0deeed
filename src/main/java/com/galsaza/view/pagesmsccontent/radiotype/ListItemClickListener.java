/*
 * Sends a tap on a RadioTypeFragment list row to openStation with the tapped position, indexing
 * into allItems when tabState is 1 and into visibleItems for any other tab state.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final RadioTypeFragment fragment;

    ListItemClickListener(RadioTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long row) {
        if (fragment.tabState == 1) {
            RadioTypeFragment.openStation(this.fragment, position, this.fragment.allItems);
        } else {
            RadioTypeFragment.openStation(this.fragment, position, this.fragment.visibleItems);
        }
    }
}
