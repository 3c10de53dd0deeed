package com.galsaza.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.UpnpDeviceListener;
import com.galsaza.view.pagesmsccontent.SpeakerPage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** J03: picking the speaker to control, a row's volume, "pause all" (speaker Kitchen on the list). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpeakerRowTest {
    final List<String> asked = new CopyOnWriteArrayList<>();
    Activity main;
    HttpServer kitchenApi;
    DeviceItem kitchen;

    @Before
    public void kitchen() throws Exception {
        main = SpeakerPage.open();
        kitchenApi = SpeakerPage.api(asked);
        kitchen = SpeakerPage.speaker("Kitchen", "master", "127.0.0.1:" + kitchenApi.getAddress().getPort());
        UpnpDeviceListener.addDevice(kitchen);
    }

    @Test
    public void tappingSpeakerMakesItTheActiveSpeaker() {
        SpeakerPage.list(main).getView(0, null, null).findViewById(R.id.vsong_album).performClick();
        assertSame(kitchen, WAApplication.instance.activeDevice);
        // nothing plays there yet, so the music sources page opens
        assertEquals(0, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void pauseAllPausesPlayingSpeakersAndOffersPlayAll() {
        kitchen.playerStatus.updatePlayStatusFromDevice("PLAYING");
        MenuModel.getInstance().getSourceState().setReady(true); // what the 8 s play-state poll finds
        TextView bar = (TextView) main.findViewById(R.id.vpauseall);
        bar.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("PAUSED_PLAYBACK", kitchen.playerStatus.getPlayStatus());
        assertEquals(main.getString(R.string.txt_play_all), bar.getText().toString());
    }

    @Test
    public void slaveVolumeIsSetThroughItsMaster() throws Exception {
        DeviceItem bath = SpeakerPage.speaker("Bath", "slave", "10.0.0.9");
        bath.router = kitchen.uuid;
        bath.playerStatus.updateVolume(30);
        UpnpDeviceListener.storeDevice(bath);
        SeekBar volume = (SeekBar) SpeakerPage.list(main).getView(1, null, null).findViewById(R.id.vdevice_select_volseeker);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(volume).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(volume);
        volume.setProgress(40);
        drag.onProgressChanged(volume, 40, true);
        drag.onStopTrackingTouch(volume);
        SpeakerPage.await(() -> !asked.isEmpty());
        assertEquals("[command=multiroom:SlaveVolume:10.0.0.9:40]", asked.toString());
    }

    @After
    public void stop() {
        kitchenApi.stop(0);
        SpeakerPage.forgetSpeakers();
    }
}
