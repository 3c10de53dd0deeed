/*
 * Sends each Bluetooth command as one HTTP GET to the device's httpapi.asp endpoint. The URL is
 * built from the device IP and a command name, with an argument after a colon where needed. Each
 * method gives HttpClient.get a new result handler. That handler turns the reply into a
 * BtStatusResponse, a parsed device list or parsed status info, and passes it to the caller's
 * BtCallback. No state is kept between calls.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.api;

import com.galsaza.model.DeviceItem;
import com.galsaza.utils.http.HttpClient;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStartInfo;

/**
 * 蓝牙相关接口实现
 */
public final class BtApiImpl implements BtApi {
    @Override
    public void deleteBtHistory(final DeviceItem device, final BtDeviceInfo btDevice, final BtCallback callback) {
        String url = String.format("http://%s/httpapi.asp?command=delbthistory:%s", device.ip, btDevice.address);

        HttpClient.get(url, new DeleteHistoryCallback(BtApiImpl.this, callback));
    }

    @Override
    public void startBtServer(final DeviceItem device, final BtStartInfo startInfo, final BtCallback callback) {
        // The mode is formatted with %d, so a BtStartInfo left at its default mode of 1 produces
        // command=startbtserver:1.
        String url = String.format("http://%s/httpapi.asp?command=startbtserver:%d", device.ip, startInfo.mode);

        HttpClient.get(url, new StartServerCallback(BtApiImpl.this, callback));
    }

    @Override
    public void getBtStatus(final DeviceItem device, final BtCallback callback) {
        String url = String.format("http://%s/httpapi.asp?command=getbtstatus", device.ip);

        HttpClient.get(url, new StatusCallback(BtApiImpl.this, callback));
    }

    @Override
    public void connectBtA2dp(final DeviceItem device, final BtDeviceInfo galsazaInfo, final BtCallback callback) {
        String url = String.format("http://%s/httpapi.asp?command=connectbta2dpsynk:%s", device.ip, galsazaInfo.address);

        HttpClient.get(url, new ConnectCallback(BtApiImpl.this, callback));
    }

    @Override
    public void getBtHistory(final DeviceItem device, final BtCallback callback) {
        String url = String.format("http://%s/httpapi.asp?command=getbthistory", device.ip);

        HttpClient.get(url, new HistoryCallback(BtApiImpl.this, callback));
    }

    @Override
    public void disconnectBtA2dp(final DeviceItem device, final BtDeviceInfo galsazaInfo, final BtCallback callback) {
        String url = String.format("http://%s/httpapi.asp?command=disconnectbta2dpsynk:%s", device.ip, galsazaInfo.address);

        HttpClient.get(url, new DisconnectCallback(BtApiImpl.this, callback));
    }

    @Override
    public void startBtDiscovery(final DeviceItem device, final BtCallback callback) {
        // The discovery argument is always 3 here, not a value from the caller.
        String url = String.format("http://%s/httpapi.asp?command=startbtdiscovery:%d", device.ip, 3);

        HttpClient.get(url, new DiscoveryStartCallback(BtApiImpl.this, callback));
    }

    /**
     * Unlike the start call, this one's reply is parsed into a list of BtDeviceInfo by
     * DiscoveryResultCallback.
     */
    @Override
    public void getBtDiscoveryResult(final DeviceItem device, final BtCallback callback) {
        String url = String.format("http://%s/httpapi.asp?command=getbtdiscoveryresult", device.ip);

        HttpClient.get(url, new DiscoveryResultCallback(BtApiImpl.this, callback));
    }

    @Override
    public void getBtPairStatus(final DeviceItem device, final BtCallback callback) {
        String url = String.format("http://%s/httpapi.asp?command=getbtpairstatus", device.ip);

        // The reply reaches the caller as a BtStatusInfo parsed by PairStatusCallback, not as a
        // BtStatusResponse.
        HttpClient.get(url, new PairStatusCallback(BtApiImpl.this, callback));
    }

}
