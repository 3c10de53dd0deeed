/*
 * Caches the nested grid of a category row so reused rows skip findViewById; CategoryGridAdapter
 * sets gridView once per inflated row and reads it on every bind.
 */
package com.galsaza.browse.adapter;

import android.widget.TextView;

import com.galsaza.view.ExpendGridView;

final class CategoryViewHolder {
    final CategoryGridAdapter owner;
    ExpendGridView gridView;
    TextView       titleView;
    TextView       subtitleView;

    CategoryViewHolder(CategoryGridAdapter owner) {
        this.owner    = owner;
        this.gridView = null;
        titleView     = null;
        subtitleView  = null;
    }
}
