/*
 * Static entry points for Alexa setup. Most of them build a command URL for the speaker's HTTP API
 * at its IP, send it with HttpHelper, and wrap the caller's handler in a small forwarding handler.
 * The profile from getAlexaProfile supplies the client id, secret and redirect URL that
 * requestAccessToken posts to Amazon's token endpoint with an authorization code. The tokens that
 * come back can be stored on the device with setAccessToken. Login status is read over DLNA,
 * through either the device's controller or the app's own, and parseUserInfo turns the reply into
 * an AmazonAuthInfo.
 */
package com.galsaza.action.alexa;

import com.loopj.android.http.RequestParams;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.HttpHelper;
import com.galsaza.callback.JsonHttpClient;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.server.AmazonAuthInfo;
import com.galsaza.model.server.ServerConfig;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlexaManager {

    /**
     * 使用授权码向 Amazon 请求 access token
     * @param serverConfig 服务器配置
     * @param code 授权码
     * @param callback 回调
     */
    public static synchronized void requestAccessToken(ServerConfig serverConfig, String code,
                                                AlexaAuthCallback callback) {
        // If the config is null, nothing is sent and the callback is never called.
        if (serverConfig != null) {

            JsonHttpClient client = new JsonHttpClient();
            //headers
            client.client.addHeader("Host","api.amazon.com");
            client.client.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

            //params
            RequestParams params = new RequestParams();
            params.add("grant_type","authorization_code");
            params.add("code",code);
            params.add("client_id",serverConfig.apiKey);
            params.add("client_secret",serverConfig.secret);
            try {
                params.add("redirect_uri", URLDecoder.decode(serverConfig.serverUrl, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The reply reaches the callback through TokenResponseHandler, which parses the JSON
            // into an AmazonAuthInfo.
            client.post("https://api.amazon.com/auth/o2/token",params,new TokenResponseHandler(callback));
        }
    }

    /**
     * 经由设备转发 获取服务器profile
     * @param source 来自于设备的数据
     * @param callback 回调
     */
    public static void getAlexaProfile(DeviceItem source, AlexaProfileListener callback) {
        // The device IP goes into the URL unchanged. The handler also receives the device so that
        // it can use its uuid as the profile token.
        String url = String.format("http://%s/httpapi.asp?command=getAlexaProfile",source.ip);
        HttpHelper.get(url,new AlexaProfileFetchHandler(source,callback));
    }

    /**
     * Alexa 退出登录
     * @param source 设备数据
     * @param callback 回调
     */
    public static void logOut(DeviceItem source,StringResponseHandler callback) {
        // LogOutHandler forwards the device's reply text, or the failure, to the callback.
        String url = String.format("http://%s/httpapi.asp?command=alexaLogOut",source.ip);
        HttpHelper.get(url,new LogOutHandler(callback));
    }

    /**
     *  通过设备对应的 DLNA service 获取 Alexa 登录信息
     */
    public static void fetchUserInfo(DeviceItem info, String metaUrl,AlexaAuthCallback callback) {
        // A null device returns without ever calling the callback.
        if (null != info) {
            PlayQueueController action = DlnaServiceManager.getInstance().getProvider(info.uuid);
            if (null == action) {
                // The code -300 is reported when no DLNA controller is registered for this
                // device's uuid.
                callback.onError(-300,new Exception("dlna service is null"));
            } else {
                // parseUserInfo parses the metadata reply, and a DLNA error becomes code -301.
                action.getMediaMeta(metaUrl, new DlnaUserInfoFallbackHandler(callback));
            }
        }

    }

    /**
     * 将 token 及 refresh token 存入设备端
     * @param info 设备信息
     * @param token token
     * @param refreshToken refresh token
     * @param callback 回调
     */
    public static void setAccessToken(DeviceItem info, String token, String refreshToken, StringResponseHandler callback) {
        // The tokens are joined with colons, so token A and refresh token R give the command
        // setAmazonAccessToken:A:R.
        String url = String.format("http://%s/httpapi.asp?command=setAmazonAccessToken:%s:%s",info.ip,token,refreshToken);
        HttpHelper.get(url,new AccessTokenHandler(callback));
    }

    /**
     * set the talk prompt of the device
     * @param ip ip
     * @param prompt prompt value
     * @param callback listener
     */
    public static void setTalkPrompt(String ip, int prompt, StringResponseHandler callback) {
        // The int prompt is formatted through %s, so a prompt of 1 yields talksetPrompt:1.
        String url = String.format("http://%s/httpapi.asp?command=talksetPrompt:%s", ip, prompt);
        HttpHelper.get(url, new TalkPromptHandler(callback));
    }

    /**
     * 类似 fetchUserInfo 然而 使用的是 APP 自己的 DLNA service
     */
    public static void fetchUserInfoFromApp(String metaUrl,AlexaAuthCallback authCallback) {
        // Uses the app's own DLNA controller instead of a device's, and again reports -300 when
        // none is available.
        PlayQueueController action = WAApplication.instance.getDeviceListener();

        if (null == action) {
            authCallback.onError(-300,new Exception("dlna service is null"));
        } else {
            action.getMediaMeta(metaUrl, new DlnaUserInfoHandler(authCallback));
        }
    }

    public static void getLanguage(String ip, StringResponseHandler callback) {
        // The language getter and setter and getAsrStatus forward only the reply text or an error
        // to the callback.
        String url = String.format("http://%s/httpapi.asp?command=alexaGetLanguage", ip);
        HttpHelper.get(url, new AlexaGetLanguageHandler(callback));
    }

    public static void setLanguage(String ip, String language, StringResponseHandler callback) {
        // The language string is appended after a colon exactly as given, so en-US gives
        // alexaSetLanguage:en-US.
        String url = String.format("http://%s/httpapi.asp?command=alexaSetLanguage:%s", ip, language);
        HttpHelper.get(url, new AlexaSetLanguageHandler(callback));
    }

    public static void getAsrStatus(String ip, StringResponseHandler callback) {
        String url = String.format("http://%s/httpapi.asp?command=getAsrStatus", ip);
        HttpHelper.get(url, new AsrStatusHandler(callback));
    }

    /**
     * Reads the login status from the DLNA reply. {"msg":"x"} gives the status x, while JSON
     * without msg, or text that is not JSON, gives "not login". No field other than status is set.
     */
    static AmazonAuthInfo parseUserInfo(String origin) {
        AmazonAuthInfo info = new AmazonAuthInfo();
        try {
            JSONObject jsonObject = new JSONObject(origin);
            if (jsonObject.has("msg")) {
                info.status = jsonObject.getString("msg");
            } else {
                info.status = "not login";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            info.status = "not login";
        }
        return info;
    }

}
