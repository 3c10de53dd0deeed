/*
 * Keeps the text and check image of one AlarmRateAdapter row in the row's tag so reused rows skip
 * findViewById.
 */
package com.galsaza.view.alarm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AlarmRateViewHolder {

    public TextView text;
    public ImageView image;

    final AlarmRateAdapter adapter;

    AlarmRateViewHolder(AlarmRateAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
