/*
 * Holds a category row's views; catalog shows the category header.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.view.View;
import android.widget.TextView;

final class TypeViewHolder {
        View view;
        TextView title;
        TextView catalog;
    }
