/*
 * Drives the connection history screen. Each listener method stores the device and entry in
 * fields, updates the view and starts a request through BtApiImpl, passing itself as the callback.
 * Replies come back to onSuccess, which routes on the result's type: a BtStatusResponse is matched
 * by its command template, a BtStatusInfo carries a pairing status, and anything else goes to the
 * view as the device list. After a connect, the pair status is requested again and again until it
 * reports success or failure, and then the history is reloaded. Those follow-up requests use the
 * stored device field, so a new call replaces the device they target.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.presenter;

import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesdevconfig.bt_transmitter.api.BtApi;
import com.galsaza.view.pagesdevconfig.bt_transmitter.api.BtApiImpl;
import com.galsaza.view.pagesdevconfig.bt_transmitter.api.BtCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.util.BtStatus;
import com.galsaza.view.pagesdevconfig.bt_transmitter.contract.BtDevicesCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusResponse;

public final class BtConnectPresenter implements BtCallback, BtConnectListener {

    private BtDevicesCallback view; // 请求视图回调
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

            // The reply's url is compared with the unfilled command template, character for
            // character. A successful connect switches the view to pairing and starts the
            // pair-status requests.
            if (response.url.equals("http://%s/httpapi.asp?command=connectbta2dpsynk:%s") ) {
                view.showPairing();
                stepHandler.getBtPairStatus(device, this);
            } else if (response.url.equals("http://%s/httpapi.asp?command=disconnectbta2dpsynk:%s")) {
                // Disconnect and history deletion end the same way: the progress is hidden and the
                // view reloads its list.
                view.hideProgress();
                view.refreshList();
            } else if (response.url.equals("http://%s/httpapi.asp?command=delbthistory:%s")) {
                view.hideProgress();
                view.refreshList();
            }
        } else if (result instanceof BtStatusInfo) {
            BtStatusInfo response = (BtStatusInfo) result;

            // Status 0 (none) and 1 (in progress) both request the pair status again, so this
            // method keeps being re-entered until the device reports 2 (OK) or -1 (failed).
            if (response.status == BtStatus.BT_STATUS_NO.getCode()) {
                stepHandler.getBtPairStatus(device, this);
            } else if (response.status == BtStatus.BT_STATUS_PROCESS.getCode()) {
                // 正在对频
                this.deviceInfo = null;
                stepHandler.getBtPairStatus(device, this);
            } else if (response.status == BtStatus.BT_STATUS_OK.getCode()) {
                // 对频成功
                view.hideProgress();
                // Success and failure both end pairing by reloading the history, and that list
                // then arrives in the final else branch.
                stepHandler.getBtHistory(device, this);
            } else if (response.status == BtStatus.BT_STATUS_FAILED.getCode()) {
                // 对频失败
                view.hideProgress();
                stepHandler.getBtHistory(device, this);
            }
        } else {
            // Any other result type, such as the parsed history list, is handed to the view as it
            // is.
            view.hideProgress();
            view.onDevicesUpdated(result);
        }
    }

    @Override
    public void onFailure(Object result) {
        // Only failures carrying a BtStatusResponse change the view, by hiding the progress; other
        // failure results are ignored.
        if (null == result) {
            return;
        }

        // 请求失败地址
        if (result instanceof BtStatusResponse) {
            BtStatusResponse response = (BtStatusResponse) result;

            response.url.equals("http://%s/httpapi.asp?command=connectbta2dpsynk:%s");
            view.hideProgress();
        }
    }

    /**
     * The view callback receives every reply, and the request handler is always a new BtApiImpl
     * built here.
     */
    public BtConnectPresenter(BtDevicesCallback callback) {
        view = callback;
        stepHandler = new BtApiImpl();
    }

    @Override
    public void loadHistory(DeviceItem device) {
        this.device = device;
        // Clearing deviceInfo marks that no entry is selected for a plain history reload.
        this.deviceInfo = null;

        stepHandler.getBtHistory(device, this);
    }

    @Override
    public void deleteHistory(DeviceItem device, BtDeviceInfo deviceInfo) {
        this.device = device;
        this.deviceInfo = deviceInfo;

        stepHandler.deleteBtHistory(device, deviceInfo, this);
    }

    @Override
    public void connect(DeviceItem device, BtDeviceInfo deviceInfo) {
        this.device = device;
        this.deviceInfo = deviceInfo;
        // The connecting state is shown before the request; onSuccess replaces it with pairing
        // once the connect command succeeds.
        view.showConnecting();

        // 连接
        stepHandler.connectBtA2dp(device, deviceInfo, this);
    }

    @Override
    public void disconnect(DeviceItem device, BtDeviceInfo deviceInfo) {
        this.device = device;
        this.deviceInfo = deviceInfo;
        // Shown until the disconnect reply hides the progress and refreshes the list.
        view.showDisconnecting();

        // 断开
        stepHandler.disconnectBtA2dp(device, deviceInfo, this);
    }
}
