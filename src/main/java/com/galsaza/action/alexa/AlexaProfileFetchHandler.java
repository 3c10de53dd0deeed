/*
 * Turns the device's getAlexaProfile reply into a ServerConfig for the Amazon token request.
 * Whenever a listener is set, onSuccess calls onProfile, even when the reply is an error string or
 * bad JSON. In those cases the only field filled is the token, which is copied from the device's
 * uuid. A complete profile needs name, client_id and client_secret, and the name selects the
 * redirect URL. Transport failures reach the listener through onFailure without any details.
 */
package com.galsaza.action.alexa;

import android.util.Log;

import config.AppConfig;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.server.ServerConfig;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class AlexaProfileFetchHandler extends StringResponseHandler {

    final DeviceItem deviceInfo;
    final AlexaProfileListener callback;

    AlexaProfileFetchHandler(DeviceItem deviceInfo, AlexaProfileListener callback) {
        this.deviceInfo = deviceInfo;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        {

            // The token is set before any parsing, so every config that is passed on carries the
            // device uuid.
            ServerConfig serverConfig = new ServerConfig();
            // The body is decoded with the platform's default charset.
            String original = new String(responseBody);
            // the response carries client_secret, so its body is not logged
            Log.i("AMAZON_ALEXA", "getAlexaProfile   onSuccess");
            serverConfig.token = deviceInfo.devStatus.uuid;
        /*将字符串转化成json格式*/
            if (!original.equals("unknown command") && !original.equals("Failed")) {
                try {
                    JSONObject jsonObj = new JSONObject(original);
                    // All three keys are required. If any one is missing, no field is copied, not
                    // even the name.
                    if (jsonObj.has("name") && jsonObj.has("client_id") && jsonObj.has("client_secret")) {
                        serverConfig.name = jsonObj.getString("name");
                        serverConfig.apiKey = jsonObj.getString("client_id");
                        serverConfig.secret = jsonObj.getString("client_secret");

                        // Known names map to fixed redirect URLs, and any other name gets the same
                        // URL as the "Edge" entry.
                        if (serverConfig.name.equals("jam_hx_p590")) {
                            serverConfig.serverUrl = "https://a011.speaker-cloud.example/alexa.php";
                        } else if (serverConfig.name.equals("AudClick")) {
                            serverConfig.serverUrl = "https://a002.speaker-cloud.example/alexa.php";
                        } else if (serverConfig.name.equals("Edge")) {
                            serverConfig.serverUrl = "https://a000.speaker-cloud.example/alexa.php";
                        } else if (serverConfig.name.equals("PIKA")) {
                            serverConfig.serverUrl = "https://a004.speaker-cloud.example/alexa.php";
                        } else if (serverConfig.name.equals("WB_22")) {
                            serverConfig.serverUrl = "https://a003.speaker-cloud.example/alexa.php";
                        } else {
                            serverConfig.serverUrl = "https://a000.speaker-cloud.example/alexa.php";
                        }
                        // The beta suffix is added after the URL has been chosen, so it never
                        // affects the lookup.
                        if (AppConfig.beta) {
                            serverConfig.name += "_BETA";
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            if (callback != null) {
                callback.onProfile(serverConfig);
            }
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        Log.i("AMAZON_ALEXA", "getAlexaProfile   onFailure  : " + error.getMessage());
        if (callback != null) {
            AlexaProfileListener listener = callback;
            new Exception(error);
            // Only the error message is logged, and the listener learns nothing about the cause.
            listener.onFailure();
        }

    }
}
