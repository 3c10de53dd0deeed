package com.galsaza.action.iheartradio;

import android.util.Log;

import com.galsaza.action.iheart2.IHeartUserInfoListener;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks a device which iHeartRadio user is signed in on it.
 */
public final class IHeartRadioLoginManager {
	private static IHeartRadioLoginManager instance;

	public static synchronized IHeartRadioLoginManager getInstance() {
		if (instance == null)
			instance = new IHeartRadioLoginManager();
		return instance;
	}

	/**
	 * Asks the device's PlayQueue (UserLoginTask with the service name), as the other services'
	 * entries do. The reply's "msg" ("not login", "action timeout") is handed on in msg and message;
	 * without one the reply is the signed-in user ("Auto_Define"), whose "customRadio" is the explicit content
	 * setting ("1" on, "0" off).
	 */
	public final void checkLogin(DeviceItem device, String service, final IHeartUserInfoListener listener) {
		PlayQueueController provider = device == null ? null : DlnaServiceManager.getInstance().getProvider(device.uuid);
		if (provider == null) {
			listener.onFailure();
			return;
		}
		provider.getMediaMeta(service, new ResultCallback() {
			@Override
			public void onSuccess(Map map) {
				try {
					JSONObject json = new JSONObject(String.valueOf(map.get("Result")));
					DeviceAlarm info = new DeviceAlarm();
					info.msg = json.optString("msg", "Auto_Define");
					info.message = info.msg;
					info.name = json.optString("name", "");
					info.userName = json.optString("userName", "");
					info.userId = json.optString("userId", "");
					info.profileId = json.optString("profileId", "");
					info.sessionId = json.optString("sessionId", "");
					info.customRadio = json.optString("customRadio", "");
					// the screens read the explicit content setting under each of these names
					info.explicitValue = info.customRadio;
					info.extra = info.customRadio;
					listener.onSuccess(info);
				} catch (JSONException e) {
					Log.i("IHEART_NEW", "checkLogin: " + e.getMessage());
					listener.onFailure();
				}
			}

			@Override
			public void onError(Throwable error) {
				listener.onFailure();
			}
		});
	}
}
