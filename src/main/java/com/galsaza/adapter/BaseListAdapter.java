package com.galsaza.adapter;

import android.widget.BaseAdapter;

/**
 * Base of the station/track list adapters; a subclass supplies the items and the row views.
 */
public abstract class BaseListAdapter extends BaseAdapter {
}
