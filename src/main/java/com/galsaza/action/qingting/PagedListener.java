/*
 * Receives one page of QingtingItem results with the server's total count, or onError on failure.
 */
package com.galsaza.action.qingting;

import java.util.List;

import com.galsaza.model.o.QingtingItem;

public interface PagedListener {
    void onPageLoaded(int total, List<QingtingItem> list);
    void onError();
}
