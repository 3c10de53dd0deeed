/*
 * Row click handler that OptionListAdapter creates for each bound row. On a tap it takes the item
 * at the position captured at bind time and hands it to the owning dialog's select listener; if no
 * listener is set, the tap is ignored.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class AdapterItemClickListener implements View.OnClickListener {
    final OptionListAdapter adapter;
    final int position;
    
    AdapterItemClickListener(OptionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one set after the rows were bound is still used.
        if(adapter.dialog.selectListener != null) {
            adapter.dialog.selectListener.onResult(adapter.items.get(position));
        }
    }
}
