/*
 * Tapping a row in the drag list passes its position to the remove method of a new
 * ItemRemoveListener built for the activity.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;
import android.widget.AdapterView;

final class DragPlayListItemClickListener implements AdapterView.OnItemClickListener {

    final CurrPlayListDragActivity activity;

    DragPlayListItemClickListener(CurrPlayListDragActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new ItemRemoveListener(activity).remove(position);
    }
}
