/*
 * Receives the item whose preset button was pressed.
 */
package com.galsaza.action.douban;

public interface PresetListener {
    void onPresetClick(org.teleal.cling.support.c.a.b.d.SourceItemDouban song);
}
