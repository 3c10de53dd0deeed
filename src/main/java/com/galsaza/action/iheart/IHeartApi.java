/*
 * Entry points for the remote content API. Each get or search method builds a URL, sends an
 * asynchronous GET on a client from newClient and hands the body to a matching callback, which
 * parses it and reports to the caller's listener. The callbacks reuse parseCountry and
 * parseStation to read single JSON hits. groupByKey arranges parsed city items into a map from
 * state name to cities, with both the keys and each list sorted by name.
 */
package com.galsaza.action.iheart;

import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import com.galsaza.model.iheart.IHeartBase;
import com.galsaza.model.iheart.IHeartRadioMapper;
import com.galsaza.model.iheart.IHeartStationDetail;
import com.galsaza.utils.RegionUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class IHeartApi {

    public static void getLiveStationGenres(GenresListener listener) {
        newClient().get("http://api2.iheart.com/api/v2/content/liveStationGenres", new GenresCallback(listener));
    }

    public static void getCountries(CountriesListener listener) {
        newClient().get("http://api2.iheart.com/api/v2/content/countries", new CountriesCallback(listener));
    }

    public static void searchLiveStations(String query, StationSearchListener listener) {
        // The query is placed in the URL as given; results start at offset 0 and are capped at
        // 300.
        String url = String.format("http://api2.iheart.com/api/v2/content/liveStations?q=%s&offset=0&limit=300", query);
        newClient().get(url, new StationSearchCallback(listener));
    }

    public static void getCities(String ccode, CitiesListener listener) {
        String url = String.format("http://api2.iheart.com/api/v2/content/cities?countryCode=%s", ccode);
        newClient().get(url, new CitiesCallback(listener));
    }

    public static void getLiveStationsInCity(String city, StationsListener listener) {
        String url = String.format("http://api2.iheart.com/api/v2/content/liveStations?city=%s", city);
        newClient().get(url, new CityStationsCallback(listener));
    }

    /**
     * Each request gets a fresh client configured the same way: circular redirects are refused,
     * the region code from RegionUtils is sent as Accept-Language, connections time out after
     * 15000 ms and a failed request is retried once.
     */
    public static final AsyncHttpClient newClient() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.getHttpClient().getParams().setBooleanParameter("http.protocol.allow-circular-redirects", false);
        client.addHeader("Accept-Language", RegionUtils.getRegionCode());
        // Milliseconds, used both as the connect timeout and as the retry timeout.
        final int timeouts = 15000;
        final int retries = 1;
        client.setConnectTimeout(timeouts);
        client.setMaxRetriesAndTimeout(retries, timeouts);
        return client;
    }

    /**
     * Groups city items by details.name, so every item must have non-null details with a non-null
     * name. Example: Austin and Dallas under Texas plus Boise under Idaho give {Idaho=[Boise],
     * Texas=[Austin, Dallas]}, with keys and lists in case-sensitive name order. The input list is
     * rescanned once for each key.
     */
    public static Map<String, List<IHeartStationDetail>> groupByKey(List<IHeartStationDetail> rrList) {
        Map<String, List<IHeartStationDetail>> groups = new TreeMap<String, List<IHeartStationDetail>>(new MapKeyComparator());
        for (String str : collectKeys(rrList)) {
            List<IHeartStationDetail> group = new ArrayList<IHeartStationDetail>();
            for (IHeartStationDetail ihrr : rrList) {
                if (ihrr.details.name.equals(str))
                    group.add(ihrr);
            }
            Collections.sort(group, new StationItemComparator());
            groups.put(str, group);
        }
        return groups;
    }

    /**
     * The TreeSet removes duplicate state names and keeps them sorted, so groupByKey makes one
     * pass for each distinct state.
     */
    private static Set<String> collectKeys(List<IHeartStationDetail> stations) {
        Set<String> keys = new TreeSet<String>(new SetKeyComparator());
        for (IHeartStationDetail ihrr : stations) {
            keys.add(ihrr.details.name);
        }
        return keys;
    }

    /**
     * Reads id, the trimmed name, abbreviation into logo and stationCount into count. If any
     * getString call fails, the error is printed and null is returned, so callers must check for
     * null.
     */
    static final IHeartBase parseCountry(JSONObject json) {
        IHeartBase base = new IHeartBase();
        try {
            base.id = json.getString("id");
            base.name = json.getString("name").trim();
            base.logo = json.getString("abbreviation");
            base.count = json.getString("stationCount");
        } catch (JSONException e) {
            e.printStackTrace();
            base = null;
        }
        return base;
    }

    /**
     * The required keys are id, name (trimmed), description and logo, stored as id, title,
     * subtitle and url; failure on any of them returns null. The streams block is optional.
     */
    static final IHeartRadioMapper parseStation(JSONObject json) {
        IHeartRadioMapper station = new IHeartRadioMapper();
        try {
            station.id = json.getString("id");
            station.title = json.getString("name").trim();
            station.subtitle = json.getString("description");
            station.url = json.getString("logo");
            // Any failure here, including a missing "streams" object, is swallowed and leaves
            // extras as the new object had it, while the station itself is still returned.
            try {
                // Only the five known stream keys that are present are copied; extras is assigned
                // only after all of them are read, so a failure partway leaves none.
                Map<String, String> extras = new HashMap<String, String>();
                JSONObject jsonStreams = json.getJSONObject("streams");
                if (jsonStreams.has("shoutcast_stream"))
                    extras.put("shoutcast_stream", jsonStreams.getString("shoutcast_stream"));
                if (jsonStreams.has("secure_rtmp_stream"))
                    extras.put("secure_rtmp_stream", jsonStreams.getString("secure_rtmp_stream"));
                if (jsonStreams.has("hls_stream"))
                    extras.put("hls_stream", jsonStreams.getString("hls_stream"));
                if (jsonStreams.has("pls_stream"))
                    extras.put("pls_stream", jsonStreams.getString("pls_stream"));
                if (jsonStreams.has("rtmp_stream"))
                    extras.put("rtmp_stream", jsonStreams.getString("rtmp_stream"));
                station.extras = extras;
            } catch (Exception ex) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
            station = null;
        }
        return station;
    }

}
