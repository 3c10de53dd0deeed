/*
 * Holds a row's child views as the view tag so reuse skips lookups; only track rows fill
 * nicknameText and durationText.
 */
package com.galsaza.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchResultHolder {
    View root;
    View positionTag;
    TextView detailsText;
    TextView durationText;
    ImageView icon;
    ImageView moreIcon;
    TextView nicknameText;
    TextView titleText;
}
