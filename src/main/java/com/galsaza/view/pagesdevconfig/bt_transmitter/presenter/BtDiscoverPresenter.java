/*
 * Drives the scan screen. Each request method stores the device in a field, sets view states and
 * calls BtApiImpl with itself as the callback. A successful start of discovery is followed at once
 * by a request for the discovery result, and that list reaches the view through the final else
 * branch of onSuccess. A successful connect leads into repeated pair-status requests. When the
 * status is OK the next fragment opens; when it has failed the content is shown again and
 * onFailure runs.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.presenter;

import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesdevconfig.bt_transmitter.api.BtApi;
import com.galsaza.view.pagesdevconfig.bt_transmitter.api.BtApiImpl;
import com.galsaza.view.pagesdevconfig.bt_transmitter.api.BtCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.util.BtStatus;
import com.galsaza.view.pagesdevconfig.bt_transmitter.contract.SpeakerScanCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusResponse;

public final class BtDiscoverPresenter implements BtCallback, BtDiscoverListener {

    private SpeakerScanCallback view; // 请求视图回调
    private BtApi stepHandler; // 设备请求处理接口

    private DeviceItem device;
    private BtDeviceInfo deviceInfo;

    @Override
    public void onSuccess(Object result) {
        if (null == result) {
            return;
        }

        // 请求成功地址
        if (result instanceof BtStatusResponse) {
            BtStatusResponse response = (BtStatusResponse) result;

            // The reply's url is matched against the unfilled command templates, character for
            // character.
            if (response.url.equals("http://%s/httpapi.asp?command=connectbta2dpsynk:%s")) {
                view.showPairing();
                stepHandler.getBtPairStatus(device, this);
            } else if (response.url.equals("http://%s/httpapi.asp?command=startbtdiscovery:%d")) {
                // Discovery has started, so the found devices are fetched at once in the next
                // request.
                stepHandler.getBtDiscoveryResult(device, this);
            }
        } else if (result instanceof BtStatusInfo) {
            BtStatusInfo response = (BtStatusInfo) result;

            // Status 0 and 1 both request the pair status again, so polling goes on until the
            // device reports 2 (OK) or -1 (failed).
            if (response.status == BtStatus.BT_STATUS_NO.getCode()) {
                stepHandler.getBtPairStatus(device, this);
            } else if (response.status == BtStatus.BT_STATUS_PROCESS.getCode()) {
                // 正在对频
                stepHandler.getBtPairStatus(device, this);
            } else if (response.status == BtStatus.BT_STATUS_OK.getCode()) {
                // 对频成功
                view.hideProgress();
                // Pairing succeeded: the progress is hidden and the view moves on to the next
                // fragment.
                view.openNextFragment();
            } else if (response.status == BtStatus.BT_STATUS_FAILED.getCode()) {
                // 对频失败
                view.hideProgress();
                view.showContent();
                Exception exception = new Exception();
                // The BtStatusInfo is passed to onFailure, which acts only on BtStatusResponse, so
                // the visible effect is the hidden progress and restored content above.
                onFailure(result);
            }
        } else {
            // Any other result, such as the parsed discovery list, ends the loading and searching
            // states and is handed to the view.
            view.hideLoading();
            view.hideSearching();
            view.onDevicesUpdated(result);
        }
    }

    @Override
    public void onFailure(Object result) {
        // Each failed command clears the view states that its request had set. A null result, or
        // one that is not a BtStatusResponse, changes nothing.
        if (result instanceof BtStatusResponse) {
            BtStatusResponse response = (BtStatusResponse) result;

            if (response.url.equals("http://%s/httpapi.asp?command=connectbta2dpsynk:%s")) {
                view.hideProgress();
                view.showContent();
            } else if (response.url.equals("http://%s/httpapi.asp?command=startbtdiscovery:%d")) {
                view.hideProgress();
                view.hideLoading();
                view.hideSearching();
            } else if (response.url.equals("http://%s/httpapi.asp?command=getbtdiscoveryresult")) {
                view.hideLoading();
                view.hideSearching();
            } else if (response.url.equals("http://%s/httpapi.asp?command=getbtpairstatus")) {
                view.hideProgress();
            }
        }
    }

    /**
     * Like the connect presenter, it always builds its own BtApiImpl.
     */
    public BtDiscoverPresenter(SpeakerScanCallback callback) {
        view = callback;
        stepHandler = new BtApiImpl();
    }

    @Override
    public void startDiscovery(DeviceItem device) {
        this.device = device;
        this.deviceInfo = null;
        // Loading and searching stay visible until the discovery list arrives in onSuccess or a
        // discovery request fails.
        view.showLoading();
        view.showSearching();

        stepHandler.startBtDiscovery(device, this);
    }

    @Override
    public void connect(DeviceItem device, BtDeviceInfo deviceInfo) {
        this.device = device;
        this.deviceInfo = deviceInfo;
        // Loading is cleared because connecting replaces the scan state; onSuccess later switches
        // the view to pairing.
        view.hideLoading();
        view.showConnecting();

        // 连接
        stepHandler.connectBtA2dp(device, deviceInfo, this);
    }
}
