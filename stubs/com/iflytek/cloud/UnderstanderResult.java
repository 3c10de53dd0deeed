// Stand-in for the iFlytek speech SDK's understanding result, written from this app's callers.
package com.iflytek.cloud;

public class UnderstanderResult {
	private final String resultString;

	public UnderstanderResult(String resultString) {
		this.resultString = resultString;
	}

	public String getResultString() {
		return resultString;
	}
}
