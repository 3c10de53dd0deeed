/*
 * Enumerates the wizard steps that LinkDeviceAddActivity can be asked to show, each carrying a
 * short text set once in the constructor. The texts are not unique, since several steps read
 * "input pwd" or "show wps", so steps must be told apart by constant and not by text.
 * createFragment maps only some constants to fragments and returns null for the rest.
 */
package com.galsaza.view.pagesmsccontent.easylink;

public enum LinkStep {
    /**
     * Its text repeats LINK_ALEXA_LANGUAGE's; the activity starts this step for a zipcode extra,
     * and createFragment gives it ZipCodeFragment.
     */
    LINK_ZIP_CODE("choose language of Alexa"),
    LINK_ALEXA_LANGUAGE("choose language of Alexa"),
    /**
     * createFragment lists no LINK_YZ_ constant, so showing one of these steps yields a null
     * fragment.
     */
    LINK_YZ_STEP1("input pwd"),
    LINK_YZ_STEP2("show wps"),
    LINK_YZ_STEP3("link right now"),
    LINK_YZ_STEP4("link failed and retry"),
    LINK_YZ_OK("link successful"),
    LINK_YZ_OK_THEN_DEVICES_STATUS("link ok then access devices status"),
    LINK_YZ_RETRY("link retry"),
    LINK_YZ_FAILED("link failed"),
    LINK_YZ_DEVICES_SEARCH("device search for 2 seconds"),
    LINK_YZ_DEVICES_SETTING("device setting"),
    LINK_YZ_SET_CONNECT_NETWORK("setting connect network"),

    LINK_STEP_WPS("show wps"),
    LINK_POWER_NOTICE("power notice"),
    LINK_DEVICE_MODE("device mode"),
    LINK_DEVICE_DROP_MODE("device mode"),
    LINK_INPUT_PWD("input pwd"),
    LINK_STEP_DEVICE_CONFIG("link config stop"),
    /**
     * Showing this step makes createFragment throw IllegalArgumentException.
     */
    LINK_STEP_NULL("link failed and retry"),
    LINK_SUCCESS("link successful"),
    LINK_RETRY("link retry"),
    LINK_FAILED("link failed"),
    LINK_DIRECT_FAILED("link direct failed"),
    LINK_DEVICES_SEARCH("device search for 2 seconds"),
    LINK_DEVICES_SELECT_MODE("orbis select device mode"),
    LINK_DEVICES_ADDED("orbis device added"),
    LINK_DEVICES_ADD_STEP1("orbis device add step1"),
    LINK_DEVICES_ADD_STEP2("orbis device add step2"),
    LINK_DEVICES_ADD_STEP3("orbis device add step3"),
    LINK_ALEXA_1("orbis alexa step 1"),
    LINK_ALEXA_2("orbis alexa step 2"),
    LINK_ALEXA_3("orbis alexa step 3"),
    LINK_ALEXA_4("orbis alexa step 4"),
    LINK_DEVICES_HELP("orbis link help"),
    LINK_DEVICES_SETTING("device setting"),
    LINK_SET_CONNECT_NETWORK("setting connect network"),
    LINK_SPEAKER_COMPATIBLE("device compatible"),
    LINK_2P4G("2.4G"),
    LINK_USER_CANCEL("link user cancel"),
    LINK_NOWIFI("please open wifi"),
    LINK_NETWORK_CONFIG("network config"),
    LINK_HELP("help"),
    /**
     * Of the LINK_NEW_ group, only LINK_NEW_SET_CONNECT_NETWORK gets a fragment;
     * LINK_NEW_DEVICES_SETTING affects only isDeviceSetting.
     */
    LINK_NEW_STEP_PWD("input password"),
    LINK_NEW_STEP_WPS("show wps"),
    LINK_NEW_STEP_DEVICE_CONFIG("link config stop"),
    LINK_NEW_STEP_NULL("link failed and retry"),
    LINK_NEW_SUCCESS("link successful"),
    LINK_NEW_RETRY("link retry"),
    LINK_NEW_FAILED("link failed"),
    LINK_NEW_DEVICES_SEARCH("device search for 2 seconds"),
    LINK_NEW_DEVICES_SETTING("device setting"),
    LINK_NEW_SET_CONNECT_NETWORK("setting connect network"),

    /**
     * Each direct-flow step maps to its own fragment in createFragment.
     */
    LINK_DIRECT_SELECT_DEVICE("direct select your device"),
    LINK_DIRECT_CHOOSE_NETWORK("direct choose your network"),
    LINK_DIRECT_ALMOST_DONE("direct almost done"),
    LINK_DIRECT_CONNECT_FAILED("direct connect failed"),
    LINK_DIRECT_CONNECT_SUCCESS("direct connect success"),
    LINK_DIRECT_NO_DEVICE("direct no device");

    /**
     * Private, with no getter in this enum, so only the enum itself can read it.
     */
    private String description;

    LinkStep(String desc) {
        description = desc;
    }
}
