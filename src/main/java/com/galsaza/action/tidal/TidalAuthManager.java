/*
 * Runs Tidal login, user-info and simple-item requests through the play-queue controller that
 * DlnaServiceManager provides for a device uuid, and parses the JSON text those requests return.
 * Each public request method looks up the controller and reports onError at once when none exists.
 * Otherwise it hands a result handler to the controller, and that handler later reads the reply's
 * "Result" entry and calls the matching static parse method here. Each parser returns null on a
 * JSONException.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.BaseItem;
import com.galsaza.model.tidal.SimpleItem;
import com.galsaza.model.tidal.TidalLoginInfo;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.DlnaServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tidal login and user info requests through the device's DLNA service.
 */
public final class TidalAuthManager
{
    private static TidalAuthManager instance = null;

    public static TidalAuthManager getInstance()
    {
        if (instance == null)
        {
            instance = new TidalAuthManager();
        }

        return instance;
    }

    /**
     * Copies seven string fields of the login reply into a TidalLoginInfo, using an empty string
     * for each one missing. A JSONException, such as from text that is not a JSON object, discards
     * the partly filled item and returns null, which LoginResultHandler passes on to its callback
     * unchanged.
     */
    static BaseItem parseLoginInfo(final String jsonData)
    {
        TidalLoginInfo item = new TidalLoginInfo();
        try
        {
            JSONObject jsonObj = new JSONObject(jsonData);

            if (jsonObj.has("userId"))
            {
                item.userId = jsonObj.getString("userId");
            }
            else
            {
                item.userId = "";
            }

            if (jsonObj.has("sessionId"))
            {
                item.sessionId = jsonObj.getString("sessionId");
            }
            else
            {
                item.sessionId = "";
            }

            if (jsonObj.has("countryCode"))
            {
                item.countryCode = jsonObj.getString("countryCode");
            }
            else
            {
                item.countryCode = "";
            }

            if (jsonObj.has("status"))
            {
                item.status = jsonObj.getString("status");
            }
            else
            {
                item.status = "";
            }

            if (jsonObj.has("subStatus"))
            {
                item.subStatus = jsonObj.getString("subStatus");
            }
            else
            {
                item.subStatus = "";
            }

            if (jsonObj.has("userMessage"))
            {
                item.userMessage = jsonObj.getString("userMessage");
            }
            else
            {
                item.userMessage = "";
            }

            if (jsonObj.has("msg"))
            {
                item.msg = jsonObj.getString("msg");
            }
            else
            {
                item.msg = "";
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            item = null;
        }
        return item;
    }

    /**
     * Reads only msg, which is empty when absent; other keys are ignored, and invalid JSON gives
     * null.
     */
    static BaseItem parseSimpleItem(final String jsonData)
    {
        SimpleItem item = new SimpleItem();
        try
        {
            JSONObject jsonObj = new JSONObject(jsonData);
            if (jsonObj.has("msg"))
            {
                item.msg = jsonObj.getString("msg");
            }
            else
            {
                item.msg = "";
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            item = null;
        }
        return item;
    }

    /**
     * Fills a TidalUserInfo from the user-info reply. msg is read first and decides how far
     * parsing goes: when it is "not login" or "action timeout", the info is returned with only msg
     * set by this method. Defaults differ per field: empty string for id, username, email, picture
     * and sessionId; null for firstName, lastName, created, gender and dateOfBirth; false for
     * newsletter; and 0 for facebookUid.
     */
    static TidalUserInfo parseUserInfo(final String jsonData)
    {
        TidalUserInfo info = new TidalUserInfo();
        try
        {
            JSONObject jsonObj = new JSONObject(jsonData);
            if (jsonObj.has("msg"))
            {
                info.msg = jsonObj.getString("msg");
            }
            else
            {
                // An absent msg becomes "Auto_Define", which matches neither early-exit value, so
                // the full parse follows.
                info.msg = "Auto_Define";
            }

            // Returning here skips every other key, even if the reply contains them.
            if (info.msg != null && (info.msg.equals("not login") || info.msg.equals("action timeout")))
            {
                return info;
            }

            if (jsonObj.has("id"))
            {
                info.userId = jsonObj.getString("id");
            }
            else
            {
                info.userId = "";
            }

            if (jsonObj.has("username"))
            {
                info.username = jsonObj.getString("username");
            }
            else
            {
                info.username = "";
            }

            if (jsonObj.has("firstName"))
            {
                info.firstName = jsonObj.getString("firstName");
            }
            else
            {
                info.firstName = null;
            }

            if (jsonObj.has("lastName"))
            {
                info.lastName = jsonObj.getString("lastName");
            }
            else
            {
                info.lastName = null;
            }

            if (jsonObj.has("email"))
            {
                info.email = jsonObj.getString("email");
            }
            else
            {
                info.email = "";
            }

            if (jsonObj.has("created"))
            {
                info.created = jsonObj.getString("created");
            }
            else
            {
                info.created = null;
            }

            // The stored value is not the raw picture id but a 100x100 image url built from it;
            // for example, id "ab-cd" becomes a url ending in "ab/cd/100x100.jpg".
            if (jsonObj.has("picture"))
            {
                info.picture = jsonObj.getString("picture");
                info.picture = TidalUrlBuilder.getImageUrl(info.picture, "100x100");
            }
            else
            {
                info.picture = "";
            }

            if (jsonObj.has("newsletter"))
            {
                info.newsletter = jsonObj.getBoolean("newsletter");
            }
            else
            {
                info.newsletter = false;
            }

            if (jsonObj.has("gender"))
            {
                info.gender = jsonObj.getString("gender");
            }
            else
            {
                info.gender = null;
            }

            if (jsonObj.has("dateOfBirth"))
            {
                info.dateOfBirth = jsonObj.getString("dateOfBirth");
            }
            else
            {
                info.dateOfBirth = null;
            }

            // Read with getLong, so a value that cannot be converted to a number throws
            // JSONException and the whole result becomes null.
            if (jsonObj.has("facebookUid"))
            {
                info.facebookUid = jsonObj.getLong("facebookUid");
            }
            else
            {
                info.facebookUid = 0l;
            }

            if (jsonObj.has("sessionId"))
            {
                info.sessionId = jsonObj.getString("sessionId");
            }
            else
            {
                info.sessionId = "";
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    /**
     * Looks up the controller for uuid and asks it, via getMediaMeta with mediaId, for the user
     * info; UserInfoResultHandler parses the reply with parseUserInfo. Unlike the other two
     * request methods, this one calls callback without a null check when no controller exists, so
     * callback must not be null.
     */
    public final void getUserInfo(final String uuid, final String mediaId, final UserInfoCallback callback)
    {
        PlayQueueController dlnaService = DlnaServiceManager.getInstance().getProvider(uuid);
        if (dlnaService == null)
        {
            new Exception("dlna service is null");
            callback.onError();
        }
        else
        {
            dlnaService.getMediaMeta(mediaId, new UserInfoResultHandler(this, callback));
        }
    }

    /**
     * Sends mediaId to the controller's getMediaList and parses the reply through
     * SimpleItemResultHandler. With no controller for uuid, a non-null callback gets onError at
     * once.
     */
    public final void fetchSimpleItem(final String uuid, final String mediaId, final BaseItemCallback callback)
    {
        PlayQueueController dlnaService = DlnaServiceManager.getInstance().getProvider(uuid);
        if (dlnaService == null)
        {
            if (callback != null)
            {
                new Exception("dlna service is null");
                callback.onError();
            }
        }
        else
        {
            dlnaService.getMediaList(mediaId, new SimpleItemResultHandler(this, callback));
        }
    }

    /**
     * Passes username, password, session id and country code to the controller's
     * updateMediaCollection, and LoginResultHandler parses the reply with parseLoginInfo. A
     * missing controller reports onError to a non-null callback without sending any request.
     */
    public final void login(final String uuid, final String username, final String pwd, final String sessionId, final String countryCode, final BaseItemCallback callback)
    {
        PlayQueueController dlnaService = DlnaServiceManager.getInstance().getProvider(uuid);
        if (dlnaService == null)
        {
            if (callback != null)
            {
                new Exception("dlna service is null");
                callback.onError();
            }
        }
        else
        {
            dlnaService.updateMediaCollection(username, pwd, sessionId, countryCode, new LoginResultHandler(this, callback));
        }
    }

}
