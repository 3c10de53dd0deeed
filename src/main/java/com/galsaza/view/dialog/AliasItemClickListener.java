package com.galsaza.view.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row clicks are handled by AliasItemSelectListener, which AliasAdapter.getView attaches to each
 * row.
 */
final class AliasItemClickListener implements AdapterView.OnItemClickListener {
    final AliasDialog dialog;

    AliasItemClickListener(AliasDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    }
}
