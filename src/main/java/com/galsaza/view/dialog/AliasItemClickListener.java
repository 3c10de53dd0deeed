/*
 * Item-click handler for the alias list that takes no action; picks are handled by each row's own
 * AliasItemSelectListener.
 */
package com.galsaza.view.dialog;

import android.view.View;
import android.widget.AdapterView;

final class AliasItemClickListener implements AdapterView.OnItemClickListener {
    final AliasDialog dialog;

    AliasItemClickListener(AliasDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
