/*
 * Holds the child views of one NiSearchAdapter row, so getView looks them up only once per
 * inflated view.
 */
package com.galsaza.listing.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class NiSearchHolder {
    View root;
    ImageView image;
    Button moreButton;
    TextView name;
    TextView singer;
    TextView duration;

    NiSearchHolder() {
    }
}
