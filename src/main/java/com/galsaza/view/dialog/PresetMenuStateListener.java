/*
 * Menu-state listener on the preset list; it holds the popup and declares no methods itself.
 */
package com.galsaza.view.dialog;

final class PresetMenuStateListener implements com.swipemenulistview.OnMenuStateChangeListener {
    final PresetKeyPopup popup;

    PresetMenuStateListener(PresetKeyPopup popup) {
        this.popup = popup;
    }
}
