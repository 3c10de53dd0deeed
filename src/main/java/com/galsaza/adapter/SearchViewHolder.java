/*
 * Caches the child views of one SearchResultAdapter row; the adapter stores it as the row's tag
 * and reads it back when the row is recycled.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchViewHolder {

    SearchViewHolder(SearchResultAdapter owner) {
        super();
        this.owner = owner;
    }

    View rootView;

    ImageView icon;
    Button moreButton;

    TextView singerText; // 歌手
    TextView nameText; // 歌名

    TextView durationText;

    final SearchResultAdapter owner;
}
