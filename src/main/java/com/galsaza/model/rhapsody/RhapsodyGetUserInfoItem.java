/*
 * Holds a signed-in user's account and token details; toString prints them but hides the password
 * and both tokens.
 */
package com.galsaza.model.rhapsody;

import java.io.Serializable;

public final class RhapsodyGetUserInfoItem implements Serializable {
    public String msg = "";
    public String username = "";
    public String password = "";
    public String catalog = "";
    public String accessToken = "";
    public String refreshToken = "";
    public String expiresIn = "";
    public String guid = "";
    public boolean suspended = false;
    public String state = "";

    @Override
    public String toString() {
        return "RhapsodyGetUserInfoItem{" +
                "msg='" + msg + '\'' +
                ", username='" + username + '\'' +
                ", passwd='" + mask(password) + '\'' +
                ", catalog='" + catalog + '\'' +
                ", access_token='" + mask(accessToken) + '\'' +
                ", refresh_token='" + mask(refreshToken) + '\'' +
                ", expires_in='" + expiresIn + '\'' +
                ", guid='" + guid + '\'' +
                ", isSuspended=" + suspended +
                ", state='" + state + '\'' +
                '}';
    }

    /**
     * Turns any non-empty value into three asterisks but returns null and empty unchanged, so a
     * log still shows whether a secret is set; "abc" becomes "***", while "" stays "".
     */
    private static String mask(String value) {
        return (value == null || value.isEmpty()) ? value : "***";
    }
}
