/*
 * Holds Douban credentials in static fields and saves them through DoubanPrefs. loadCredentials
 * reads from storage without updating the fields, and clearCredentials empties the fields but
 * leaves the stored values.
 */
package com.galsaza.action.douban;

public final class DoubanCredentials {
    public static String userName = "";
    public static String password = "";

    public static void clearCredentials() {
        userName = "";
        password = "";
    }

    public static void saveCredentials(String userName, String password) {
        DoubanCredentials.userName = userName;
        DoubanCredentials.password = password;
        DoubanPrefs.saveCredentials(userName, password);
    }

    public static String[] loadCredentials() {
        return DoubanPrefs.loadCredentials();
    }
}
