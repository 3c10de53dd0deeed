/*
 * Serializable record of a Deezer account: credentials, access token, and time, offset and list
 * URL fields, all starting as empty strings.
 */
package com.galsaza.model.deezer;

import java.io.Serializable;

/**
 * Deezer account info
 */
public class DeezerGetUserInfoItem implements Serializable {

    public String id = "";

    public String userName = "";

    public String userPassword = "";

    public String accessToken = "";

    public String time = "";

    public String fwCurTime = "";
    public String offsetTime = "";
    public String listUrl = "";

    /**
     * Masks the password and access token with asterisks and leaves out id, so logging the object
     * does not print them.
     */
    @Override
    public String toString() {
        return "DeezerGetUserInfoItem{" +
                "user_name='" + userName + '\'' +
                ", user_password='***'" +
                ", access_token='***'" +
                ", time='" + time + '\'' +
                ", fw_cur_time='" + fwCurTime + '\'' +
                ", offset_time='" + offsetTime + '\'' +
                ", list_url='" + listUrl + '\'' +
                '}';
    }
}
