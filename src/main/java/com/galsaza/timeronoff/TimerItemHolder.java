/*
 * Caches a timer row's title and icon views in the row tag.
 */
package com.galsaza.timeronoff;

import android.widget.ImageView;
import android.widget.TextView;

final class TimerItemHolder {

    TextView   title = null;
    ImageView  icon  = null;
}
