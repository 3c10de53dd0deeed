package com.galsaza.utils.FirmwareUpdateWithApp;

import config.AppConfig2;

public final class FirmwarePaths {

    public static final String baseDir = AppConfig2.firmwareRoot;
    public static final String recordFilePath = baseDir + "/downloadrecord.txt";
    public static String productListPath = baseDir + "/products.xml";
    public static String serverUrl = "http://%s/wifi_audio_image_v2/products.xml";
}
