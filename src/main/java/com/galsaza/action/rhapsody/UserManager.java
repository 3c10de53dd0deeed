/*
 * Sends user-account requests to a device's PlayQueueController and turns the JSON text that comes
 * back into model items. Each public method looks up the controller by uuid through
 * DlnaServiceManager. If none is found it reports onFailure at once; otherwise it sends the
 * request with a callback from this package. getUserInfo pairs getMediaMeta with UserInfoCallback
 * and parseUserInfo, login pairs getMediaList with MessageCallback and parseMessageResult, and
 * loginWithCredentials pairs updateMediaCollection with LoginCallback and parseLoginResult.
 * Results arrive later through those callbacks, never as return values.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.model.rhapsody.RhapsodyBaseItem;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;
import com.galsaza.model.rhapsody.RhapsodyLoginItem;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;
import com.galsaza.view.alarm.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserManager {
	/**
	 * Created once when the class loads; the private constructor leaves getInstance as the only
	 * way to reach it.
	 */
	private static final UserManager instance = new UserManager();
	
	private UserManager() {
	}
	
	public static UserManager getInstance() {
		return instance;
	}
	
	public final void getUserInfo(String uuid, String query, UserInfoListener listener) {
		PlayQueueController provider = DlnaServiceManager.getInstance().getProvider(uuid);
		// The listener is not null-checked here, unlike in loginWithCredentials, so it must be
		// non-null whenever the uuid has no provider.
		if(provider == null) {
			new Exception("dlna service is null");
			listener.onFailure();
			return;
		}
		
		provider.getMediaMeta(query, new UserInfoCallback(this, listener));
	}
	
	/**
	 * The reply to cmd is parsed by parseMessageResult, which keeps only its msg field, stored as
	 * requestId.
	 */
	public final void login(String uuid, String cmd, LoginListener listener) {
		PlayQueueController provider = DlnaServiceManager.getInstance().getProvider(uuid);
		if(provider == null) {
			new Exception("dlna service is null");
			listener.onFailure();
			return;
		}
		
		provider.getMediaList(cmd, new MessageCallback(this, listener));
	}
	
	/**
	 * A null listener is allowed here; the outcome is then dropped, both on this early path and in
	 * LoginCallback.
	 */
	public final void loginWithCredentials(final String uuid, final String cmd, final String username, final String password, final String extra, final LoginListener listener) {
		PlayQueueController provider = DlnaServiceManager.getInstance().getProvider(uuid);
		if(provider == null) {
			if (listener != null) {
                new Exception("dlna service is null");
                listener.onFailure();
            }
			return;
		}
		
		provider.updateMediaCollection(cmd, username, password, extra, new LoginCallback(this, listener));
	}
	
	
	/**
	 * Builds a user-info item from JSON text. Returns null if the text is not a JSON object or if
	 * isSuspended cannot be read as a boolean.
	 */
	static RhapsodyGetUserInfoItem parseUserInfo(final String json) {
        RhapsodyGetUserInfoItem loginItem = new RhapsodyGetUserInfoItem();
        try {
            final JSONObject jsonObj = new JSONObject(json);
            // An absent msg is replaced by Auto_Define, so it passes the check below like any
            // other message.
            if (jsonObj.has("msg")) {
                loginItem.msg = jsonObj.getString("msg");
            } else {
                loginItem.msg = "Auto_Define";
            }
            // Only the replies not login and action timeout stop parsing, and the item then
            // carries just msg. Example: {"msg":"not login","username":"a"} leaves username
            // unassigned, while {"username":"a"} gives msg Auto_Define, username a, empty password
            // and null catalog.
            if (loginItem.msg == null || (!loginItem.msg.equals("not login") && !loginItem.msg.equals("action timeout"))) {
                if (jsonObj.has("username")) {
                    loginItem.username = jsonObj.getString("username");
                } else {
                    loginItem.username = "";
                }
                if (jsonObj.has("passwd")) {
                    loginItem.password = jsonObj.getString("passwd");
                } else {
                    loginItem.password = "";
                }

                // Missing catalog, access_token and expires_in become null, while the other
                // missing text fields become empty strings, so readers must handle both.
                if (jsonObj.has("catalog")) {
                    loginItem.catalog = jsonObj.getString("catalog");
                } else {
                    loginItem.catalog = null;
                }
                if (jsonObj.has("access_token")) {
                    loginItem.accessToken = jsonObj.getString("access_token");
                } else {
                    loginItem.accessToken = null;
                }
                if (jsonObj.has("refresh_token")) {
                    loginItem.refreshToken = jsonObj.getString("refresh_token");
                } else {
                    loginItem.refreshToken = "";
                }
                if (jsonObj.has("expires_in")) {
                    loginItem.expiresIn = jsonObj.getString("expires_in");
                } else {
                    loginItem.expiresIn = null;
                }

                if (jsonObj.has("guid")) {
                    loginItem.guid = jsonObj.getString("guid");
                } else {
                    loginItem.guid = "";
                }
                // A value getBoolean cannot read as a boolean throws JSONException, which turns
                // the whole result into null.
                if (jsonObj.has("isSuspended")) {
                    loginItem.suspended = jsonObj.getBoolean("isSuspended");
                } else {
                    loginItem.suspended = false;
                }
                if (jsonObj.has("state")) {
                    loginItem.state = jsonObj.getString("state");
                } else {
                    loginItem.state = "";
                }
                return loginItem;

            } else {
                return loginItem;
            }
        } catch (JSONException jex) {
            jex.printStackTrace();
            loginItem = null;
            return loginItem;
        }
    }

    /**
     * The item is created as a RhapsodyLoginItem, which is why the casts below hold even though it
     * is returned as the base type.
     */
    static RhapsodyBaseItem parseLoginResult(final String json) {
        RhapsodyBaseItem loginItem = new RhapsodyLoginItem();
        try {
            final JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.has("code")) {
                loginItem.status = jsonObj.getString("code");
            } else {
                loginItem.status = "";
            }
            if (jsonObj.has("message")) {
                loginItem.message = jsonObj.getString("message");
            } else {
                loginItem.message = "";
            }

            // If neither status nor message passes StringUtils.isValid, only those two fields are
            // set; if either passes, every field below is read.
            if (!StringUtils.isValid(loginItem.status)) {
                if (!StringUtils.isValid(loginItem.message)) {
                    return loginItem;
                }
            }
            // Each missing token or profile field here defaults to an empty string, unlike
            // parseUserInfo, which uses null for some.
            if (jsonObj.has("access_token")) {
                ((RhapsodyLoginItem) loginItem).accessToken = jsonObj.getString("access_token");
            } else {
                ((RhapsodyLoginItem) loginItem).accessToken = "";
            }
            if (jsonObj.has("refresh_token")) {
                ((RhapsodyLoginItem) loginItem).refreshToken = jsonObj.getString("refresh_token");
            } else {
                ((RhapsodyLoginItem) loginItem).refreshToken = "";
            }
            if (jsonObj.has("expires_in")) {
                ((RhapsodyLoginItem) loginItem).expiresIn = jsonObj.getString("expires_in");
            } else {
                ((RhapsodyLoginItem) loginItem).expiresIn = "";
            }

            if (jsonObj.has("token_type")) {
                ((RhapsodyLoginItem) loginItem).tokenType = jsonObj.getString("token_type");
            } else {
                ((RhapsodyLoginItem) loginItem).tokenType = "";
            }
            if (jsonObj.has("username")) {
                ((RhapsodyLoginItem) loginItem).username = jsonObj.getString("username");
            } else {
                ((RhapsodyLoginItem) loginItem).username = "";
            }
            if (jsonObj.has("first_name")) {
                ((RhapsodyLoginItem) loginItem).firstName = jsonObj.getString("first_name");
            } else {
                ((RhapsodyLoginItem) loginItem).firstName = "";
            }
            if (jsonObj.has("last_name")) {
                ((RhapsodyLoginItem) loginItem).lastName = jsonObj.getString("last_name");
            } else {
                ((RhapsodyLoginItem) loginItem).lastName = "";
            }
            if (jsonObj.has("guid")) {
                ((RhapsodyLoginItem) loginItem).guid = jsonObj.getString("guid");
            } else {
                ((RhapsodyLoginItem) loginItem).guid = "";
            }
            if (jsonObj.has("catalog")) {
                ((RhapsodyLoginItem) loginItem).catalog = jsonObj.getString("catalog");
                return loginItem;

            } else {
                ((RhapsodyLoginItem) loginItem).catalog = "";
                return loginItem;

            }
        } catch (JSONException jex) {
            // Text that is not a JSON object yields null, which LoginCallback forwards through
            // onSuccess.
            jex.printStackTrace();
            loginItem = null;
            return loginItem;

        }
    }
	
    /**
     * Reads only msg, stored as requestId and empty if absent; every other key is ignored, and a
     * JSON parse failure returns null.
     */
    static RhapsodyBaseItem parseMessageResult(String json) {
        RhapsodyBaseItem loginItem = new RhapsodyLoginItem();
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.has("msg")) {
                loginItem.requestId = jsonObj.getString("msg");
            } else {
                loginItem.requestId = "";
            }
        } catch (JSONException jex) {
            jex.printStackTrace();
            loginItem = null;
        }
        return loginItem;
    }
}
