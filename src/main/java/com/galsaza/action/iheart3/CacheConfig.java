package com.galsaza.action.iheart3;

/**
 * Holds one process-wide flag, false at class load, for skipping the logout dialog.
 */
public final class CacheConfig {
    public static boolean skipLogoutDialog;
    
    static {
    	skipLogoutDialog = false;
    }
}
