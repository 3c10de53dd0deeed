/*
 * Wraps the Qingting open API in two layers: public static request methods that format an endpoint
 * address and hand it to HttpHelper with a callback object built around the caller's listener, and
 * parse methods that turn JSON from the responses into model objects. Every request method except
 * requestAccessToken takes an access token and embeds it in the query string, so obtaining a token
 * through the client-credentials request comes first. The parsers share one pattern: a field is
 * read only when its key is present, otherwise it gets 0 or the empty string, and a JSONException
 * is printed and swallowed. The array parsers return null for a null or empty array, not an empty
 * list. The class keeps no state between calls; only its constants are shared.
 */
package com.galsaza.action.qingting;

import com.loopj.android.http.RequestParams;
import com.galsaza.callback.HttpHelper;
import com.galsaza.model.o.QingtingAlbum;
import com.galsaza.model.o.QingtingAudio;
import com.galsaza.model.o.QingtingBase;
import com.galsaza.model.o.QingtingCategory;
import com.galsaza.model.o.QingtingChannel;
import com.galsaza.model.o.QingtingEpisode;
import com.galsaza.model.o.QingtingItem;
import com.galsaza.model.o.QingtingSchedule;
import com.galsaza.model.playlist2.ChannelItem;
import com.galsaza.model.playlist2.MediaItemBase;
import com.galsaza.model.playlist2.PlaybackItem;
import com.galsaza.model.playlist2.PlaylistItem;
import com.galsaza.model.playlist2.SimpleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members and no instance state, so callers use it without creating an instance.
 */
public final class QingtingApi {

    /**
     * Fixed category id formatted into loadCategory and loadChannelsByAttr; loadChannelsByCategory
     * takes its category id from the caller instead.
     */
    private static final long QINGTING_CHANNEL_CATEGORY_ID = 5;
    /**
     * Sent as the pagesize path segment of the two paged channel queries; the page number itself
     * always comes from the caller.
     */
    private static final int QINGTING_QUERY_PAGE_SIZE = 50;

    /**
     * Sent only as a form parameter of the token request, together with the secret below.
     */
    private static final String QINGTING_CLIENT_ID = "YOUR_QINGTING_CLIENT_ID";
    private static final String QINGTING_CLIENT_SECRET = "YOUR_QINGTING_CLIENT_SECRET";

    /**
     * Posts client_id and client_secret as form parameters, with the client_credentials grant type
     * in the query string. The reply goes to AccessTokenCallback, which is given the listener.
     */
    public static void requestAccessToken(TokenListener listener) {
        RequestParams map = new RequestParams();
        map.put("client_id", QINGTING_CLIENT_ID);
        map.put("client_secret", QINGTING_CLIENT_SECRET);
        HttpHelper.post("http://api.open.qingting.fm/access?&grant_type=client_credentials", map, new AccessTokenCallback(listener));
    }

    /**
     * Uses %s for the long category id, which formats it as decimal just as %d would. No body is
     * sent, and the reply goes to GroupListCallback.
     */
    public static void loadCategory(String token, GroupListListener listener) {
        HttpHelper.postWithoutParams(String.format("http://api.open.qingting.fm/v6/media/categories/%s/?access_token=%s", QINGTING_CHANNEL_CATEGORY_ID, token), new GroupListCallback(listener));
    }

    /**
     * Format arguments fill the path in this order: the fixed category, the caller's channelId as
     * the attribute value, the page, then the page size, with the token last. For example,
     * channelId 12 and page 2 produce attr 12, curpage 2 and pagesize 50. The reply goes to
     * PagedResultCallback.
     */
    public static void loadChannelsByAttr(String accessToken, int page, long channelId, PagedListener listener) {
        HttpHelper.postWithoutParams(String.format("http://api.open.qingting.fm/v6/media/categories/%d/channels/order/0/attr/%d/.../curpage/%d/pagesize/%d?access_token=%s", QINGTING_CHANNEL_CATEGORY_ID, channelId, page, QINGTING_QUERY_PAGE_SIZE, accessToken), new PagedResultCallback(listener));
    }

    /**
     * Takes no page argument, unlike the other paged loads, and hands its reply to
     * PagedTotalCallback rather than PagedResultCallback.
     */
    public static void loadBillboards(String accessToken, PagedListener listener) {
        HttpHelper.postWithoutParams(String.format("http://api.open.qingting.fm/v6/media/recommends/billboards/channellives?access_token=%s", accessToken), new PagedTotalCallback(listener));
    }

