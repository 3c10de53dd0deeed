/*
 * Deezer account info extended with a display name and an avatar URL.
 */
package com.galsaza.model.deezer;

/**
 * Deezer account info
 */
public final class DeezerUserInfo extends DeezerGetUserInfoItem {
    public String displayName = "";
    public String avatarUrl = "";
}
