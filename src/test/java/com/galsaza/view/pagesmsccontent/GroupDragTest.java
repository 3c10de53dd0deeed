package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** J04: dragging speakers on the speaker list groups and ungroups them (Bath plays with Kitchen). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupDragTest {
    final List<String> kitchen = new CopyOnWriteArrayList<>(), living = new CopyOnWriteArrayList<>(),
            bath = new CopyOnWriteArrayList<>();
    HttpServer[] apis;
    FragmentActivity main;

    @Before
    public void speakers() throws Exception {
        main = (FragmentActivity) SpeakerPage.open();
        apis = new HttpServer[] {SpeakerPage.api(kitchen), SpeakerPage.api(living,
                "{\"securemode\":\"1\",\"psk\":\"pw\",\"slaves\":1,\"slave_list\":[{\"ip\":\"10.0.0.7\",\"mask\":\"0\","
                + "\"volume\":20,\"mute\":\"0\",\"channel\":0,\"version\":\"1\",\"uuid\":\"uuid:Kitchen\",\"name\":\"Kitchen\",\"ssid\":\"K\"}]}"),
                SpeakerPage.api(bath)};
        DeviceItem l = SpeakerPage.speaker("Living", "master", "127.0.0.1:" + apis[1].getAddress().getPort());
        l.devStatus.ssid = "Home";
        l.devStatus.wifiChannel = "6";
        UpnpDeviceListener.addDevice(l);
        UpnpDeviceListener.addDevice(SpeakerPage.speaker("Kitchen", "master", "127.0.0.1:" + apis[0].getAddress().getPort()));
        DeviceItem b = SpeakerPage.speaker("Bath", "slave", "127.0.0.1:" + apis[2].getAddress().getPort());
        b.router = "uuid:Kitchen";
        UpnpDeviceListener.storeDevice(b);
    }

    @Test
    public void slaveDraggedOutOfGroupIsKickedOutByItsMaster() throws Exception {
        DeviceItem b = SpeakerPage.drag(main, "Bath", "split_region"); // onto the "drag here to leave" row
        SpeakerPage.await(() -> !kitchen.isEmpty());
        assertEquals("[command=multiroom:SlaveKickout:" + b.ip + "]", kitchen.toString());
        // the list shows Bath on its own before the speakers confirm
        assertTrue(SpeakerPage.rows(main), SpeakerPage.rows(main).contains("Bath/master"));
    }

    @Test
    public void speakerDroppedOnAnotherJoinsItsWifiAndIsListedUnderIt() throws Exception {
        SpeakerPage.drag(main, "Kitchen", "Living");
        SpeakerPage.await(() -> !kitchen.isEmpty());
        assertEquals("command=getNetwork", living.get(0));
        // Kitchen joins Living's network: ssid and password in hex
        assertEquals("[command=ConnectMasterAp:ssid=486F6D65:ch=6:auth=WPA2PSK:encry=AES:pwd=7077:chext=0]",
                kitchen.toString());
        // Living's slave list, polled from 3 s on, now names Kitchen: the list shows it under Living
        SpeakerPage.await(() -> SpeakerPage.rows(main).startsWith("Living/master Kitchen/slave "));
        assertTrue(SpeakerPage.rows(main), SpeakerPage.rows(main).startsWith("Living/master Kitchen/slave "));
    }

    @Test
    public void slaveDroppedOnAnotherSpeakerMovesThroughItsMaster() throws Exception {
        DeviceItem b = SpeakerPage.drag(main, "Bath", "Living");
        SpeakerPage.await(() -> !kitchen.isEmpty());
        assertEquals("command=getNetwork", living.get(0));
        assertEquals("[]", bath.toString());
        // a slave is reached through its master, which tells it to join Living's network
        assertEquals("[command=multiroom:ConnnectAP:" + b.ip + ":ConnectMasterAp:ssid=486f6d65:ch=6:auth=WPA2PSK"
                + ":encry=AES:pwd=7077:chext=1]", kitchen.toString());
    }

    @After
    public void stop() {
        for (HttpServer api : apis) api.stop(0);
        SpeakerPage.forgetSpeakers();
    }
}
