/*
 * Pairs a MenuGroupAdapter with one EqualizerState and implements the method-less ChildCallback,
 * so it holds these two references and has no behavior.
 */
package com.galsaza.ui.localmenu;

import com.galsaza.model.equalizer.EqualizerState;

final class ChildItemCallback implements ChildCallback {
    final MenuGroupAdapter companion;
    final EqualizerState item;

    ChildItemCallback(MenuGroupAdapter adapter, EqualizerState equalizerState) {
        this.companion = adapter;
        this.item = equalizerState;
    }
}
