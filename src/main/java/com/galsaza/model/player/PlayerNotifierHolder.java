/*
 * Holds the one PlayerNotifier, built when this class is first initialized.
 */
package com.galsaza.model.player;

final class PlayerNotifierHolder {
    public static final PlayerNotifier instance = new PlayerNotifier((byte) 0);
}
