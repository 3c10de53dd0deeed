/*
 * Marks a slide menu entry as selected: message.what is read as an index into menuItems, its title
 * becomes the adapter's selected name, and the menu is redrawn.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.os.Handler;
import android.os.Message;

/**
 * 按索引更新适配器选中项
 *
 */
final class ItemHandler extends Handler {

    final QobuzMainFragment fragment;

    ItemHandler(QobuzMainFragment qobuzmainfragment) {
        fragment = qobuzmainfragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // An index outside menuItems makes get throw before the adapter is touched.
        String name = fragment.menuItems.get(message.what).title;
        fragment.menuAdapter.setSelectedName(name);
        fragment.menuAdapter.notifyDataSetChanged();
    }
}
