/*
 * Holds one parsed reply to the download-status query. Its public fields are read by
 * StatusResponseHandler to judge progress, completion and failure, and it is built from the
 * device's JSON text by parse.
 */
package com.galsaza.action.firmware;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 升级进度状态响应
 */
public final class UpdateStatus {

    /** 设备状态码 */
    public int status;
    /** 文件总数 */
    public int count;
    /** 已下载文件数 */
    public int downloadedCount;
    /** 总大小 */
    public int totalSize;
    /** 已下载大小 */
    public int downloadedSize;
    /** 压缩后大小 */
    public int compressedSize;
    /** 下载进度百分比 */
    public int progress;
    /** 当前文件名 */
    public String fileName;
    /** 版本号 */
    public String version;
    /** 新版本号 */
    public String newVersion;
    /** 已写入大小 */
    public int writtenSize;

    /** 设备状态码：下载失败 */
    public static final int MV_UP_STATUS_DOWNLOAD_FAILED = 2;
    /** 设备状态码：写入失败 */
    public static final int MV_UP_STATUS_WRITE_FAILED = 5;

    /**
     * 解析设备返回的 JSON 升级状态。
     *
     * @param json 设备返回的 JSON 字符串
     * @return 解析后的状态对象，解析失败返回 null
     */
    public static UpdateStatus parse(String json) {
        // Fields whose keys are absent keep Java defaults, 0 for numbers and null for strings. So
        // a reply of {} parses to a status with count 0 and status 0.
        UpdateStatus status = new UpdateStatus();
        try {
            // Text that is not a JSON object, such as a plain unknown command reply, throws here
            // and gives null.
            JSONObject statusJson = new JSONObject(json);
            // JSON keys differ from the field names: dcount fills downloadedCount, tsize fills
            // totalSize, and wsize fills writtenSize.
            if (statusJson.has("status")) status.status = statusJson.getInt("status");
            if (statusJson.has("count")) status.count = statusJson.getInt("count");
            if (statusJson.has("dcount")) status.downloadedCount = statusJson.getInt("dcount");
            if (statusJson.has("tsize")) status.totalSize = statusJson.getInt("tsize");
            if (statusJson.has("dsize")) status.downloadedSize = statusJson.getInt("dsize");
            if (statusJson.has("csize")) status.compressedSize = statusJson.getInt("csize");
            if (statusJson.has("progress")) status.progress = statusJson.getInt("progress");
            if (statusJson.has("name")) status.fileName = statusJson.getString("name");
            if (statusJson.has("ver")) status.version = statusJson.getString("ver");
            if (statusJson.has("new_ver")) status.newVersion = statusJson.getString("new_ver");
            if (statusJson.has("wsize")) status.writtenSize = statusJson.getInt("wsize");
            return status;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
