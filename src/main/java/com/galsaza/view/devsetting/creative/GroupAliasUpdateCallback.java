/*
 * Receives the result of renaming a grouped slave through its master: oldDevice is the master the
 * request went to, and newDevice is the renamed slave. On success it closes the wait message and
 * saves the alias on the slave and through DeviceAliasDao. It then sets routerAlias on the devices
 * the store lists under the key used below, and removes the settings activity from ActivityStack.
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

final class GroupAliasUpdateCallback extends StringResponseHandler {

    final CreativeSpeakerSettingsFragment owner;

    /**
     * Counts failures. Retries happen at counts 1, 2 and 3, so at most four requests are sent, and
     * onText resets the count to 0.
     */
    private int errorcount = 0;

    final DeviceItem oldDevice;
    final DeviceItem newDevice;
    final String alias;

    GroupAliasUpdateCallback(CreativeSpeakerSettingsFragment fragment, DeviceItem oldDevice, DeviceItem newDevice,
            String alias) {
        owner = fragment;
        this.oldDevice = oldDevice;
        this.newDevice = newDevice;
        this.alias = alias;
    }

    @Override
    public void onText(String response) {
        super.onText(response);
        errorcount = 0;
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);

        if (!alias.equals("") && newDevice != null) {
            newDevice.name = alias;
            new DeviceAliasDao().updateDeviceAlias(newDevice.uuid, newDevice);

            // 如果更改的为组中的从设备，则将修改后的名称保存到组信息对象中
            List<DeviceItem> slavelist = MultiRoomDeviceStore.getInstance().getDevicesByOwner(newDevice.name);
            // The store was queried with newDevice.name, which was just set to alias, so the owner
            // key used is the new name.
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
        // Each retry goes to the same master with this callback, so errorcount keeps counting.
        errorcount++;
        if (errorcount <= 3) {
            MultiroomApi.setSlaveDeviceName(oldDevice, newDevice, alias, this);
        }
    }

}
