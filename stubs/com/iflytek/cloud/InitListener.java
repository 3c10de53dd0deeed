// Stand-in for the iFlytek speech SDK's init listener, written from this app's callers.
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}
