package com.galsaza.action.qingting;

import com.galsaza.model.o.QingtingRef;

/**
 * Stores and loads the QingTing access token.
 */
public final class AccessTokenManager {

    private static AccessTokenManager instance = null;

    private AccessTokenManager() {
    }

    /**
     * Creates the instance on first call and returns that same one afterwards; saveToken and
     * loadToken are static and need no instance.
     */
    public static AccessTokenManager getInstance() {
        return AccessTokenManager.instance == null ? (AccessTokenManager.instance = new AccessTokenManager()) : AccessTokenManager.instance;
    }

    /**
     * Save access token to preferences.
     */
    public static void saveToken(QingtingRef token) {
        TokenPreferences.saveToken(token);
    }


    /**
     * Load access token from preferences.
     */
    public static QingtingRef loadToken() {
        return TokenPreferences.loadToken();
    }

}
