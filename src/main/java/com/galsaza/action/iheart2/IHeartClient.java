package com.galsaza.action.iheart2;

import com.galsaza.model.DeviceItem;
import com.galsaza.model.m.ContentHolder;
import com.galsaza.model.m.EmailCredential;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * iHeartRadio account of a speaker, asked through the speaker's PlayQueue service as the other
 * services do (UserLogout / GetUserInfo / UserLogin). The user info is read as IHeartRadioLoginManager
 * reads it; UserLogout needs no reply.
 */
public final class IHeartClient {
	private static final IHeartClient instance = new IHeartClient();

	public static IHeartClient getInstance() {
		return instance;
	}

	private static PlayQueueController provider(DeviceItem device) {
		return device == null ? null : DlnaServiceManager.getInstance().getProvider(device.uuid);
	}

	/** Signs the speaker's iHeartRadio user out (UserLogout). */
	public final void logIn(DeviceItem device, String source, final IHeartLoginListener listener) {
		PlayQueueController provider = provider(device);
		if (provider == null) {
			listener.onFailure(new Exception("dlna service is null"));
			return;
		}
		provider.getMediaList(source, new ResultCallback() {
			@Override
			public void onSuccess(Map map) {
				listener.onSuccess(new ContentHolder());
			}

			@Override
			public void onError(Throwable error) {
				listener.onFailure(error);
			}
		});
	}

	/** The speaker's iHeartRadio user info, as IHeartRadioLoginManager asks the speaker for it. */
	public final void logIn(DeviceItem device, String source, IHeartUserInfoListener listener) {
		com.galsaza.action.iheartradio.IHeartRadioLoginManager.getInstance().checkLogin(device, source, listener);
	}

	/**
	 * Signs in on the speaker with e-mail and password (UserLogin, as the other services' sign-ins). The
	 * reply's Result is the signed-in user info as IHeartRadioLoginManager reads it; its sessionId becomes
	 * the credential's token, which the login pages take as the sign-in's outcome (none: refused).
	 */
	public final void logInWithCredentials(DeviceItem device, String source, String account, String password, String extra, final IHeartLoginListener listener) {
		PlayQueueController provider = provider(device);
		if (provider == null) {
			listener.onFailure(new Exception("dlna service is null"));
			return;
		}
		provider.updateMediaCollection(source, account, password, extra, new ResultCallback() {
			@Override
			public void onSuccess(Map map) {
				EmailCredential credential = new EmailCredential();
				try {
					credential.token = new JSONObject(String.valueOf(map.get("Result"))).optString("sessionId", "");
				} catch (JSONException e) {
					listener.onFailure(e);
					return;
				}
				listener.onSuccess(credential);
			}

			@Override
			public void onError(Throwable error) {
				listener.onFailure(error);
			}
		});
	}
}
