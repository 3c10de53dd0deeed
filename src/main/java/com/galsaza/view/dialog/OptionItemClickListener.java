/*
 * Item-click listener attached to OptionListDialog's list view. Its handler takes no action;
 * selection is reported by the per-row listeners from OptionListAdapter.
 */
package com.galsaza.view.dialog;

import android.view.View;
import android.widget.AdapterView;

final class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final OptionListDialog dialog;
    
    OptionItemClickListener(OptionListDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
