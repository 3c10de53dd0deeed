/*
 * Caches the header, title and inner list views of one MenuGroupAdapter row. headerLayout stays
 * null for rows whose presetId is not zero.
 */
package com.galsaza.ui.localmenu;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.view.ExpendListView;

final class GroupViewHolder {
    final MenuGroupAdapter companion;
    RelativeLayout headerLayout = null;
    public ExpendListView listView = null;
    public TextView titleView = null;

    GroupViewHolder(MenuGroupAdapter adapter) {
        this.companion = adapter;
    }
}
