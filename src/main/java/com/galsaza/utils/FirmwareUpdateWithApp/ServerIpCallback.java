/*
 * Handles the device's reply naming its update server, and sets FirmwarePaths.serverUrl and the
 * current device's deviceSerial from it. Each reply line is tried as a server base by downloading
 * products.xml from it, and the first line that succeeds is kept. A built-in default server is
 * used instead on an error, on a reply containing "unknown" or shorter than 10 characters, or when
 * no line works.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

import java.util.Scanner;

final class ServerIpCallback extends StringResponseHandler {

    final FirmwareChecker checker;

    ServerIpCallback(FirmwareChecker checker) {
        this.checker = checker;
    }

    @Override
    public final void onText(String content) {
        super.onText(content);

        Log.i("server IP==>", content);

        // For example, a reply of "unknown" or any 9-character reply goes straight to the default
        // with no download attempt.
        if (content.contains("unknown") || content.length() < 10) {
            FirmwarePaths.serverUrl = String.format("http://%s/wifi_audio_image_v2/products.xml", "fwupdate.vendor.example:8020");
            // Storing the URL in deviceSerial lets later checks of this device skip asking it
            // again.
            this.checker.currentTask.deviceSerial = FirmwarePaths.serverUrl;
        } else {
            boolean breakLabel = false;
            Scanner sc = new Scanner(content);
            while (sc.hasNextLine()) {
                String ip = sc.nextLine();
                ip += "/products.xml";
                // Each attempt downloads into the shared product list path, so a success leaves
                // the list on disk, and FirmwareChecker then downloads it again from serverUrl.
                if (HttpDownloader.download(FirmwarePaths.productListPath, ip) == 0) {
                    FirmwarePaths.serverUrl = ip;
                    breakLabel = true;
                    this.checker.currentTask.deviceSerial = FirmwarePaths.serverUrl;
                    break;
                }
            }

            if (!breakLabel) {
                FirmwarePaths.serverUrl = String.format("http://%s/wifi_audio_image_v2/products.xml", "fwupdate.vendor.example:8020");
                this.checker.currentTask.deviceSerial = FirmwarePaths.serverUrl;
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);

        FirmwarePaths.serverUrl = String.format("http://%s/wifi_audio_image_v2/products.xml", "fwupdate.vendor.example:8020");
        this.checker.currentTask.deviceSerial = FirmwarePaths.serverUrl;
    }
}
