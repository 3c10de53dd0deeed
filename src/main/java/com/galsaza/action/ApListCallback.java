/*
 * Turns the speaker's Wi-Fi scan reply into a list of ApScanItem and hands that list, with the
 * response text, to an ApListListener.
 */
package com.galsaza.action;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.ApScanItem;

final class ApListCallback extends StringResponseHandler {
	final ApListListener listener;

	ApListCallback(ApListListener listener) {
		this.listener = listener;
	}

	@Override
	public void onText(String response) {
		super.onText(response);

		// A null reply is treated as empty text, which fails both parses below and so yields an
		// empty list.
		if (response == null) {
			response = "";
		}
		boolean jsonFailure = false;
		try {
			new JSONObject(response);
		} catch (Exception e) {
			e.printStackTrace();
			jsonFailure = true;
		}
		// a truncated response is cut after the last complete entry and the list closed
		if (jsonFailure && response.lastIndexOf("},") != -1) {
			// Example: {"aplist":[{"ssid":"a"},{"ssid":"b is cut to {"aplist":[{"ssid":"a"},
			// keeping everything up to the "}" of the last "},", and then "]}" closes it.
			String temp = response.substring(0, response.lastIndexOf("},") + 1);
			response = temp + "]}";
		}

		List<ApScanItem> scanItemList = new ArrayList<ApScanItem>();
		try {
			JSONObject jsonObject = new JSONObject(response);
			try {
				JSONArray aplist_array = jsonObject.getJSONArray("aplist");
				// Each entry is read on its own, so a bad entry is skipped without losing the
				// rest. Keys an entry lacks leave the ApScanItem defaults, and "encry" and "extch"
				// fill encryption and extChannel.
				for (int i = 0; i < aplist_array.length(); i++) {
					try {
						JSONObject json = aplist_array.getJSONObject(i);
						ApScanItem item = new ApScanItem();
						if (json.has("auth")) {
							item.auth = json.getString("auth");
						}
						if (json.has("bssid")) {
							item.bssid = json.getString("bssid");
						}
						if (json.has("channel")) {
							item.channel = json.getInt("channel");
						}
						if (json.has("encry")) {
							item.encryption = json.getString("encry");
						}
						if (json.has("rssi")) {
							item.rssi = json.getInt("rssi");
						}
						if (json.has("ssid")) {
							item.ssid = json.getString("ssid");
						}
						if (json.has("extch")) {
							item.extChannel = json.getInt("extch");
						}
						scanItemList.add(item);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener gets the possibly repaired text rather than the raw reply, and an empty
		// list if no parse succeeded.
		if (listener != null) {
			listener.onSuccess(response, scanItemList);
		}
	}

	@Override
	public void onError(Throwable error) {
		// A transport error is reported only as onFailure, with no detail.
		super.onError(error);
		if (listener != null) {
			listener.onFailure();
		}
	}
}
