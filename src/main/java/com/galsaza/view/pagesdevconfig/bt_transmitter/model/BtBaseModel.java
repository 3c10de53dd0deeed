/*
 * Serializable parent that lets Bluetooth models travel as intent extras.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.model;

import java.io.Serializable;

public class BtBaseModel implements Serializable {
}
