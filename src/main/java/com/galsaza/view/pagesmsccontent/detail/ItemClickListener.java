/*
 * Handles a tap on item j of group i in the channel list. In alarm mode the item becomes the alarm
 * source and the activity closes. Otherwise the item's trimmed name and 0 go to
 * QueueUtils.advanceQueue, and the play panel opens.
 */
package com.galsaza.view.pagesmsccontent.detail;

import com.galsaza.action.douban.GroupActionListener;
import com.galsaza.service.QueueUtils;

import java.util.List;

final class ItemClickListener implements GroupActionListener {

    final DoubanFragment owner;

    ItemClickListener(DoubanFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onGroupItemClick(int i, int j, List<org.teleal.cling.support.c.a.b.d.SourceItemGroup> list) {
        if (owner.alarmMode) {
            org.teleal.cling.support.c.a.b.d.SourceItemDouban item = (org.teleal.cling.support.c.a.b.d.SourceItemDouban) list.get(i).items.get(j);
            DoubanFragment.selectAlarmItem(owner, item);
        } else {
            String name = list.get(i).items.get(j).name;
            QueueUtils.advanceQueue(name.trim(), 0);
            DoubanFragment.expandPlayPanel(owner);
        }
    }
}
