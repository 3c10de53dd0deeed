package com.galsaza.service;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Addresses that answered an IP-scan probe (ip -> ip); ScanResultTask announces them again on
 * later passes while they stay on the subnet.
 */
public final class DeviceDebugLogManager {
    public static final ConcurrentHashMap<String, String> debugLogs = new ConcurrentHashMap<String, String>();
}
