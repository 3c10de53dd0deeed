package com.galsaza.model.tidal;

/**
 * The reply of a Tidal login through the speaker, plus the user name kept for the login page.
 */
public final class TidalLoginInfo extends BaseItem {
    public String userId = "";
    public String sessionId = "";
    public String countryCode = "";
    public String status = "";
    public String subStatus = "";
    public String userMessage = "";
    public String msg = "";
    public String username = "";
    public String password = "";
}
