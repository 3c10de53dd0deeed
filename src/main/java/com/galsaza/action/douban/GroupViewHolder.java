/*
 * Caches one group row's views in the row's tag, so getView finds them again on reuse without
 * calling findViewById.
 */
package com.galsaza.action.douban;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.view.ExpendGridView;

final class GroupViewHolder {
    TextView title;
    ExpendGridView grid;
    LinearLayout container;
    final ChannelGroupAdapter adapter;

    GroupViewHolder(ChannelGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