    /**
     * Builds a QingtingAlbum from one channel object and never returns null. If a JSONException is
     * thrown partway, the fields not yet reached keep their Java defaults, and the partly filled
     * album is still returned to parseChannelList or parseDetailList.
     */
    private static QingtingItem parseChannel(JSONObject channelJson) {
        List<String> mediaIds;
        String liveUrl;
        QingtingAlbum channel = new QingtingAlbum();

        try {
            // has only checks that the key exists. A present key whose value cannot be converted
            // makes getLong throw, which ends this parse at that field.
            if (channelJson.has("id")) {
                channel.id = channelJson.getLong("id");
            } else {
                channel.id = 0;
            }

            if (channelJson.has("title")) {
                channel.title = channelJson.getString("title");
            } else {
                channel.title = "";
            }

            if (channelJson.has("description")) {
                channel.description = channelJson.getString("description");
            } else {
                channel.description = "";
            }

            // Copies description into subtitle and summary, so this must stay after description is
            // read. When description is missing, both receive the empty string set above.
            channel.source = "Qingtingfm";
            channel.subtitle = channel.description;
            channel.summary = channel.description;

            // update_time is kept as a string here, whereas the search parsers read updatetime as
            // a long.
            if (channelJson.has("update_time")) {
                channel.updateTime = channelJson.getString("update_time");
            } else {
                channel.updateTime = "";
            }

            if (channelJson.has("chatgroup_id")) {
                channel.chatGroupId = channelJson.getLong("chatgroup_id");
            } else {
                channel.chatGroupId = 0;
            }


            if (channelJson.has("thumbs")) {
                JSONObject thumbsObj = channelJson.getJSONObject("thumbs");
                channel.extras = parseThumbs(thumbsObj);
            } else {
                channel.thumbs = null;
            }


            if (channelJson.has("category_id")) {
                channel.categoryId = channelJson.getLong("category_id");
            } else {
                channel.categoryId = 0;
            }


            if (channelJson.has("type")) {
                channel.type = channelJson.getString("type");
            } else {
                channel.type = "";
            }


            if (channelJson.has("link_id")) {
                channel.linkId = channelJson.getLong("link_id");
            } else {
                channel.linkId = 0;
            }


            if (channelJson.has("freq")) {
                channel.freq = channelJson.getString("freq");
            } else {
                channel.freq = "";
            }


            // audience_count has its own catch of any Exception. A bad value therefore leaves
            // audienceCount at its default and lets parsing continue to mediainfo, while a bad
            // value in any other field ends the whole parse.
            try {
                if (channelJson.has("audience_count")) {
                    channel.audienceCount = channelJson.getLong("audience_count");
                } else {
                    channel.audienceCount = 0;
                }
            } catch (Exception e) {

            }

            // parseMediaIds yields a single id, or "0" when mediainfo has no id, so the size check
            // normally passes and the live m3u8 address is built from that id with an empty
            // deviceid. For example, id 386 gives an address ending in 386.m3u8. If reading the id
            // throws, the list is empty and url stays unset.
            if (channelJson.has("mediainfo")) {
                JSONObject mediaObj = channelJson.getJSONObject("mediainfo");
                mediaIds = parseMediaIds(mediaObj);
                if (mediaIds != null && mediaIds.size() > 0) {
                    liveUrl = String.format("http://ls.qingting.fm/live/%s.m3u8?deviceid=%s", mediaIds.get(0), "");
                    channel.url = liveUrl;
                }
                // mediaIds is stored even when the list is empty; it is null only when mediainfo
                // is absent.
                channel.mediaIds = mediaIds;
            } else {
                channel.mediaIds = null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return channel;
    }

    /**
     * Lists categories with no fixed category in the path; the reply goes to ChannelGroupCallback.
     */
    public static void loadCategories(String accessToken, GroupListListener listener) {
        HttpHelper.postWithoutParams(String.format("http://api.open.qingting.fm/v6/media/categories?access_token=%s", accessToken), new ChannelGroupCallback(listener));
    }

    /**
     * Unlike loadChannelsByAttr, the category id comes from the caller and no attribute segment is
     * sent. Arguments fill the path as category, page, page size, then token.
     */
    public static void loadChannelsByCategory(String accessToken, long categoryId, int page, PagedListener listener) {
        HttpHelper.postWithoutParams(String.format("http://api.open.qingting.fm/v6/media/categories/%d/channels/order/0/curpage/%d/pagesize/%d?access_token=%s", categoryId, page, QINGTING_QUERY_PAGE_SIZE, accessToken), new PagedListCallback(listener));
    }

    /**
     * Builds a QingtingAudio for one on-demand entry and chooses its url by type. Callers receive
     * the object even after a JSONException; fields after the failing one keep their Java
     * defaults.
     */
    private static QingtingItem parseOndemandItem(JSONObject mediaObj) {
        QingtingAudio qingtingItem = new QingtingAudio();
        try {
            if (mediaObj.has("chatgroup_id")) {
                qingtingItem.chatGroupId = mediaObj.getLong("chatgroup_id");
            } else {
                qingtingItem.chatGroupId = 0;
            }

            if (mediaObj.has("description")) {
                qingtingItem.description = mediaObj.getString("description");
            } else {
                qingtingItem.description = "";
            }

            if (mediaObj.has("duration")) {
                qingtingItem.duration = mediaObj.getLong("duration");
            } else {
                qingtingItem.duration = 0;
            }

            if (mediaObj.has("id")) {
                qingtingItem.id = mediaObj.getLong("id");
            } else {
                qingtingItem.id = 0;
            }

            // parseBitrates returns null unless mediainfo holds a non-empty bitrates_url array, so
            // bitrates can be null even when mediainfo is present.
            if (mediaObj.has("mediainfo")) {
                JSONObject mediaInfoObj = mediaObj.getJSONObject("mediainfo");

                List<QingtingCategory> categories = parseBitrates(mediaInfoObj);
                qingtingItem.bitrates = categories;

            } else {
                qingtingItem.bitrates = null;
            }

            if (mediaObj.has("sequence")) {
                qingtingItem.sequence = mediaObj.getLong("sequence");
            } else {
                qingtingItem.sequence = 0;
            }

            mediaObj.has("thumbs");
            qingtingItem.thumb = "";


            if (mediaObj.has("title")) {
                qingtingItem.title = mediaObj.getString("title");
            } else {
                qingtingItem.title = "";
            }

            if (mediaObj.has("type")) {
                qingtingItem.type = mediaObj.getString("type");
            } else {
                qingtingItem.type = "";
            }

            // type is never null here, because the absent case is set to the empty string above.
            // For program_temp, mediainfo is fetched again and its id builds a live m3u8 address.
            // getJSONObject throws when mediainfo is missing, which ends the parse before url,
            // source and update_time are set.
            if (qingtingItem.type.equals("program_temp")) {
                JSONObject mediaInfoObj = mediaObj.getJSONObject("mediainfo");
                // An empty default means a mediainfo without id still yields an address, with an
                // empty id segment.
                String fmId = "";

                if (mediaInfoObj.has("id")) {
                    fmId = mediaInfoObj.getString("id");
                }

                qingtingItem.url = String.format("http://ls.qingting.fm/live/%s.m3u8?deviceid=%s", fmId, "");

            } else {
                // Every other type uses the first bitrate entry's file path on the on-demand host.
                // For example, a first entry with file path a/b.m4a gives the host followed by
                // a/b.m4a and an empty deviceid. With no bitrates, url stays unset.
                if (qingtingItem.bitrates != null && qingtingItem.bitrates.size() > 0) {
                    QingtingCategory category = qingtingItem.bitrates.get(0);
                    qingtingItem.url = String.format("http://od.open.qingting.fm/%s?deviceid=%s", category.filePath, "");
                }
            }


            // Reached only when no read above threw. These text fields are fixed for every
            // on-demand item rather than taken from the JSON.
            qingtingItem.source = "Qingtingfm";
            qingtingItem.note = "";
            qingtingItem.subtitle = "";
            qingtingItem.summary = "";


            // Last read of the method, so a failure in any earlier field leaves updateTime at its
            // default.
            if (mediaObj.has("update_time")) {
                qingtingItem.updateTime = mediaObj.getString("update_time");
            } else {
                qingtingItem.updateTime = "";
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return qingtingItem;
    }

    /**
     * Searches every result type at once. The only differences among the four search methods are
     * the type path segment and the callback class that receives the listener.
     */
    public static void searchAll(String searchKey, String accessToken, ChannelListListener listener) {
        HttpHelper.postWithoutParams(String.format("http://api.open.qingting.fm/search/%s/type/%s?access_token=%s", searchKey, "all", accessToken), new SearchResultCallback(listener));
    }

    /**
     * Turns live-channel search hits into PlaybackItem entries and returns null for a null or
     * empty array. The stream address comes from each hit's own id; for example, id 4915 gives a
     * live m3u8 address ending in 4915.m3u8. A hit without an id gets id 0 and an empty url.
     */
    private static List<MediaItemBase> parseLiveChannelResults(JSONArray channelArray) {
        List<MediaItemBase> channelList = null;
        if (channelArray != null && channelArray.length() > 0) {
            channelList = new ArrayList<MediaItemBase>();

            for (int i = 0; i < channelArray.length(); i++) {
                // A fresh item per hit. It is added only after every read succeeds, so no
                // half-filled item from an earlier hit can leak into the list.
                PlaybackItem channel = new PlaybackItem();
                try {
                    JSONObject channelObj = channelArray.getJSONObject(i);

                    if (channelObj.has("id")) {
                        channel.id = channelObj.getLong("id");
                        // String concatenation turns the long id into its decimal text for the
                        // address.
                        String fmId = channel.id + "";
                        channel.url = String.format("http://ls.qingting.fm/live/%s.m3u8?deviceid=%s", fmId, "");

                    } else {
                        channel.id = 0;
                        channel.url = "";
                    }

                    if (channelObj.has("title")) {
                        channel.title = channelObj.getString("title");
                    } else {
                        channel.title = "";
                    }

                    // Search hits carry no subtitle, summary or note, so these are cleared to
                    // empty strings instead of being left null.
                    channel.subtitle = "";
                    channel.summary = "";
                    channel.note = "";

                    if (channelObj.has("type")) {
                        channel.type = channelObj.getString("type");
                    } else {
                        channel.type = "";
                    }

                    if (channelObj.has("rank")) {
                        channel.rank = channelObj.getLong("rank");
                    } else {
                        channel.rank = 0;
                    }

                    // freqs is read as a string whatever form the value takes in the hit.
                    if (channelObj.has("freqs")) {
                        channel.freqs = channelObj.getString("freqs");
                    } else {
                        channel.freqs = "";
                    }

                    if (channelObj.has("audience_count")) {
                        channel.audienceCount = channelObj.getLong("audience_count");
                    } else {
                        channel.audienceCount = 0;
                    }

                    if (channelObj.has("category_name")) {
                        channel.categoryName = channelObj.getString("category_name");
                    } else {
                        channel.categoryName = "";
                    }

                    if (channelObj.has("category_id")) {
                        channel.categoryId = channelObj.getLong("category_id");
                    } else {
                        channel.categoryId = 0;
                    }

                    if (channelObj.has("keywords")) {
                        channel.keywords = channelObj.getString("keywords");
                    } else {
                        channel.keywords = "";
                    }

                    // The key cover is stored as coverUrl.
                    if (channelObj.has("cover")) {
                        channel.coverUrl = channelObj.getString("cover");
                    } else {
                        channel.coverUrl = "";
                    }

                    if (channelObj.has("score")) {
                        channel.score = channelObj.getString("score");
                    } else {
                        channel.score = "";
                    }


                    // The add sits after all the reads in the same try. A hit that throws is
                    // therefore skipped, so the list can be shorter than the array, or even empty,
                    // but not null once the array was non-empty.
                    channelList.add(channel);


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }

        return channelList;
    }

    /**
     * Restricts the search to live channels; the reply goes to ErrorOnlySearchCallback.
     */
    public static void searchLiveChannels(String searchKey, String accessToken, ChannelListListener listener) {
        HttpHelper.postWithoutParams(String.format("http://api.open.qingting.fm/search/%s/type/%s?access_token=%s", searchKey, "channel_live", accessToken), new ErrorOnlySearchCallback(listener));
    }

    /**
     * Restricts the search to on-demand channels; the reply goes to ErrorOnlyItemCallback.
     */
    public static void searchOndemandChannels(String searchKey, String accessToken, ChannelListListener listener) {
        HttpHelper.postWithoutParams(String.format("http://api.open.qingting.fm/search/%s/type/%s?access_token=%s", searchKey, "channel_ondemand", accessToken), new ErrorOnlyItemCallback(listener));
    }

    /**
     * Restricts the search to on-demand programs; the reply goes to ErrorOnlyListCallback.
     */
    public static void searchPrograms(String searchKey, String accessToken, ChannelListListener listener) {
        HttpHelper.postWithoutParams(String.format("http://api.open.qingting.fm/search/%s/type/%s?access_token=%s", searchKey, "program_ondemand", accessToken), new ErrorOnlyListCallback(listener));
    }

    /**
     * Fetches one program by id, and the reply goes to SingleItemCallback. Unlike the list loads,
     * this one takes no page.
     */
    public static void loadProgram(long programId, String accessToken, SingleItemListener listener) {
        HttpHelper.postWithoutParams(String.format("http://api.open.qingting.fm/v6/media/programs/%d?access_token=%s", programId, accessToken), new SingleItemCallback(listener));
    }

    /**
     * Parses a single program object into a QingtingAudio. The object is created as the first
     * statement of the try block, and only JSONException is caught, so the null initializer is
     * never what gets returned.
     */
    static QingtingItem parseProgram(JSONObject programObj) {
        QingtingAudio program = null;
        try {
            program = new QingtingAudio();
            if (programObj.has("id")) {
                program.id = programObj.getLong("id");
            } else {
                program.id = 0;
            }

            if (programObj.has("title")) {
                program.title = programObj.getString("title");
            } else {
                program.title = "";
            }

            // Program objects supply no note, subtitle or summary, so these are set to empty
            // strings.
            program.note = "";
            program.subtitle = "";
            program.summary = "";

            if (programObj.has("update_time")) {
                program.updateTime = programObj.getString("update_time");
            } else {
                program.updateTime = "";
            }

            if (programObj.has("duration")) {
                program.duration = programObj.getLong("duration");
            } else {
                program.duration = 0;
            }

            if (programObj.has("type")) {
                program.type = programObj.getString("type");
            } else {
                program.type = "";
            }

            if (programObj.has("chatgroup_id")) {
                program.chatGroupId = programObj.getLong("chatgroup_id");
            } else {
                program.chatGroupId = 0;
            }

            // The url comes from the first bitrate entry's file path on the on-demand host.
            // bitrates is stored even when parseBitrates returned null, so a program without
            // bitrate data has a null list and no url.
            if (programObj.has("mediainfo")) {
                JSONObject mediaObj = programObj.getJSONObject("mediainfo");
                List<QingtingCategory> categories = parseBitrates(mediaObj);
                if (categories != null && categories.size() > 0) {
                    String desRUl = String.format("http://od.open.qingting.fm/%s?deviceid=%s", categories.get(0).filePath, "");
                    program.url = desRUl;
                }

                program.bitrates = categories;
            } else {
                program.bitrates = null;
            }

            // Read after mediainfo, so an error in mediainfo leaves sequence at its default.
            if (programObj.has("sequence")) {
                program.sequence = programObj.getLong("sequence");
            } else {
                program.sequence = 0;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return program;
    }

    /**
     * Address building is delegated to ProgramUrls with the same token, id and page; the reply
     * goes to PagedRecordCallback.
     */
    public static void loadChannelsPage(String accessToken, long channelId, int page, PagedListener listener) {
        String url = ProgramUrls.buildProgramsUrl(accessToken, channelId, page);
        HttpHelper.postWithoutParams(url, new PagedRecordCallback(listener));
    }

    /**
     * Returns null only for null input. Otherwise it returns a map that, when every read succeeds,
     * holds all six keys, each missing key mapped to the empty string. The numeric-prefixed keys
     * are stored as thumb200, thumb400 and thumb800. If a read throws, the map holds only the keys
     * put before it.
     */
    private static Map<String, String> parseThumbs(JSONObject thumbsObj) {
        Map<String, String> thumbnails = null;

        if (thumbsObj == null) {
            thumbnails = null;
            return thumbnails;
        }

        thumbnails = new HashMap<String, String>();

        try {
            if (thumbsObj.has("small_thumb")) {
                thumbnails.put("small_thumb", thumbsObj.getString("small_thumb"));
            } else {
                thumbnails.put("small_thumb", "");
            }

            if (thumbsObj.has("medium_thumb")) {
                thumbnails.put("medium_thumb", thumbsObj.getString("medium_thumb"));
            } else {
                thumbnails.put("medium_thumb", "");
            }

            if (thumbsObj.has("large_thumb")) {
                thumbnails.put("large_thumb", thumbsObj.getString("large_thumb"));
            } else {
                thumbnails.put("large_thumb", "");
            }


            if (thumbsObj.has("200_thumb")) {
                thumbnails.put("thumb200", thumbsObj.getString("200_thumb"));
            } else {
                thumbnails.put("thumb200", "");
            }


            if (thumbsObj.has("400_thumb")) {
                thumbnails.put("thumb400", thumbsObj.getString("400_thumb"));
            } else {
                thumbnails.put("thumb400", "");
            }


            if (thumbsObj.has("800_thumb")) {
                thumbnails.put("thumb800", thumbsObj.getString("800_thumb"));
            } else {
                thumbnails.put("thumb800", "");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return thumbnails;
    }

    /**
     * Returns null for null input; otherwise it returns a list with at most one element, the id as
     * text or "0" when absent. getInt means an id that is not an int, or does not fit in one,
     * throws, and the list is then returned empty.
     */
    private static List<String> parseMediaIds(JSONObject mediaObj) {
        List<String> mediaIds = null;
        if (mediaObj == null) {
            mediaIds = null;
            return mediaIds;
        }

        mediaIds = new ArrayList<String>();


        try {
            mediaIds.add(String.valueOf(mediaObj.has("id") ? mediaObj.getInt("id") : 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mediaIds;
    }

    /**
     * Unlike the other helpers, it does not check mediaObj for null. Callers pass only objects
     * obtained through getJSONObject, which throws instead of returning null.
     */
    private static List<QingtingCategory> parseBitrates(JSONObject mediaObj) {
        List<QingtingCategory> categories = null;

        if (mediaObj.has("bitrates_url") == false) {
            categories = null;
            return categories;
        }

        try {
            JSONArray bitratesArray = mediaObj.getJSONArray("bitrates_url");
            if (bitratesArray == null) {
                return null;
            }

            if (bitratesArray.length() <= 0) {
                return null;
            }

            // From here on, a failing entry returns the list built so far, which may be empty,
            // instead of null. Callers that check only for null and size greater than zero handle
            // both results.
            categories = new ArrayList<QingtingCategory>();

            for (int i = 0; i < bitratesArray.length(); i++) {
                QingtingCategory category = new QingtingCategory();
                JSONObject bitrateInfo = bitratesArray.getJSONObject(i);

                // bitrate defaults to 0 when missing. The entry's file_path is what
                // parseOndemandItem and parseProgram append to the on-demand host.
                if (bitrateInfo.has("bitrate")) {
                    category.bitrate = bitrateInfo.getLong("bitrate");
                } else {
                    category.bitrate = 0;
                }

                if (bitrateInfo.has("file_path")) {
                    category.filePath = bitrateInfo.getString("file_path");
                } else {
                    category.filePath = "";
                }

                if (bitrateInfo.has("qetag")) {
                    category.qetag = bitrateInfo.getString("qetag");
                } else {
                    category.qetag = "";
                }

                categories.add(category);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return categories;
    }

    /**
     * Builds the fuller QingtingChannel form of a channel, adding auto_play, record_enabled,
     * latest_program, star and a program count to the fields parseChannel reads. Like the other
     * object parsers, it returns the object even after a JSONException.
     */
    private static QingtingItem parseChannelDetail(JSONObject channelObj) {
        QingtingChannel channelItem = new QingtingChannel();
        try {
            if (channelObj.has("id")) {
                channelItem.id = channelObj.getLong("id");
            } else {
                channelItem.id = 0;
            }

            if (channelObj.has("title")) {
                channelItem.title = channelObj.getString("title");
            } else {
                channelItem.title = "";
            }

            channelItem.source = "Qingtingfm";
            // optString gives the empty string when description is absent, so subtitle and summary
            // are filled without a has check and before description itself is read.
            channelItem.subtitle = channelObj.optString("description");
            channelItem.summary = channelObj.optString("description");

            if (channelObj.has("description")) {
                channelItem.description = channelObj.getString("description");
            } else {
                channelItem.description = "";
            }

            if (channelObj.has("update_time")) {
                channelItem.updateTime = channelObj.getString("update_time");
            } else {
                channelItem.updateTime = "";
            }

            if (channelObj.has("chatgroup_id")) {
                channelItem.chatGroupId = channelObj.getLong("chatgroup_id");
            } else {
                channelItem.chatGroupId = 0;
            }


            if (channelObj.has("thumbs")) {
                JSONObject thumbsObj = channelObj.getJSONObject("thumbs");
                channelItem.extras = parseThumbs(thumbsObj);
            } else {
                channelItem.thumbs = null;
            }


            if (channelObj.has("category_id")) {
                channelItem.categoryId = channelObj.getLong("category_id");
            } else {
                channelItem.categoryId = 0;
            }


            if (channelObj.has("type")) {
                channelItem.type = channelObj.getString("type");
            } else {
                channelItem.type = "";
            }


            if (channelObj.has("link_id")) {
                channelItem.linkId = channelObj.getLong("link_id");
            } else {
                channelItem.linkId = 0;
            }


            // auto_play and record_enabled are read as longs, not booleans, so the JSON values
            // must be numbers.
            if (channelObj.has("auto_play")) {
                channelItem.autoPlay = channelObj.getLong("auto_play");
            } else {
                channelItem.autoPlay = 0;
            }


            if (channelObj.has("record_enabled")) {
                channelItem.recordEnabled = channelObj.getLong("record_enabled");
            } else {
                channelItem.recordEnabled = 0;
            }


            if (channelObj.has("latest_program")) {
                channelItem.latestProgram = channelObj.getString("latest_program");
            } else {
                channelItem.latestProgram = "";
            }

            if (channelObj.has("star")) {
                channelItem.star = channelObj.getLong("star");
            } else {
                channelItem.star = 0;
            }


            // The nested detail object supplies only the program count here, as a one-element list
            // from parseProgramCount.
            if (channelObj.has("detail")) {
                JSONObject detailObj = channelObj.getJSONObject("detail");

                channelItem.programCounts = parseProgramCount(detailObj);
            } else {
                channelItem.programCounts = null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return channelItem;
    }

    /**
     * Only elements that carry a detail object contribute, and each detail object is parsed as a
     * channel by parseChannel. Elements without detail are skipped silently, so the list may be
     * empty. It is null only for a null or empty array.
     */
    static List<QingtingItem> parseDetailList(JSONArray detailsArray) {
        List<QingtingItem> channelList = null;
        if (detailsArray != null && detailsArray.length() > 0) {
            channelList = new ArrayList<QingtingItem>();

            for (int i = 0; i < detailsArray.length(); i++) {
                QingtingItem channel = new QingtingAlbum();
                try {
                    JSONObject channelObj = detailsArray.getJSONObject(i);
                    JSONObject detailsObj = null;
                    if (channelObj.has("detail")) {
                        detailsObj = channelObj.getJSONObject("detail");
                        // parseChannel catches its own errors, so only getJSONObject on the
                        // element or on detail can cause an element to be skipped here.
                        channel = parseChannel(detailsObj);
                        channelList.add(channel);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return channelList;
    }

    /**
     * Returns null for null input; otherwise it returns a single-element list holding
     * program_count as a string, or the empty string when absent. It is empty only if reading the
     * value throws.
     */
    private static List<String> parseProgramCount(JSONObject detailObj) {
        List<String> countList = null;
        if (detailObj == null) {
            countList = null;
            return countList;
        }

        countList = new ArrayList<String>();


        try {
            countList.add((detailObj.has("program_count") ? detailObj.getString("program_count") : ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return countList;
    }

    /**
     * Maps each array element to one album through parseChannel. An element is lost only when it
     * is not a JSON object, since parseChannel swallows its own errors.
     */
    static List<QingtingItem> parseChannelList(JSONArray channelArray) {
        List<QingtingItem> channelList = null;
        if (channelArray != null && channelArray.length() > 0) {
            channelList = new ArrayList<QingtingItem>();

            for (int i = 0; i < channelArray.length(); i++) {
                QingtingItem channel = new QingtingAlbum();
                try {
                    JSONObject channelObj = channelArray.getJSONObject(i);

                    channel = parseChannel(channelObj);

                    channelList.add(channel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return channelList;
    }

    /**
     * Flattens filter groups into one list in which each group entry, with isLive true, is
     * followed by its values, with isLive false. For example, a group id 1 named A whose values
     * are ids 11 and 12 yields [A, 11, 12]. Callers must tell headers from values by isLive.
     */
    static List<QingtingBase> parseFilterGroups(JSONArray groupArray) {

        List<QingtingBase> filterGroups = null;

        if (groupArray != null && groupArray.length() > 0) {
            filterGroups = new ArrayList<QingtingBase>();

            for (int i = 0; i < groupArray.length(); i++) {
                QingtingEpisode baseItem = new QingtingEpisode();
                try {
                    JSONObject groupObj = groupArray.getJSONObject(i);
                    if (groupObj.has("id")) {
                        baseItem.id = groupObj.getLong("id");
                    } else {
                        baseItem.id = 0;
                    }

                    if (groupObj.has("name")) {
                        baseItem.label = groupObj.getString("name");
                    } else {
                        baseItem.label = "";
                    }

                    // group headers are followed by their filter values in the flat list
                    baseItem.isLive = true;
                    // The header is added before its values are read, so a group whose values
                    // array fails to parse still appears, with no values after it.
                    filterGroups.add(baseItem);

                    if (groupObj.has("values")) {
                        JSONArray filterValues = groupObj.getJSONArray("values");
                        List<QingtingBase> filters = parseFilterValues(filterValues);
                        // parseFilterValues returns null for an empty values array, which leaves a
                        // header with no following entries.
                        if (filters != null) {
                            filterGroups.addAll(filters);
                        }
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

        }

        return filterGroups;
    }

    /**
     * Builds the value entries for one group, each with isLive false and its own sequence. Values
     * that throw are skipped, and it returns null for a null or empty array.
     */
    private static List<QingtingBase> parseFilterValues(JSONArray valueArray) {
        List<QingtingBase> valueFilters = null;
        if (valueArray != null && valueArray.length() > 0) {
            valueFilters = new ArrayList<QingtingBase>();

            for (int i = 0; i < valueArray.length(); i++) {
                QingtingEpisode baseItem = new QingtingEpisode();
                try {
                    JSONObject groupObj = valueArray.getJSONObject(i);

                    if (groupObj.has("id")) {
                        baseItem.id = groupObj.getLong("id");
                    } else {
                        baseItem.id = 0;
                    }

                    if (groupObj.has("name")) {
                        baseItem.label = groupObj.getString("name");
                    } else {
                        baseItem.label = "";
                    }

                    if (groupObj.has("sequence")) {
                        baseItem.sequence = groupObj.getLong("sequence");
                    } else {
                        baseItem.sequence = 0;
                    }

                    baseItem.isLive = false;
                    valueFilters.add(baseItem);


                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }

        return valueFilters;
    }

    /**
     * Maps each element through parseOndemandItem, whose url depends on the element's type. An
     * element is lost only when it is not a JSON object.
     */
    static List<QingtingItem> parseOndemandItems(JSONArray episodeArray) {
        List<QingtingItem> episodeList = null;
        if (episodeArray != null && episodeArray.length() > 0) {
            episodeList = new ArrayList<QingtingItem>();

            for (int i = 0; i < episodeArray.length(); i++) {
                QingtingItem episode = new QingtingAudio();
                try {
                    JSONObject episodeObj = episodeArray.getJSONObject(i);

                    episode = parseOndemandItem(episodeObj);

                    episodeList.add(episode);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }

        return episodeList;
    }

    /**
     * Maps each element through parseChannelDetail into QingtingChannel objects. It returns null
     * for a null or empty array, and an element is skipped only when it is not a JSON object.
     */
    static List<QingtingItem> parseChannelDetails(JSONArray detailArray) {
        List<QingtingItem> channelList = null;
        if (detailArray != null && detailArray.length() > 0) {
            channelList = new ArrayList<QingtingItem>();

            for (int i = 0; i < detailArray.length(); i++) {
                QingtingItem channel = new QingtingChannel();
                try {
                    JSONObject channelObj = detailArray.getJSONObject(i);

                    channel = parseChannelDetail(channelObj);

                    channelList.add(channel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }

        return channelList;
    }

    /**
     * Builds QingtingSchedule entries holding id, name as label, sequence, section_id and type. A
     * section that throws is skipped, and it returns null for a null or empty array.
     */
    static List<QingtingBase> parseSections(JSONArray sectionsArray) {
        List<QingtingBase> sectionList = null;
        if (sectionsArray != null && sectionsArray.length() > 0) {
            sectionList = new ArrayList<QingtingBase>();

            for (int i = 0; i < sectionsArray.length(); i++) {
                QingtingSchedule section = new QingtingSchedule();
                try {
                    JSONObject sectionObj = sectionsArray.getJSONObject(i);
                    if (sectionObj.has("id")) {
                        section.id = sectionObj.getLong("id");
                    } else {
                        section.id = 0;
                    }

                    if (sectionObj.has("name")) {
                        section.label = sectionObj.getString("name");
                    } else {
                        section.label = "";
                    }


                    if (sectionObj.has("sequence")) {
                        section.sequence = sectionObj.getLong("sequence");
                    } else {
                        section.sequence = 0;
                    }

                    if (sectionObj.has("section_id")) {
                        section.sectionId = sectionObj.getLong("section_id");
                    } else {
                        section.sectionId = 0;
                    }

                    if (sectionObj.has("type")) {
                        section.type = sectionObj.getString("type");
                    } else {
                        section.type = "";
                    }


                    sectionList.add(section);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }

        return sectionList;
    }

    /**
     * Merges the groups of a combined search reply into one list, always ordered as live channels,
     * then on-demand channels, then programs, whatever order the groups arrive in. It returns null
     * only for a null or empty array. If no group matches, the result is an empty list.
     */
    static List<MediaItemBase> parseSearchResponse(JSONArray resultsArray) {
        List<MediaItemBase> totalList = null;
        if (resultsArray == null || resultsArray.length() <= 0) {
            totalList = null;
            return totalList;
        }

        totalList = new ArrayList<MediaItemBase>();
        // Each slot holds the last matching group's list. Two groups of the same kind would
        // replace rather than append, and a slot stays null when its parser returns null.
        List<MediaItemBase> liveList = null;
        List<MediaItemBase> vodList = null;
        List<MediaItemBase> searchedProgramList = null;

        for (int i = 0; i < resultsArray.length(); i++) {
            try {
                JSONObject groupObj = resultsArray.getJSONObject(i);
                if (groupObj.has("doclist")) {
                    JSONObject docsObj = groupObj.getJSONObject("doclist");
                    String keyString = "";

                    // A group without groupValue keeps the empty key, which matches none of the
                    // checks below, so its docs are ignored.
                    if (groupObj.has("groupValue")) {
                        keyString = groupObj.getString("groupValue");
                    }

                    // live programs are parsed but not included in the combined result
                    if (keyString.contains("program_live")) {
                        if (docsObj.has("docs")) {
                            parseProgramItems(docsObj.getJSONArray("docs"));
                        }

                    }

                    // The checks use contains, so any groupValue that merely includes the type
                    // name is matched. All four checks run independently, with no else.
                    if (keyString.contains("channel_live")) {
                        if (docsObj.has("docs")) {
                            liveList = parseLiveChannelResults(docsObj.getJSONArray("docs"));
                        }
                    }

                    if (keyString.contains("channel_ondemand")) {
                        if (docsObj.has("docs")) {
                            vodList = parseOndemandChannels(docsObj.getJSONArray("docs"));
                        }
                    }

                    if (keyString.contains("program_ondemand")) {
                        if (docsObj.has("docs")) {
                            searchedProgramList = parseProgramSearchResults(docsObj.getJSONArray("docs"));
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Null checks are needed because each slot stays null when its group was missing or empty.
        if (liveList != null) {
            totalList.addAll(liveList);
        }

        if (vodList != null) {
            totalList.addAll(vodList);
        }

        if (searchedProgramList != null) {
            totalList.addAll(searchedProgramList);
        }

        return totalList;
    }

    /**
     * Turns on-demand channel hits into SimpleItem entries; hits that throw are skipped. It
     * returns null for a null or empty array.
     */
    private static List<MediaItemBase> parseOndemandChannels(JSONArray channelHits) {
        List<MediaItemBase> channelList = null;

        if (channelHits == null || channelHits.length() <= 0) {
            channelList = null;
            return channelList;
        }

        channelList = new ArrayList<MediaItemBase>();

        for (int i = 0; i < channelHits.length(); i++) {
            SimpleItem content = new SimpleItem();

            try {
                JSONObject hitObj = channelHits.getJSONObject(i);
                if (hitObj.has("id")) {
                    content.id = hitObj.getLong("id");
                } else {
                    content.id = 0;
                }

                if (hitObj.has("title")) {
                    content.title = hitObj.getString("title");
                } else {
                    content.title = "";
                }

                if (hitObj.has("type")) {
                    content.type = hitObj.getString("type");
                } else {
                    content.type = "";
                }

                if (hitObj.has("rank")) {
                    content.rank = hitObj.getLong("rank");
                } else {
                    content.rank = 0;
                }

                if (hitObj.has("category_name")) {
                    content.categoryName = hitObj.getString("category_name");
                } else {
                    content.categoryName = "";
                }

                if (hitObj.has("category_id")) {
                    content.categoryId = hitObj.getLong("category_id");
                } else {
                    content.categoryId = 0;
                }

                if (hitObj.has("cover")) {
                    content.coverUrl = hitObj.getString("cover");
                } else {
                    content.coverUrl = "";
                }

                // updatetime is read as a long here, unlike the update_time strings in the media
                // parsers. A textual value makes getLong throw and drops the hit.
                if (hitObj.has("updatetime")) {
                    content.updateTime = hitObj.getLong("updatetime");
                } else {
                    content.updateTime = 0;
                }

                if (hitObj.has("description")) {
                    content.description = hitObj.getString("description");
                } else {
                    content.description = "";
                }

                // score is kept as a string whether the hit holds a number or text.
                if (hitObj.has("score")) {
                    content.score = hitObj.getString("score");
                } else {
                    content.score = "";
                }

                channelList.add(content);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        return channelList;
    }

    /**
     * Turns live program hits into PlaylistItem entries with their parent id, type and name. In
     * the shown code its only caller is parseSearchResponse, which does not keep the result.
     */
    private static List<MediaItemBase> parseProgramItems(JSONArray contentArray) {
        List<MediaItemBase> contentList = null;
        if (contentArray == null || contentArray.length() <= 0) {
            contentList = null;
            return contentList;
        }

        contentList = new ArrayList<MediaItemBase>();

        for (int i = 0; i < contentArray.length(); i++) {
            PlaylistItem content = new PlaylistItem();

            try {
                JSONObject hitObj = contentArray.getJSONObject(i);

                if (hitObj.has("id")) {
                    content.id = hitObj.getLong("id");
                } else {
                    content.id = 0;
                }

                if (hitObj.has("title")) {
                    content.title = hitObj.getString("title");
                } else {
                    content.title = "";
                }


                if (hitObj.has("rank")) {
                    content.rank = hitObj.getLong("rank");
                } else {
                    content.rank = 0;
                }

                // The parent fields link a program hit to the item it belongs to and default to 0
                // or the empty string.
                if (hitObj.has("parent_id")) {
                    content.parentId = hitObj.getLong("parent_id");
                } else {
                    content.parentId = 0;
                }

                if (hitObj.has("parent_type")) {
                    content.parentType = hitObj.getString("parent_type");
                } else {
                    content.parentType = "";
                }

                if (hitObj.has("parent_name")) {
                    content.parentName = hitObj.getString("parent_name");
                } else {
                    content.parentName = "";
                }

                if (hitObj.has("category_name")) {
                    content.categoryName = hitObj.getString("category_name");
                } else {
                    content.categoryName = "";
                }

                if (hitObj.has("category_id")) {
                    content.categoryId = hitObj.getLong("category_id");
                } else {
                    content.categoryId = 0;
                }

                if (hitObj.has("type")) {
                    content.type = hitObj.getString("type");
                } else {
                    content.type = "";
                }

                if (hitObj.has("score")) {
                    content.score = hitObj.getString("score");
                } else {
                    content.score = "";
                }

                contentList.add(content);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        return contentList;
    }

    /**
     * Turns on-demand program hits into ChannelItem entries, reading the same keys as the other
     * search parsers plus the parent fields. Hits that throw are skipped, and it returns null for
     * a null or empty array.
     */
    private static List<MediaItemBase> parseProgramSearchResults(JSONArray hitsArray) {
        List<MediaItemBase> channelList = null;

        if (hitsArray == null || hitsArray.length() <= 0) {
            channelList = null;
            return channelList;
        }

        channelList = new ArrayList<MediaItemBase>();

        for (int i = 0; i < hitsArray.length(); i++) {

            ChannelItem content = new ChannelItem();

            try {
                JSONObject hitObj = hitsArray.getJSONObject(i);

                if (hitObj.has("id")) {
                    content.id = hitObj.getLong("id");
                } else {
                    content.id = 0;
                }

                if (hitObj.has("title")) {
                    content.title = hitObj.getString("title");
                } else {
                    content.title = "";
                }


                if (hitObj.has("rank")) {
                    content.rank = hitObj.getLong("rank");
                } else {
                    content.rank = 0;
                }

                if (hitObj.has("parent_id")) {
                    content.listenerCount = hitObj.getLong("parent_id");
                } else {
                    content.listenerCount = 0;
                }

                if (hitObj.has("parent_type")) {
                    content.parentType = hitObj.getString("parent_type");
                } else {
                    content.parentType = "";
                }

                if (hitObj.has("parent_name")) {
                    content.logoUrl = hitObj.getString("parent_name");
                } else {
                    content.logoUrl = "";
                }

                if (hitObj.has("category_name")) {
                    content.categoryName = hitObj.getString("category_name");
                } else {
                    content.categoryName = "";
                }

                if (hitObj.has("category_id")) {
                    content.categoryId = hitObj.getLong("category_id");
                } else {
                    content.categoryId = 0;
                }

                if (hitObj.has("cover")) {
                    content.coverUrl = hitObj.getString("cover");
                } else {
                    content.coverUrl = "";
                }

                // As in parseOndemandChannels, updatetime must be numeric or the hit is dropped.
                if (hitObj.has("updatetime")) {
                    content.updateTime = hitObj.getLong("updatetime");
                } else {
                    content.updateTime = 0;
                }

                if (hitObj.has("description")) {
                    content.description = hitObj.getString("description");
                } else {
                    content.description = "";
                }

                if (hitObj.has("type")) {
                    content.type = hitObj.getString("type");
                } else {
                    content.type = "";
                }

                if (hitObj.has("score")) {
                    content.score = hitObj.getString("score");
                } else {
                    content.score = "";
                }

                // Added last inside the try, so only fully read hits reach the list.
                channelList.add(content);

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


        return channelList;
    }


}
