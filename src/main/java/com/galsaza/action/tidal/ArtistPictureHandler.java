/*
 * Handles the HTTP reply for an artist's picture: on success it reads the optional "picture" field
 * from the JSON body, turns it into a 320x214 image url with TidalUrlBuilder.getImageUrl, and
 * passes that url to the FavoriteCallback. Transport errors and bodies that are not valid JSON
 * both end in callback.onFailure.
 */
package com.galsaza.action.tidal;

import com.galsaza.callback.EmptyResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class ArtistPictureHandler extends EmptyResponseHandler
{
    final FavoriteCallback callback;

    ArtistPictureHandler(final FavoriteCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        super.onFailure(statusCode, headers, responseBody, error);
        if (callback != null)
        {
            callback.onFailure();
        }
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody)
    {
        super.onSuccess(statusCode, headers, responseBody);
        // The body is decoded with the platform default charset.
        String response = new String(responseBody);

        try
        {
            JSONObject jsonObj = new JSONObject(response);
            // Stays empty when the reply has no picture field, so a url is still built and
            // reported rather than a failure.
            String pictureId = "";
            if (jsonObj.has("picture"))
            {
                pictureId = jsonObj.getString("picture");
            }
            String resurl = TidalUrlBuilder.getImageUrl(pictureId, "320x214");

            if (callback != null)
            {
                callback.onSuccess(resurl);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            if (callback != null)
            {
                callback.onFailure();
            }
        }

    }
}
