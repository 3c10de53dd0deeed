/*
 * Receives the result of a direct rename request. On success it closes the wait message, stores
 * the alias on the device and through DeviceAliasDao, copies it to the group entries, and removes
 * the settings activity from ActivityStack. On failure it resends the same request with itself as
 * the callback, up to three times.
 */
package com.galsaza.view.devsetting.creative;

import com.galsaza.action.DeviceAliasDao;
import com.galsaza.action.MultiroomApi;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.service.MultiRoomDeviceStore;

import java.util.List;

final class AliasUpdateCallback extends StringResponseHandler {

    final CreativeSpeakerSettingsFragment owner;

    /**
     * Counts failures. onError resends while the count is 1 to 3, so there is one request plus at
     * most three retries, and the fourth failure stops.
     */
    private int errorcount = 0;
    final DeviceItem device;
    final String alias;

    AliasUpdateCallback(CreativeSpeakerSettingsFragment fragment, DeviceItem device, String alias) {
        owner = fragment;
        this.device = device;
        this.alias = alias;
    }

    @Override
    public void onText(String response) {
        super.onText(response);
        errorcount = 0;
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);

        // An empty alias or a null device skips the local update, but the activity is still
        // removed.
        if (!alias.equals("") && device != null) {
            device.name = alias;
            new DeviceAliasDao().updateDeviceAlias(device.uuid, device);

            // 如果更改的为组中的从设备，则将修改后的名称保存到组信息对象中
            List<DeviceItem> slavelist = MultiRoomDeviceStore.getInstance().getDevicesByOwner(device.uuid);
            // The lookup key is device.uuid. Every device found
            // gets the new alias as routerAlias.
            for (int i = 0; i < slavelist.size(); i++) {
                slavelist.get(i).routerAlias = alias;
            }
        }

        ActivityStack.getInstance();
        ActivityStack.removeActivity(owner.getActivity());
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        // Each retry reuses this callback, so errorcount keeps counting.
        errorcount++;
        if (errorcount <= 3) {
            MultiroomApi.setDeviceName(device, alias, this);
        }
    }

}
