package com.galsaza.action.deezer;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerGetUserInfoItem;
import com.galsaza.model.deezer.DeezerUserInfo;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Deezer account requests to the active device: the device logs in to Deezer and holds the
 * session. Every reply comes back as JSON in the "Result" entry and is handed to a DeezerCallback.
 */
public final class DeezerApi {
    private static final DeezerApi instance = new DeezerApi();

    private DeezerApi() {
    }

    public static DeezerApi getInstance() {
        return instance;
    }

    private static PlayQueueController getProvider() {
        if (WAApplication.instance.activeDevice == null) {
            return null;
        }
        return DlnaServiceManager.getInstance().getProvider(WAApplication.instance.activeDevice.uuid);
    }

    /**
     * Reads the login state the device holds for source. A reply without "msg" means a user is
     * logged in ("Auto_Define"); "not login" and "action timeout" carry only the id.
     */
    public final void getUserInfo(String source, DeezerCallback callback) {
        PlayQueueController provider = getProvider();
        if (provider == null) {
            Log.i("Deezer", "getUserInfo: dlna service is null");
            callback.onFailure();
            return;
        }
        provider.getMediaMeta(source, new ReplyHandler(callback, ReplyHandler.USER_INFO));
    }

    /**
     * Asks the device to log in to source. The reply holds the login info; a reply with a code and
     * a message is a failure, passed on in displayName and avatarUrl.
     */
    public final void login(String source, String username, String password, String extra, DeezerCallback callback) {
        PlayQueueController provider = getProvider();
        if (provider == null) {
            Log.i("Deezer", "login: dlna service is null");
            callback.onFailure();
            return;
        }
        provider.updateMediaCollection(source, username, password, extra, new ReplyHandler(callback, ReplyHandler.LOGIN));
    }

    /**
     * Asks the device to log out of source. A reply whose id is "ok" means done.
     */
    public final void logout(String source, DeezerCallback callback) {
        PlayQueueController provider = getProvider();
        if (provider == null) {
            Log.i("Deezer", "logout: dlna service is null");
            callback.onFailure();
            return;
        }
        provider.getMediaList(source, new ReplyHandler(callback, ReplyHandler.LOGOUT));
    }

    /**
     * Returns null when the text is not a JSON object.
     */
    static DeezerGetUserInfoItem parseUserInfo(String json, int kind) {
        DeezerUserInfo info = new DeezerUserInfo();
        try {
            JSONObject infoJson = new JSONObject(json);
            info.id = infoJson.optString("msg", kind == ReplyHandler.USER_INFO ? "Auto_Define" : "");
            if (info.id.equals("not login") || info.id.equals("action timeout")) {
                return info;
            }
            info.userName = infoJson.optString("user_name", "");
            info.userPassword = infoJson.optString("user_password", "");
            info.accessToken = infoJson.optString("access_token", "");
            info.time = infoJson.optString("time", "");
            info.fwCurTime = infoJson.optString("fw_cur_time", "");
            info.offsetTime = infoJson.optString("offset_time", "");
            info.listUrl = infoJson.optString("list_url", "");
            info.displayName = infoJson.optString("code", "");
            info.avatarUrl = infoJson.optString("message", "");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return info;
    }

    static final class ReplyHandler implements ResultCallback {
        static final int USER_INFO = 0;
        static final int LOGIN = 1;
        static final int LOGOUT = 2;
        final DeezerCallback callback;
        final int kind;

        ReplyHandler(DeezerCallback callback, int kind) {
            this.callback = callback;
            this.kind = kind;
        }

        @Override
        public final void onError(Throwable error) {
            if (callback != null) {
                callback.onFailure();
            }
        }

        @Override
        public final void onSuccess(Map map) {
            if (callback == null) {
                return;
            }
            Object result = map == null ? null : map.get("Result");
            DeezerGetUserInfoItem info = result == null ? null : parseUserInfo(result.toString(), kind);
            // The reply carries credentials and tokens, so only its arrival is logged.
            Log.i("Deezer", "device reply received: " + kind);
            if (info == null) {
                callback.onFailure();
            } else {
                callback.onSuccess(info);
            }
        }
    }
}
