/*
 * Builds the swipe menu for each preset row: one delete item with a red background, a width from
 * the px90 dimension and the global_delete title. As the only item, it reaches
 * PresetMenuItemListener as index 0.
 */
package com.galsaza.view.dialog;

import android.graphics.drawable.ColorDrawable;

import com.galsaza.MusicMecca.R;

final class PresetSwipeMenuCreator implements com.swipemenulistview.SwipeMenuCreator {
    final PresetKeyPopup popup;

    PresetSwipeMenuCreator(PresetKeyPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void create(com.swipemenulistview.SwipeMenu menu) {
        com.swipemenulistview.SwipeMenuItem item3 = new com.swipemenulistview.SwipeMenuItem(popup.activity);
        item3.setBackground(new ColorDrawable(android.graphics.Color.RED));
        // getDimension returns a float in pixels, and the cast truncates it to whole pixels.
        item3.setWidth((int)popup.activity.getResources().getDimension(R.dimen.px90));
        item3.setTitle(popup.activity.getString(R.string.global_delete));
        item3.getTitleSize();
        item3.getTitleColor();
        menu.addMenuItem(item3);
    }
}
