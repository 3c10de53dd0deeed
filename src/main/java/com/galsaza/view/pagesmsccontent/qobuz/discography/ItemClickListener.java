/*
 * Handles a tap on an album in the discography grid by posting an ItemClickTask with the tapped
 * position to the fragment's handler, so the page change runs as a separate step.
 */
package com.galsaza.view.pagesmsccontent.qobuz.discography;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final DiscographyDetailFragment fragment;

    ItemClickListener(DiscographyDetailFragment discographydetailfragment) {
        fragment = discographydetailfragment;

    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        fragment.handler.post(new ItemClickTask(this, i));
    }
}
