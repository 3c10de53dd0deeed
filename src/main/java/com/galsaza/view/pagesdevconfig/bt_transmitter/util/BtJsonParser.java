/*
 * Turns the device's JSON replies into model objects. Each public parser returns null for an empty
 * response or for JSON that fails to parse. Otherwise it returns an object whose fields are set
 * only for the keys that are present. The device list parser hands each array element to
 * parseDeviceInfo and drops any element that comes back null.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.util;

import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStartInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BtJsonParser {

    // 解析蓝牙设备信息
    private static BtDeviceInfo parseDeviceInfo(JSONObject jsonObject) {
        BtDeviceInfo result = new BtDeviceInfo();
        try {
            if (jsonObject.has("name")) {
                result.name = jsonObject.getString("name");
            }
            if (jsonObject.has("ad")) {
                result.address = jsonObject.getString("ad");
            }
            if (jsonObject.has("ct")) {
                result.state = jsonObject.getInt("ct");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    // 解析蓝牙状态
    public static BtStartInfo parseStatus(String response) {
        // Reads status and server, storing server as mode. For example, {"status":3} yields status
        // 3 and leaves mode unset.
        BtStartInfo result = null;
        if (!TextUtils2.isEmpty(response)) {
            try {
                BtStartInfo info = new BtStartInfo();
                JSONObject jObject = new JSONObject(response);
                if (jObject.has("status")) {
                    info.status = jObject.getInt("status");
                }
                if (jObject.has("server")) {
                    info.mode = jObject.getInt("server");
                }
                result = info;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    // 搜索结果的设备列表
    public static List<BtDeviceInfo> parseDeviceList(String response) {
        // Returns null for an empty or malformed response and an empty list when list is absent or
        // empty. Otherwise it returns every entry that parses. An element that is not an object
        // throws, which makes the whole result null.
        List<BtDeviceInfo> result = null;
        if (!TextUtils2.isEmpty(response)) {
            try {
                List<BtDeviceInfo> list = new ArrayList<>();
                JSONObject jObject = new JSONObject(response);
                if (jObject.has("list")) {
                    JSONArray jArray = jObject.getJSONArray("list");
                    if (null == jArray || jArray.length() <= 0) {
                        return list;
                    }
                    int size = jArray.length();
                    for (int i = 0; i < size; i++) {
                        BtDeviceInfo value = parseDeviceInfo(jArray.getJSONObject(i));
                        if (null != value) {
                            list.add(value);
                        }
                    }
                }
                result = list;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    // 解析请求结果
    public static BtStatusInfo parseResult(String response) {
        // Reads the result key into status, the field the presenters compare with BtStatus codes.
        // For example, {"result":1} gives status 1, in progress.
        BtStatusInfo result = null;
        if (!TextUtils2.isEmpty(response)) {
            try {
                BtStatusInfo info = new BtStatusInfo();
                JSONObject jObject = new JSONObject(response);
                if (jObject.has("result")) {
                    info.status = jObject.getInt("result");
                }
                result = info;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
