/*
 * Builds, adds, enables and removes saved Wi-Fi configurations through WifiManager.
 * createConfiguration or fillConfiguration turn an SSID, a password and an integer security code
 * into a configuration. That configuration goes to addAndEnableNetwork, reconnectWith or
 * enableConfiguration to join the network. findConfiguredNetwork locates an existing saved entry;
 * createConfiguration and removeNetwork use it to delete the older entry for the same name.
 */
package com.galsaza.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.wiimusoftapsdklibrary.SsidFormatter;

import java.util.List;

public final class WifiConfigHelper {
    private StringBuffer buffer;
    private WifiInfo connectionInfo;
    private List<WifiConfiguration> configuredNetworks;
    private WifiManager wifiManager;

    /**
     * Saved SSIDs carry double quotes, so the formatted name is wrapped in quotes before
     * comparing. Null is returned when the list is null, nothing matches, or the first match's
     * status is not ENABLED.
     */
    public final WifiConfiguration findConfiguredNetwork(String ssid) {
        List<WifiConfiguration> list = this.wifiManager.getConfiguredNetworks();
        if (list == null) {
            return null;
        }
        String ssidWithoutSpace = SsidFormatter.format(ssid);
        WifiConfiguration selectedWifiConfiguration = null;
        for (WifiConfiguration wifiConfiguration : list) {
            if (wifiConfiguration.SSID.equals("\"" + ssidWithoutSpace + "\"")) {
                selectedWifiConfiguration = wifiConfiguration;
                break;
            }
        }
        if (selectedWifiConfiguration == null || selectedWifiConfiguration.status != WifiConfiguration.Status.ENABLED) {
            return null;
        }
        return selectedWifiConfiguration;
    }

    public WifiConfigHelper(Context context) {
        this.buffer = new StringBuffer();
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        this.connectionInfo = this.wifiManager.getConnectionInfo();
        this.configuredNetworks = this.wifiManager.getConfiguredNetworks();
    }

    /**
     * Clears every allowed-set of an existing configuration, rewrites it for the security code and
     * calls saveConfiguration, but it does not add or enable it. Codes outside 0 to 3 leave only
     * the SSID and the ENABLED status set.
     */
    public final WifiConfiguration fillConfiguration(WifiConfiguration wificonfiguration, String ssid, String password, int security) {
        wificonfiguration.allowedAuthAlgorithms.clear();
        wificonfiguration.allowedGroupCiphers.clear();
        wificonfiguration.allowedKeyManagement.clear();
        wificonfiguration.allowedPairwiseCiphers.clear();
        wificonfiguration.allowedProtocols.clear();
        wificonfiguration.SSID = "\"" + ssid + "\"";
        wificonfiguration.status = WifiConfiguration.Status.ENABLED;
        // Bit indices are WifiConfiguration constants. Key management: 0 NONE, 1 WPA_PSK, 2
        // WPA_EAP, 3 IEEE8021X. Group ciphers: 0 WEP40, 1 WEP104, 2 TKIP, 3 CCMP. Pairwise: 1
        // TKIP, 2 CCMP. Protocols: 0 WPA, 1 RSN.
        if (security == 0) {
            wificonfiguration.allowedKeyManagement.set(0);
        } else if (security == 1) {
            // WEP puts the quoted password in key slot 0, allows both open and shared
            // authentication, and accepts all four group ciphers.
            wificonfiguration.hiddenSSID = true;
            wificonfiguration.wepKeys[0] = "\"" + password + "\"";
            wificonfiguration.allowedAuthAlgorithms.set(0);
            wificonfiguration.allowedAuthAlgorithms.set(1);
            wificonfiguration.allowedGroupCiphers.set(3);
            wificonfiguration.allowedGroupCiphers.set(2);
            wificonfiguration.allowedGroupCiphers.set(0);
            wificonfiguration.allowedGroupCiphers.set(1);
            wificonfiguration.allowedKeyManagement.set(0);
            wificonfiguration.wepTxKeyIndex = 0;
        } else if (security == 2) {
            wificonfiguration.preSharedKey = "\"" + password + "\"";
            wificonfiguration.hiddenSSID = true;
            wificonfiguration.allowedProtocols.set(1);
            wificonfiguration.allowedProtocols.set(0);
            wificonfiguration.allowedAuthAlgorithms.set(0);
            wificonfiguration.allowedGroupCiphers.set(2);
            wificonfiguration.allowedKeyManagement.set(1);
            wificonfiguration.allowedPairwiseCiphers.set(1);
            wificonfiguration.allowedGroupCiphers.set(3);
            wificonfiguration.allowedPairwiseCiphers.set(2);
            wificonfiguration.status = WifiConfiguration.Status.ENABLED;
        } else if (security == 3) {
            // Same ciphers as code 2, but with EAP and 802.1X key management and no protocol bits.
            wificonfiguration.preSharedKey = "\"" + password + "\"";
            wificonfiguration.hiddenSSID = true;
            wificonfiguration.allowedAuthAlgorithms.set(0);
            wificonfiguration.allowedGroupCiphers.set(2);
            wificonfiguration.allowedKeyManagement.set(2);
            wificonfiguration.allowedKeyManagement.set(3);
            wificonfiguration.allowedPairwiseCiphers.set(1);
            wificonfiguration.allowedGroupCiphers.set(3);
            wificonfiguration.allowedPairwiseCiphers.set(2);
            wificonfiguration.status = WifiConfiguration.Status.ENABLED;
        }
        this.wifiManager.saveConfiguration();
        return wificonfiguration;
    }

