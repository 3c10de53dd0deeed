package com.galsaza.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.SpeakerPage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** J02: a speaker's GetControlDeviceInfo reply puts it and its slave on the speaker list page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpeakerListTest {

    @Test
    public void deviceInfoReplyListsSpeakerWithItsSlave() throws Exception {
        Activity main = SpeakerPage.open();
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer kitchenApi = SpeakerPage.api(asked);
        DeviceItem found = new DeviceItem();
        found.uuid = "uuid:kitchen";
        found.ip = "127.0.0.1:" + kitchenApi.getAddress().getPort();
        Map<String, Object> reply = new HashMap<>();
        reply.put("MultiType", "1");
        reply.put("SlaveMask", "0");
        reply.put("Status", "{\"DeviceName\":\"Kitchen\",\"ssid\":\"K\",\"upnp_version\":\"1\"}");
        reply.put("SlaveList", "{\"slaves\":1,\"slave_list\":[{\"ip\":\"10.0.0.9\",\"mask\":\"0\",\"volume\":30,"
                + "\"mute\":\"0\",\"channel\":0,\"version\":\"1\",\"uuid\":\"uuid:bath\",\"name\":\"Bath\",\"ssid\":\"B\"}]}");
        new ControlDeviceInfoCallback(new DeviceInfoFetchThread(new UpnpDeviceListener(), null, found)).onSuccess(reply);
        kitchenApi.stop(0);

        assertEquals("Kitchen/master Bath/slave split_region/end release split_region/end release "
                + "split_region/end release ", SpeakerPage.rows(main));
        // the slave's status is asked of its master
        assertEquals("[command=getStatus:ip:10.0.0.9]", asked.toString());
    }

    @After
    public void forgetSpeakers() {
        SpeakerPage.forgetSpeakers();
    }
}
