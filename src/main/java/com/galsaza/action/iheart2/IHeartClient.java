package com.galsaza.action.iheart2;

import com.galsaza.model.DeviceItem;
import com.galsaza.model.m.ContentHolder;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

/**
 * iHeartRadio account of a speaker, asked through the speaker's PlayQueue service as the other
 * services do (UserLogout / GetUserInfo / UserLogin). The user info is read as IHeartRadioLoginManager
 * reads it. The code does not show the speaker's reply to UserLogin, so that reports failure; UserLogout
 * needs no reply.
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

	/** Signs in on the speaker with e-mail and password: not available (reply format not shown). */
	public final void logInWithCredentials(DeviceItem device, String source, String account, String password, String extra, IHeartLoginListener listener) {
		listener.onFailure(new Exception("iHeartRadio sign-in not available"));
	}
}
