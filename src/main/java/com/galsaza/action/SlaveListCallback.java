/*
 * Parses the leader's getSlaveList JSON reply into one DeviceItem for each element of slave_list
 * and passes the list to a SearchItemCallback. Each slave gets the role "slave", is linked to the
 * leader by its uuid and name, and has its volume and channel stored in its playerStatus. An HTTP
 * error or any parse failure ends in onFailure. Otherwise onSuccess runs, including with an empty
 * list.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class SlaveListCallback extends StringResponseHandler {

	final SearchItemCallback listener;
	final DeviceItem device;

	SlaveListCallback(SearchItemCallback listener, DeviceItem router) {

		this.listener = listener;
		this.device = router;
	}

	@Override
	public final void onText(String responseString) {
		super.onText(responseString);

		List<DeviceItem> devicelist = new ArrayList<DeviceItem>();

        // A null reply or a missing slave_list key still reach onSuccess. A parse error or a failed
        // item reaches onFailure.
        if (responseString != null) {
            try {
                JSONObject json = new JSONObject(responseString);
                if (json.has("slave_list")) {
                    JSONArray array = json.getJSONArray("slave_list");
                    for (int i=0; i<array.length(); i++) {
                        DeviceItem dev = new DeviceItem();
                        JSONObject item = array.getJSONObject(i);

                        dev.ip = item.getString("ip");
                        // A mask of "0" means unmask and any other value, such as "1", means mask.
                        // A missing key makes getString throw, which leads to onFailure.
                        if (item.getString("mask").equals("0"))
                            dev.maskState = "unmask";
                        else
                            dev.maskState = "mask";
                        dev.slaveRole="slave";
                        dev.version = item.getString("version");
                        dev.uuid = item.getString("uuid");
                        dev.name = item.getString("name");
                        dev.ssid = item.getString("ssid");
                        // The router fields come from the DeviceItem that was passed to
                        // MultiroomApi.getSlaveList.
                        dev.router = device.uuid;
                        dev.routerAlias = device.name;

                        int volume = item.getInt("volume");
                        String mute = item.getString("mute");
                        int channel = item.getInt("channel");

                        dev.playerStatus.setUuid(dev.uuid);
                        dev.playerStatus.updateChannel(channel);
                        dev.playerStatus.updateVolume(volume);

                        devicelist.add(dev);
                    }
                }
            } catch (Exception e) {
                // One bad element discards the whole list: onFailure runs and the return skips
                // onSuccess.
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure();
                }
                return;
            }
        }

		if (listener != null) {
            listener.onSuccess(devicelist);
		}
	}

	@Override
	public final void onError(Throwable error) {
		super.onError(error);

		// Logs error.getCause(), which can be null even when error itself is not.
		Log.d("slavelist",
				"slavelist result onFailure ::"
						+ (error == null ? "NULL" : error.getCause()));

		if (listener != null) {
			listener.onFailure();
		}
	}
}
