/*
 * Holds a pairing status code, starting at the BT_STATUS_NO code until it is set.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.model;

import com.galsaza.view.pagesdevconfig.bt_transmitter.util.BtStatus;

/**
 * 蓝牙配对结果
 */
public final class BtStatusInfo extends BtBaseModel {

    public int status = BtStatus.BT_STATUS_NO.getCode();
}
