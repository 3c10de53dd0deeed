/*
 * Swipe listener on the preset list; it holds the popup and declares no methods itself.
 */
package com.galsaza.view.dialog;

final class PresetSwipeListener implements com.swipemenulistview.OnSwipeListener {
    final PresetKeyPopup popup;
    
    PresetSwipeListener(PresetKeyPopup popup) {
        this.popup = popup;
    }
}
