package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth.listener;

/**
 * Events of BleConnector while it hands the Wi-Fi network to a speaker. Replies come as the
 * colon-separated fields of the speaker's notification (see PayloadUtils.parseResponse).
 */
public interface ConnectListener {
	void onNetworkConfigured(String[] response);

	void onResponse(String[] response);

	void onDisconnected();

	void onConfigFailed();
}
