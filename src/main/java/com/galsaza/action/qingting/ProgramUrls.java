/*
 * Builds the request URL for one page of a channel's on-demand programs.
 */
package com.galsaza.action.qingting;

public final class ProgramUrls {

    // Page size is fixed at 50 programs per request
    public static final String buildProgramsUrl(
            String accessToken
            , long channelID
            , int page) {

        // The channel id is turned into text for the path, so channel 42 and page 3 fill the path
        // segments with 42, 3 and 50, and the token is appended as given.
        return String.format("http://api.open.qingting.fm/v6/media/channelondemands/%s/programs/curpage/%d/pagesize/%d?access_token=%s"
                , String.valueOf(channelID)
                , page
                , 50
                , accessToken);
    }

}
