/*
 * Told which item in which group was clicked, along with the whole group list.
 */
package com.galsaza.action.douban;

import java.util.List;

public interface GroupActionListener {
    void onGroupItemClick(int groupPosition, int itemPosition, List<org.teleal.cling.support.c.a.b.d.SourceItemGroup> groups);
}
