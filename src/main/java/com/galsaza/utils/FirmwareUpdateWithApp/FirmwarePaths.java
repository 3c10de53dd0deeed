/*
 * Shared file locations under RuntimeConfig.firmwareRoot: the JSON download record, the product
 * list, and serverUrl. ServerIpCallback and FirmwareChecker overwrite serverUrl at run time.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import config.RuntimeConfig;

public final class FirmwarePaths {

    public static final String baseDir = RuntimeConfig.firmwareRoot;
    public static final String recordFilePath = baseDir + "/downloadrecord.txt";
    public static String productListPath = baseDir + "/products.xml";
    public static String serverUrl = "http://%s/wifi_audio_image_v2/products.xml";
}
