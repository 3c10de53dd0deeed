/*
 * Holds the text and check image of one AlarmItemAdapter row; it is stored in the row's tag so
 * reused rows skip findViewById.
 */
package com.galsaza.view.alarm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AlarmItemViewHolder {

    public TextView text;
    public ImageView image;

    final AlarmItemAdapter adapter;

    AlarmItemViewHolder(AlarmItemAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
