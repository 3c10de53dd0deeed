package com.galsaza.view.pagesdevconfig;

import java.util.List;

import com.galsaza.model.DeviceItem;

/**
 * Told when the upgrade of the device at pos in the list has ended, so the next one can start.
 */
interface FabriqUpgradeListener {
    void onUpgradeDone(List<DeviceItem> list, int pos);
}
