/*
 * Caches one row's title and icon views so getView can reuse a recycled row through its tag.
 */
package com.galsaza.view.devsetting.creative;

import android.widget.ImageView;
import android.widget.TextView;

final class NewGroupMemberHolder {
    final NewGroupMemberAdapter adapter;
    public ImageView icon;
    public TextView title;

    NewGroupMemberHolder(NewGroupMemberAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
