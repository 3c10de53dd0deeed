/*
 * Item click handler for XmlyChooseSetsPopup's grid. Its onItemClick body is empty, so tapping a
 * cell has no effect.
 */
package com.galsaza.view.dialog;

import android.view.View;
import android.widget.AdapterView;

final class XmlyChooseSetsItemListener implements AdapterView.OnItemClickListener {
    final XmlyChooseSetsPopup popup;

    XmlyChooseSetsItemListener(XmlyChooseSetsPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
