/*
 * DeviceItem subtype built from an existing item plus a source type string.
 */
package com.galsaza.model;

public final class WifiSource extends DeviceItem {

    public String sourceType = "wifi";

    /**
     * Constructs a WifiSource.
     *
     * @param type   source type identifier
     * @param device the underlying device info
     */
    public WifiSource(String type, DeviceItem device) {
        // The "wifi" default is always replaced by type. devStatus is assigned by reference, so
        // both items share one status object. Fields not listed here keep their defaults.
        this.sourceType = type;
        this.ip = device.ip;
        this.name = device.name;
        this.maskState = device.maskState;
        this.slaveRole = device.slaveRole;
        this.version = device.version;
        this.devStatus = device.devStatus;
        this.playerStatus = device.playerStatus;
        this.uuid = device.uuid;
        this.ssid = device.ssid;
        this.router = device.router;
        this.routerAlias = device.routerAlias;
    }

}
