package com.galsaza.view.pagesmsccontent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.app.LaunchApp;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.sun.net.httpserver.HttpServer;
import com.views.view.dslv.DragSortController;

import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper (J02-J04): the speaker list page of the started app, and a speaker's HTTP API on 127.0.0.1. */
public final class SpeakerPage {

    /** Starts the app as StartTest does and returns its main screen, showing the speaker list (tab 2). */
    public static Activity open() throws Exception {
        return LaunchApp.startMainScreen();
    }

    /** A speaker as discovery records it; a slave is unmasked (played in sync with its master). */
    public static DeviceItem speaker(String name, String role, String ip) {
        DeviceItem d = new DeviceItem();
        d.name = name;
        d.uuid = "uuid:" + name;
        d.slaveRole = role;
        d.ip = ip;
        d.maskState = "unmask";
        return d;
    }

    /** What the speaker list shows, after the page has handled what it was told. */
    public static SortViewAdapter list(Activity main) {
        ShadowLooper.idleMainLooper();
        return (SortViewAdapter) ((ListView) main.findViewById(R.id.vdslv)).getAdapter();
    }

    /** A speaker's HTTP API on 127.0.0.1: records each command and answers "OK". */
    public static HttpServer api(List<String> asked) throws Exception {
        return api(asked, "OK");
    }

    /** A speaker's HTTP API on 127.0.0.1: records each command and answers reply. */
    public static HttpServer api(List<String> asked, String reply) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", x -> {
            asked.add(x.getRequestURI().getQuery());
            x.sendResponseHeaders(200, reply.length());
            x.getResponseBody().write(reply.getBytes());
            x.close();
        });
        http.start();
        return http;
    }

    /** The list's rows as "name/role " pairs. */
    public static String rows(Activity main) {
        StringBuilder rows = new StringBuilder();
        for (DeviceItem d : list(main).deviceList) rows.append(d.name).append('/').append(d.slaveRole).append(' ');
        return rows.toString();
    }

    /** Drags the row named from and drops it on the row named to, as the list's drag controller does. */
    public static DeviceItem drag(FragmentActivity main, String from, String to) {
        List<DeviceItem> rows = SpeakerPage.list(main).deviceList;
        int f = 0, t = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).name.equals(from)) f = i;
            if (rows.get(i).name.equals(to)) t = i;
        }
        ContentHost host = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments())
            if (page instanceof ContentHost) host = (ContentHost) page;
        ((DragSortController) shadowOf(host.listView).getOnTouchListener()).startDrag(f, 0, 0);
        new PlaylistRemoveListener(host).a_(f, t);
        return rows.get(f);
    }

    /** Waits up to 10 s, running the main looper, until done holds. */
    public static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The device stores are process-wide: empties them for the next test. */
    public static void forgetSpeakers() {
        UpnpDeviceManager.getInstance().clear();
        MultiRoomDeviceStore.getInstance().clear();
        ContentHost.groupOperating = false;
    }
}
