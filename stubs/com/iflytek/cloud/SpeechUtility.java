// Stand-in for the iFlytek speech SDK's set-up entry, written from this app's callers (no speech service in this build).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
	final String params;

	private SpeechUtility(String params) {
		this.params = params;
	}

	/** Keeps the app's parameters; nothing is contacted. */
	public static SpeechUtility createUtility(Context context, String params) {
		return new SpeechUtility(params);
	}
}
