/*
 * Receives one parsed QingtingItem, which can be null when the response has no data.
 */
package com.galsaza.action.qingting;

import com.galsaza.model.o.QingtingItem;

public interface SingleItemListener {
    void onItemLoaded(QingtingItem item);
}
