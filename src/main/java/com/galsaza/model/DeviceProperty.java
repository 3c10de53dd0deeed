/*
 * Holds one device's status fields and builds them from a JSON status string. parseJson captures
 * the raw DeviceName and GroupName values by regex and blanks them before JSON parsing. It then
 * reads each key with its fallback and finally writes the captured names back. The private
 * internet code is shared by setInternet, which notifies MenuModel when the code changes for the
 * active device, and by isInternetOk. markDirty raises dirty and parseJson lowers it.
 */
package com.galsaza.model;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.source.SourceUtils;
import com.galsaza.utils.HexUtils;
import com.galsaza.view.alarm.TextUtils2;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceProperty implements Serializable {
    public String ssid = "";
    public String hideSsid = "";
    public String hardware = "";
    public String firmware = "";
    public String uuid = "";
    public String ethernet2 = "";
    public String apcli0 = "";
    public String essid = "";
    public String miscText = "";
    public String extraText = "";
    public int expired = 0;
    /**
     * -1 until parseJson or setInternet stores a value; parseJson itself stores 0 for a missing
     * key.
     */
    private int internet = -1;
    public int netstat = 0;
    public String language = "";
    public String mac = "";
    public String build = "";
    public String release = "";
    public String usb = "";
    public String mcuVersion = "";
    public String mcuVersionNew = "";
    public String time = "";
    /**
     * These string defaults remain only for keys without an else branch: wifiChannel keeps "0",
     * while secureMode, versionUpdate and newVersion are reset to "" when their keys are absent.
     */
    public String wifiChannel = "0";
    public String psk = "";
    public String secureMode = "0";
    public String versionUpdate = "0";
    public String newVersion = "0.0.0";
    public String deviceName = "";
    public String groupName = "";
    public String project = "";
    public int languages = 0;
    /**
     * -100 marks an instance that was never parsed; parseJson overwrites it with 0 for a missing
     * key, except streamsAll, which gets -1.
     */
    public int streams = -100;
    public int streamsAll = -100;
    /**
     * Bits of streamsAll, lowest first; stays "" when streams_all is absent.
     */
    public String streamsAllBinary = "";
    public int plmSupport = -100;
    public int capability = -100;
    public int capability1 = -100;
    public String rssi = "";
    public int external = 0;
    public int presetKey = 0;
    public String upnpVersion = "0";
    public String upnpUuid = "";
    /**
     * Null until parseJson runs, which stores 0 when the key is absent.
     */
    public Integer uartPassPort = null;
    public Integer communicationPort = null;
    /**
     * Tells a reported port of 0 apart from a missing communication_port key, since both leave
     * communicationPort at 0.
     */
    public boolean hasCommunicationPort = false;
    /**
     * Raised by markDirty and cleared only when parseJson finishes without a JSONException.
     */
    private boolean dirty = false;
    public String alexaVersion = "";
    /** Not available: no status key carrying the Alexa user id is in the code, so it stays empty. */
    public String alexaUserId = "";
    public String region = "";
    public String auth = "";
    public String encry = "";
    public String date = "";

    /**
     * Always returns a new instance, never null; on a JSONException the fields read before the
     * failure keep their parsed values and the rest keep their declared defaults.
     */
    public static DeviceProperty parseJson(String str) {
        String deviceName = "";
        // The lookbehind anchors after "DeviceName":" and the lazy match stops before the first
        // "," after it, so {"DeviceName":"A,b","x":1} yields A,b; a value followed only by "} has
        // no such terminator, is not captured and is left to the JSON parser.
        Matcher deviceNameMatcher = Pattern.compile("(?<=\"DeviceName\":\").*?(?=\",\")").matcher(str);
        if (deviceNameMatcher.find())
            deviceName = deviceNameMatcher.group();
        Matcher groupNameMatcher = Pattern.compile("(?<=\"GroupName\":\").*?(?=\",\")").matcher(str);
        String groupName = groupNameMatcher.find() ? groupNameMatcher.group() : "";
        Log.i("json_device_property", "deviceName:" + deviceName);
        Log.i("json_device_property", "groupName:" + groupName);
        // Each log of the raw text goes through maskPsk, so the psk value is not written out.
        Log.i("json_device_property", "json_device_property:" + maskPsk(str));
        // 名称中可能含有破坏JSON的字符，解析前先去掉
        str = str.replaceAll("(?<=\"DeviceName\":\").*?(?=\",\")", "");
        Log.i("json_device_property", "dealWithDeviceName:" + maskPsk(str));
        // The key stays in place with an empty value, so json.has("GroupName") is still true and
        // groupName reads "" until the captured name is restored below.
        str = str.replaceAll("(?<=\"GroupName\":\").*?(?=\",\")", "");
        Log.i("json_device_property", "dealWithGroupName:" + maskPsk(str));
        DeviceProperty property = new DeviceProperty();
        try {
            // Malformed text makes this constructor throw JSONException, which skips every
            // assignment and leaves all declared defaults.
            JSONObject json = new JSONObject(str);
            // Each block below overwrites a field when its key is present; most also assign an
            // empty or zero fallback when it is absent.
            if (json.has("ssid"))
                property.ssid = json.getString("ssid");
            else
                property.ssid = "";
            if (json.has("hideSSID"))
                property.hideSsid = json.getString("hideSSID");
            else
                property.hideSsid = "";
            if (json.has("hardware"))
                property.hardware = json.getString("hardware");
            else
                property.hardware = "";
            if (json.has("firmware"))
                property.firmware = json.getString("firmware");
            else
                property.firmware = "";
            if (json.has("uuid"))
                property.uuid = json.getString("uuid");
            else
                property.uuid = "";
            if (json.has("MAC"))
                property.mac = json.getString("MAC");
            else
                property.mac = "";
            if (json.has("eth2"))
                property.ethernet2 = json.getString("eth2");
            else
                property.ethernet2 = "";
            if (json.has("apcli0"))
                property.apcli0 = json.getString("apcli0");
            else
                property.apcli0 = "";
            // essid arrives as hex text and is stored after decoding by HexUtils.decodeHexString.
            if (json.has("essid"))
                property.essid = HexUtils.decodeHexString(json.getString("essid"));
            else
                property.essid = "";
            if (json.has("expired"))
                property.expired = json.getInt("expired");
            else
                property.expired = 0;
            if (json.has("internet"))
                property.internet = json.getInt("internet");
            else
                property.internet = 0;
            if (json.has("netstat"))
                property.netstat = json.getInt("netstat");
            else
                property.netstat = 0;
            if (json.has("language"))
                property.language = json.getString("language");
            else
                property.language = "";
            // Read as a string, converted by SourceUtils.parseHexId and narrowed to int; streams,
            // external, plm_support, capability and cap1 use the same conversion.
            if (json.has("languages"))
                property.languages = ((int) SourceUtils.parseHexId(json.getString("languages")));
            else
                property.languages = 0;
            if (json.has("Release"))
                property.release = json.getString("Release");
            else
                property.release = "";
            // build, WifiChannel and RSSI have no fallback, so a missing key leaves "", "0" and ""
            // respectively.
            if (json.has("build"))
                property.build = json.getString("build");
            if (json.has("WifiChannel"))
                property.wifiChannel = json.getString("WifiChannel");
            if (json.has("RSSI"))
                property.rssi = json.getString("RSSI");
            if (json.has("securemode"))
                property.secureMode = json.getString("securemode");
            else
                property.secureMode = "";
            // psk is read only when securemode is not "0": with securemode "1" and a psk key the
            // value is kept, with "0" it is blanked, and a missing securemode becomes "" and so
            // still lets psk through.
            if (!property.secureMode.equals("0") && json.has("psk"))
                property.psk = json.getString("psk");
            else
                property.psk = "";
            if (json.has("VersionUpdate"))
                property.versionUpdate = json.getString("VersionUpdate");
            else
                property.versionUpdate = "";
            if (json.has("new_version"))
                property.newVersion = json.getString("new_version");
            else
                property.newVersion = "";
            // NewVer takes precedence: with both keys present newVersion ends as NewVer, with only
            // new_version it keeps that value, and with neither it is "".
            if (json.has("NewVer"))
                property.newVersion = json.getString("NewVer");
            else if (!json.has("new_version"))
                property.newVersion = "";
            if (json.has("streams"))
                property.streams = ((int) SourceUtils.parseHexId(json.getString("streams")));
            else
                property.streams = 0;
            if (json.has("streams_all")) {
                property.streamsAll = ((int) SourceUtils.parseHexId(json.getString("streams_all")));
                // The binary digits are reversed so that character i is bit i; streamsAll 6 gives
                // "110", reversed to "011", which sets positions 1 and 2.
                property.streamsAllBinary = new StringBuffer(Long.toBinaryString(property.streamsAll)).reverse().toString();
            } else {
                // Unlike the other hex fields, a missing streams_all gives -1, and
                // streamsAllBinary stays "".
                property.streamsAll = -1;
            }
            if (json.has("external"))
                property.external = ((int) SourceUtils.parseHexId(json.getString("external")));
            else
                property.external = 0;
            // A reported 0 and a missing key both become 6, and every path then adds 1: preset_key
            // 10 gives 11, while preset_key 0 or no key gives 7.
            if (json.has("preset_key")) {
                property.presetKey = json.getInt("preset_key");
                if (property.presetKey == 0)
                    property.presetKey = 6;
            } else {
                property.presetKey = 6;
            }
            property.presetKey += 1;
            if (json.has("upnp_version"))
                property.upnpVersion = json.getString("upnp_version");
            else
                property.upnpVersion = "0";
            if (json.has("upnp_uuid"))
                property.upnpUuid = json.getString("upnp_uuid");
            else
                property.upnpUuid = "";
            if (json.has("plm_support"))
                property.plmSupport = ((int) SourceUtils.parseHexId(json.getString("plm_support")));
            else
                property.plmSupport = 0;
            if (json.has("uart_pass_port"))
                property.uartPassPort = Integer.parseInt(json.getString("uart_pass_port"));
            else
                property.uartPassPort = Integer.valueOf(0);
            if (json.has("usb"))
                property.usb = json.getString("usb");
            else
                property.usb = "";
            if (json.has("communication_port")) {
                property.communicationPort = Integer.parseInt(json.getString("communication_port"));
                property.hasCommunicationPort = true;
            } else {
                property.communicationPort = Integer.valueOf(0);
                property.hasCommunicationPort = false;
            }
            if (json.has("capability"))
                property.capability = ((int) SourceUtils.parseHexId(json.getString("capability")));
            else
                property.capability = 0;
            if (json.has("cap1"))
                property.capability1 = ((int) SourceUtils.parseHexId(json.getString("cap1")));
            else
                property.capability1 = 0;
            // Because DeviceName was blanked before parsing, this normally yields "", and the
            // captured value is applied further down.
            if (json.has("DeviceName"))
                property.deviceName = json.getString("DeviceName");
            else
                property.deviceName = "";
            if (json.has("GroupName"))
                property.groupName = json.getString("GroupName");
            else
                property.groupName = "";
            if (json.has("project"))
                property.project = json.getString("project");
            else
                property.project = "";
            if (json.has("mcu_ver"))
                property.mcuVersion = json.getString("mcu_ver");
            else
                property.mcuVersion = "";
            if (json.has("mcu_ver_new"))
                property.mcuVersionNew = json.getString("mcu_ver_new");
            else
                property.mcuVersionNew = "";
            if (json.has("time"))
                property.time = json.getString("time");
            else
                property.time = "";
            if (json.has("alexa_ver"))
                property.alexaVersion = json.getString("alexa_ver");
            else
                property.alexaVersion = "";
            // auth, encry, region and date have no fallback and stay "" when missing.
            if (json.has("auth"))
                property.auth = json.getString("auth");
            if (json.has("encry"))
                property.encry = json.getString("encry");
            if (json.has("region"))
                property.region = json.getString("region");
            // The regex-captured names replace the parsed ones only when non-empty, so a name the
            // regex did not capture keeps whatever the JSON parser read.
            if (!TextUtils2.StringUtils.isEmpty(deviceName))
                property.deviceName = deviceName;
            if (!TextUtils2.StringUtils.isEmpty(groupName))
                property.groupName = groupName;
            if (json.has("date"))
                property.date = json.getString("date");
            property.dirty = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return property;
    }

    // 日志中隐藏WiFi密码
    private static String maskPsk(String json) {
        // Replaces the characters between "psk":" and the next quote, so "psk":"abc123" is logged
        // as "psk":"***".
        return json.replaceAll("(?<=\"psk\":\")[^\"]*", "***");
    }

    /**
     * 标记为脏状态
     */
    public final void markDirty() {
        dirty = true;
    }


    /**
     * Synchronized on this instance. MenuModel is told only when this property belongs to the
     * active device, matched by its uuid or by its devStatus uuid, and the new value differs from
     * the old one: 1 followed by 1 stays silent, 0 followed by 1 notifies.
     */
    public final synchronized void setInternet(int value) {
        int oldInternet = internet;
        internet = value;
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        if (activeDevice != null && uuid != null
                && (activeDevice.uuid.equals(uuid) || activeDevice.devStatus.uuid.equals(uuid))) {
            if (internet != oldInternet)
                com.galsaza.model.event.MenuModel.getInstance().notifyInternetChanged();
        }
    }

    /** The status carries a hideSSID key only on devices that support a hidden SSID. */
    public final boolean isHiddenSsidSupported() {
        return hideSsid != null && hideSsid.length() > 0;
    }

    /**
     * Only codes 1 and 2 count as online; -1, 0 and every other value return false.
     */
    public final boolean isInternetOk() {
        if (internet == -1 || internet == 0)
            return false;
        if (internet == 1 || internet == 2)
            return true;
        return false;
    }

    /**
     * Prints only eleven fields; psk, names, versions and capability values are left out.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DeviceProperty [ssid=");
        builder.append(ssid);
        builder.append(", hardware=");
        builder.append(hardware);
        builder.append(", firmware=");
        builder.append(firmware);
        builder.append(", uuid=");
        builder.append(uuid);
        builder.append(", eth2=");
        builder.append(ethernet2);
        builder.append(", apcli0=");
        builder.append(apcli0);
        builder.append(", essid=");
        builder.append(essid);
        builder.append(", netstat=");
        builder.append(netstat);
        builder.append(", language=");
        builder.append(language);
        builder.append(", build=");
        builder.append(build);
        builder.append(",release=");
        builder.append(release);
        builder.append("]");
        return builder.toString();
    }
}
