/*
 * Builds Tidal image urls and API request urls with String.format. The API builders share a fixed
 * API version, token and country code. getTopTracksUrl and getItemsUrl fix the page size at 50,
 * while the two track builders take the limit from the caller. getFavoritesUrl authenticates with
 * a session id instead of the token and always starts at offset 0.
 */
package com.galsaza.action.tidal;

public final class TidalUrlBuilder
{
    private static final String TIDAL_VAERSION = "v1";
    private static final String TIDAL_TOKEN = "YOUR_TIDAL_TOKEN";
    private static final String TIDAL_COUNTRY_CODE = "US";
    private static final String TIDAL_LIMIT = "50";

    /**
     * Turns a picture id into an image path by replacing every dash with a slash and then
     * appending the dimension: id "ab-cd" with "320x214" gives a path ending
     * "images/ab/cd/320x214.jpg". A null or blank dimension returns an empty string.
     */
    public static final String getImageUrl(final String pictureId, final String dimension)
    {
        String pid = pictureId;
        if (pid != null)
        {
            pid = pid.replaceAll("-", "/");
        }

        if (dimension == null || dimension.trim().length() == 0)
        {
            return "";
        }

        return String.format("http://resources.wimpmusic.com/images/%s/%s.jpg", pid, dimension);
    }

    public static String getTopTracksUrl(String type, String itemId, int offset)
    {
        return String.format(
                "https://api.tidalhifi.com/" + TIDAL_VAERSION + "/%s/%s/toptracks?token=" + TIDAL_TOKEN + "&" + "countryCode=" + TIDAL_COUNTRY_CODE + "&" + "offset=%s&limit=%s",
                type, itemId, String.valueOf(offset), TIDAL_LIMIT);
    }

    /**
     * Uses the same path as getTracksPageUrl but also asks for tracks ordered by INDEX ascending.
     */
    public static String getTracksUrl(String type, String itemId, int offset, String limit)
    {
        return String.format(
                "https://api.tidalhifi.com/" + TIDAL_VAERSION + "/%s/%s/tracks?order=INDEX&orderDirection=ASC&token=" + TIDAL_TOKEN + "&countryCode=" + TIDAL_COUNTRY_CODE + "&offset="
                        + "%s&limit=%s", type, itemId, String.valueOf(offset), limit);
    }
    
    /**
     * For type "albums", itemId "7", childType "tracks" and offset 100, the path is
     * "/v1/albums/7/tracks" with offset=100 and limit=50.
     */
    public static String getItemsUrl(String type, String itemId, String childType, int offset)
    {
        return String
                .format("https://api.tidalhifi.com/" + TIDAL_VAERSION + "/%s/%s/%s?token=" + TIDAL_TOKEN + "&countryCode=" + TIDAL_COUNTRY_CODE + "&offset=%s&limit=%s", type,
                        itemId, childType, String.valueOf(offset), TIDAL_LIMIT);
    }

    public static String getTracksPageUrl(String type, String itemId, int offset, String limit)
    {
        return String.format(
                "https://api.tidalhifi.com/" + TIDAL_VAERSION + "/%s/%s/tracks?token=" + TIDAL_TOKEN + "&countryCode=" + TIDAL_COUNTRY_CODE + "&offset=" + "%s&limit=%s", type, itemId,
                offset, limit);
    }

    /**
     * Builds the url of a user's favorites of the given type, from offset 0.
     * 
     * @param userId
     * @param type
     * @param sessionId
     * @param limit
     * @return
     */
    public static String getFavoritesUrl(String userId, String type, String sessionId, int limit)
    {
        return String.format("https://api.tidalhifi.com/" + TIDAL_VAERSION + "/users/%s/favorites/%s?sessionId=%s&countryCode=" + TIDAL_COUNTRY_CODE + "&offset=%s&limit=%s", userId,
                type, sessionId, "0", String.valueOf(limit));
    }
}
