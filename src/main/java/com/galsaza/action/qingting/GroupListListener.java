/*
 * Receives QingTing group or section lists parsed into QingtingBase items, or onError on failure.
 */
package com.galsaza.action.qingting;

import java.util.List;

import com.galsaza.model.o.QingtingBase;

public interface GroupListListener {
    void onListLoaded(List<QingtingBase> list);
    void onError();
}
