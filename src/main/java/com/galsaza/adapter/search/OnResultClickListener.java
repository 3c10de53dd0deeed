/*
 * Callback for a tapped search row, given its index and the full result list.
 */
package com.galsaza.adapter.search;

import com.galsaza.model.ximalaya.convert.XimalayaObject;

import java.util.List;

public interface OnResultClickListener {
    void onResultClick(int position, List<XimalayaObject> results);
}
