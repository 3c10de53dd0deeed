// Stand-in for the iFlytek speech SDK's error, written from this app's callers (no speech service in this build).
package com.iflytek.cloud;

public class SpeechError extends Exception {
	/** Code of the stand-in's own failure: there is no speech service to reach. */
	public static final int NO_SPEECH_SERVICE = -1;

	private final int errorCode;

	public SpeechError(int errorCode) {
		super("speech error " + errorCode);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
