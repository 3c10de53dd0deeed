/*
 * Caches the icon, title and selection mark of one source row, and is stored as the row view's
 * tag.
 */
package com.galsaza.view.devsetting.creative;

import android.widget.ImageView;
import android.widget.TextView;

final class SourceViewHolder {

    ImageView icon;

    TextView title;

    ImageView selectedMark;

    final SourceListAdapter owner;

    SourceViewHolder(SourceListAdapter sourceListAdapter) {
        owner = sourceListAdapter;
    }

}