    /**
     * Builds a fresh configuration and first removes any enabled saved entry for the SSID. The new
     * entry is neither added nor saved here, so pass it to addAndEnableNetwork or reconnectWith.
     */
    public final WifiConfiguration createConfiguration(String ssid, String password, int security) {
        WifiConfiguration wificonfiguration = new WifiConfiguration();
        wificonfiguration.allowedAuthAlgorithms.clear();
        wificonfiguration.allowedGroupCiphers.clear();
        wificonfiguration.allowedKeyManagement.clear();
        wificonfiguration.allowedPairwiseCiphers.clear();
        wificonfiguration.allowedProtocols.clear();
        wificonfiguration.SSID = "\"" + ssid + "\"";
        wificonfiguration.status = WifiConfiguration.Status.ENABLED;

        WifiConfiguration filter = findConfiguredNetwork(ssid);
        if (filter != null) {
            this.wifiManager.removeNetwork(filter.networkId);
            this.wifiManager.saveConfiguration();
        }

        if (security == 0) {
            wificonfiguration.preSharedKey = null;
            wificonfiguration.wepKeys[0] = "\"\"";
            wificonfiguration.allowedKeyManagement.set(0);
            wificonfiguration.wepTxKeyIndex = 0;
        } else if (security == 1) {
            // Unlike fillConfiguration, WEP here allows only shared authentication (bit 1).
            wificonfiguration.hiddenSSID = true;
            wificonfiguration.wepKeys[0] = "\"" + password + "\"";
            wificonfiguration.allowedAuthAlgorithms.set(1);
            wificonfiguration.allowedGroupCiphers.set(3);
            wificonfiguration.allowedGroupCiphers.set(2);
            wificonfiguration.allowedGroupCiphers.set(0);
            wificonfiguration.allowedGroupCiphers.set(1);
            wificonfiguration.allowedKeyManagement.set(0);
            wificonfiguration.wepTxKeyIndex = 0;
        } else if (security == 2) {
            // Like fillConfiguration's code 2, but with no protocol bits. Any other code,
            // including 3, leaves the cipher sets empty.
            wificonfiguration.preSharedKey = "\"" + password + "\"";
            wificonfiguration.hiddenSSID = true;
            wificonfiguration.allowedAuthAlgorithms.set(0);
            wificonfiguration.allowedGroupCiphers.set(2);
            wificonfiguration.allowedKeyManagement.set(1);
            wificonfiguration.allowedPairwiseCiphers.set(1);
            wificonfiguration.allowedGroupCiphers.set(3);
            wificonfiguration.allowedPairwiseCiphers.set(2);
            wificonfiguration.status = WifiConfiguration.Status.ENABLED;
        }
        return wificonfiguration;
    }

    /**
     * Writes the id from addNetwork back into the configuration, then enables it while disabling
     * the others, saves, and reassociates.
     */
    public final void addAndEnableNetwork(WifiConfiguration wifiConfiguration) {
        int id = this.wifiManager.addNetwork(wifiConfiguration);
        wifiConfiguration.networkId = id;
        boolean b = this.wifiManager.enableNetwork(id, true);
        this.wifiManager.saveConfiguration();
        this.wifiManager.reassociate();
        System.out.println("a--" + id);
        System.out.println("b--" + b);
    }

    /**
     * Acts only when findConfiguredNetwork returns an ENABLED entry, then disables, removes and
     * saves in that order.
     */
    public final void removeNetwork(String ssid) {
        WifiConfiguration configuration = findConfiguredNetwork(ssid);
        if (configuration != null) {
            int networkId = configuration.networkId;
            this.wifiManager.disableNetwork(networkId);
            this.wifiManager.removeNetwork(networkId);
            this.wifiManager.saveConfiguration();
        }
    }

    /**
     * Calls enableNetwork with false, which leaves the other networks enabled, and needs networkId
     * to be set already, as addAndEnableNetwork does.
     */
    public final boolean disableConfiguration(WifiConfiguration wifiConfiguration) {
        return this.wifiManager.enableNetwork(wifiConfiguration.networkId, false);
    }

    /**
     * Disconnects before adding the configuration as a new entry, then enables it alone and
     * reconnects. The new id is not written back, and the returned flag is enableNetwork's result
     * only.
     */
    public final boolean reconnectWith(WifiConfiguration wifiConfiguration) {
        this.wifiManager.disconnect();
        int id = this.wifiManager.addNetwork(wifiConfiguration);
        boolean b = this.wifiManager.enableNetwork(id, true);
        this.wifiManager.saveConfiguration();
        this.wifiManager.reconnect();
        return b;
    }

    /**
     * Enables the entry alone and reassociates without saving, so networkId must already be valid.
     */
    public final void enableConfiguration(WifiConfiguration wifiConfiguration) {
        boolean b = this.wifiManager.enableNetwork(wifiConfiguration.networkId, true);
        this.wifiManager.reassociate();
        Log.i("SPEAKER-UI", "connNetwork: " + b);
        System.out.println("b--" + b);
    }
}
