/*
 * Static account and location helper for the radio section. login and logout post to the partner
 * API on ContentLoader.host with the api key, each through a client backed by the persisted cookie
 * store, so cookies kept from the login response are available to logout. The response goes to
 * LoginCallback or LogoutCallback, which write back through saveState and saveCredentials. All
 * persisted values live in the private radionetconfig preferences under the keys username,
 * password and state. Location updates from the GPS and network providers go to one shared
 * LocationReceiver, which fills lastLocation for getLastLocation.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.galsaza.callback.JsonHttpClient;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;

import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;

public final class RadioNetAccount {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * One listener instance serves every registration, so fixes from both providers land in the
     * same lastLocation.
     */
    public static final LocationListener locationListener = new LocationReceiver();
    private static List<Cookie> cookies;
    /**
     * Written by LocationReceiver on each fix; null until the first fix arrives, and not cleared
     * when a provider is disabled.
     */
    static Location lastLocation = null;

    /**
     * Prints the coordinates of loc to standard output and returns loc unchanged. A null location
     * is treated as latitude and longitude 0, and the feedback line is skipped whenever latitude
     * is exactly 0, so a fix exactly on the equator prints no feedback line either.
     */
    static Location logLocation(Location loc) {
        double latitude;
        double longitude;
        System.out.println("--------zhixing--2--------");
        if (loc != null) {
            latitude = loc.getLatitude();
            longitude = loc.getLongitude();
            StringBuilder info = new StringBuilder();
            info.append("纬度:").append(latitude).append("\n经度:").append(longitude);
            System.out.println("经度：" + longitude + "纬度：" + latitude);
        } else {
            latitude = 0.0d;
            longitude = 0.0d;
        }
        if (latitude != 0.0d) {
            System.out.println("--------反馈信息----------" + String.valueOf(latitude));
        }
        return loc;
    }

    /**
     * Missing keys come back as empty strings, so a never-saved account and an empty one look the
     * same to callers; the returned map uses the keys username and password.
     */
    public static HashMap<String, String> getSavedCredentials(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("radionetconfig", Context.MODE_PRIVATE);
        String login = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("username", login);
        map.put("password", password);
        return map;
    }

    /**
     * commit writes synchronously, so the new state is on disk when this returns and getState sees
     * it at once.
     */
    public static void saveState(Context context, String isLogin) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences("radionetconfig", Context.MODE_PRIVATE).edit();
        prefsEditor.putString("state", isLogin);
        prefsEditor.commit();
    }

    public static void saveCredentials(Context context, String userName, String password) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences("radionetconfig", Context.MODE_PRIVATE).edit();
        prefsEditor.putString("username", userName);
        prefsEditor.putString("password", password);
        prefsEditor.commit();
    }

    public static void setCookies(List<Cookie> cookies2) {
        cookies = cookies2;
    }

    public static void login(Context context, String userName, String password) {
        // The host is inserted after a fixed https scheme, so ContentLoader.host must be a bare
        // host name, optionally with a port.
        String url = String.format("https://%s/info/partner_v3/user/login", new Object[]{ContentLoader.host});
        JsonHttpClient client = new JsonHttpClient();
        RequestParams params = new RequestParams();
        params.put("login", userName);
        params.put("password", password);
        params.put("apikey", ContentLoader.apiKey);
        // A persistent cookie store is set on each new client, so session cookies survive between
        // separate login and logout calls and app restarts.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        client.client.setCookieStore(myCookieStore);
        // The callback holds the credentials, so they are saved only after the server answers with
        // success.
        client.post(url, params, new LoginCallback(userName, password, context));
    }

    public static String getState(Context context) {
        // Defaults to logout when nothing was saved, so a fresh install reads as logged out.
        return context.getSharedPreferences("radionetconfig", Context.MODE_PRIVATE).getString("state", "logout");
    }

    public static void logout(Context context) {
        String url = String.format("https://%s/info/partner_v3/user/logout", new Object[]{ContentLoader.host});
        JsonHttpClient client = new JsonHttpClient();
        RequestParams params = new RequestParams();
        params.put("apikey", ContentLoader.apiKey);
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        client.client.setCookieStore(myCookieStore);
        client.post(url, params, new LogoutCallback(context));
    }

    public static Location getLastLocation() {
        return lastLocation;
    }

    public static void requestLocationUpdates(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        List<String> list = locationManager.getProviders(true);
        String provider = null;
        // The chosen provider only decides whether any usable provider exists; it is not passed
        // on, because every enabled one of the two is registered below.
        if (list.contains("gps")) {
            provider = "gps";
        } else if (list.contains("network")) {
            provider = "network";
        }
        // 0 is PackageManager.PERMISSION_GRANTED. Without fine location permission, or with
        // neither provider enabled, nothing is registered and lastLocation stays as it was.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 && provider != null) {
            if (list.contains("gps")) {
                // Asks for updates at most every 1000 ms with no minimum distance. With both
                // providers enabled, fixes from either overwrite lastLocation in arrival order.
                locationManager.requestLocationUpdates("gps", 1000, 0.0f, locationListener);
            }
            if (list.contains("network")) {
                locationManager.requestLocationUpdates("network", 1000, 0.0f, locationListener);
            }
        }
    }
}
