package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

/**
 * Receive item select notifications.
 */
public interface ItemSelectListener
{
    /**
     * DeviceSelectListener uses position as a direct index into the owner's scanResults.
     */
    void selectItem(int position);
}
