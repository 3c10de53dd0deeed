// Stand-in for the iFlytek speech SDK's understander, written from this app's callers: creating works, starting reports an error (no speech service in this build).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SpeechUnderstander {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final HashMap<String, String> parameters = new HashMap<String, String>();

	/** Reports success to the init listener on the main thread. */
	public static SpeechUnderstander createUnderstander(Context context, final InitListener listener) {
		SpeechUnderstander understander = new SpeechUnderstander();
		if (listener != null) {
			understander.handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(0);
				}
			});
		}
		return understander;
	}

	/** "params" with null clears every parameter, as callers use it. */
	public boolean setParameter(String key, String value) {
		if ("params".equals(key) && value == null) {
			parameters.clear();
		} else {
			parameters.put(key, value);
		}
		return true;
	}

	/** Starts nothing: the listener hears on the main thread that there is no speech service. */
	public int startUnderstanding(final SpeechUnderstanderListener listener) {
		if (listener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onError(new SpeechError(SpeechError.NO_SPEECH_SERVICE));
				}
			});
		}
		return 0;
	}

	public void stopUnderstanding() {
		handler.removeCallbacksAndMessages(null);
	}

	public void cancel() {
		handler.removeCallbacksAndMessages(null);
	}

	public boolean destroy() {
		handler.removeCallbacksAndMessages(null);
		return true;
	}
}
