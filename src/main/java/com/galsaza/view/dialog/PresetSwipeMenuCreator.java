package com.galsaza.view.dialog;

import android.graphics.drawable.ColorDrawable;

import com.galsaza.MusicMecca.R;

final class PresetSwipeMenuCreator implements com.swipemenulistview.d {
    final PresetKeyPopup popup;

    PresetSwipeMenuCreator(PresetKeyPopup popup) {
        this.popup = popup;
    }

    /**
     * Builds one item from a red drawable, the px90 dimension and the global_delete label.
     * PresetMenuItemListener acts only on index 0.
     */
    @Override
    public final void a(com.swipemenulistview.b menu) {
        com.swipemenulistview.e item3 = new com.swipemenulistview.e(popup.activity);
        item3.a(new ColorDrawable(android.graphics.Color.RED));
        item3.a((int)popup.activity.getResources().getDimension(R.dimen.px90));
        item3.a(popup.activity.getString(R.string.global_delete));
        item3.d();
        item3.c();
        menu.a(item3);
    }
}
