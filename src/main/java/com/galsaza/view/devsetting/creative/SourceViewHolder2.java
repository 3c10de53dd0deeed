package com.galsaza.view.devsetting.creative;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's views in its tag, so rebinding skips findViewById.
 */
final class SourceViewHolder2 {
    final NewGroupMemberAdapter adapter;
    public ImageView icon;
    public TextView title;

    SourceViewHolder2(NewGroupMemberAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
