/*
 * Mutable record for one device found by the IP scan: its address, two identifiers and an optional
 * MAC. The receiver callbacks create or fill it and store it in IpScanHelper.deviceMap under the
 * value of getUuid().
 */
package com.galsaza.service.ipscan.model;

public final class IpScanDevice {

    private String ip;
    /**
     * upnp device uuid
     */
    private String uuid;

    /**
     * entity device uuid
     */
    private String statUuid;
    /**
     * Stays null when the three-argument constructor is used; only the four-argument constructor
     * or setMac sets it.
     */
    private String mac;

    public IpScanDevice(String ip, String uuid, String statUuid) {
        this.ip = ip;
        this.uuid = uuid;
        this.statUuid = statUuid;
    }
    public IpScanDevice(String ip, String uuid, String statUuid, String mac) {
        this.ip = ip;
        this.uuid = uuid;
        this.statUuid = statUuid;
        this.mac = mac;
    }

    public final String getIp() {
        return ip;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    public final String getUuid() {
        return uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final String getStatUuid() {
        return statUuid;
    }

    public final void setStatUuid(String statUuid) {
        this.statUuid = statUuid;
    }

    public final String getMac() {
        return mac;
    }

    public final void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public final String toString() {
        return ip + "@" + uuid + "@" + statUuid;
    }

}
