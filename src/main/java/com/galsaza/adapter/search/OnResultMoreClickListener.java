/*
 * Callback for a tapped more icon, given the row index and the full result list.
 */
package com.galsaza.adapter.search;

import com.galsaza.model.ximalaya.convert.XimalayaObject;

import java.util.List;

/**
 * 搜索结果
 */
public interface OnResultMoreClickListener {
    void onResultMoreClick(int position, List<XimalayaObject> results);
}
