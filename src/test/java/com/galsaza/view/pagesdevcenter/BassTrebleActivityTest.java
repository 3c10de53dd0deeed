package com.galsaza.view.pagesdevcenter;

import static org.junit.Assert.assertEquals;
import com.galsaza.app.LaunchApp;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceListener;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/** J37 bass/treble: the speaker MCU's bass level moves the slider, a released slider sends its level. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BassTrebleActivityTest {

	@Test(timeout = 60000)
	public void mcuBassShowsAndReleasedTrebleIsSent() throws Exception {
		LaunchApp.startMainScreen();
		try (ServerSocket mcu = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			DeviceItem device = new DeviceItem();
			device.uuid = "uuid:eq";
			device.ip = "127.0.0.1";
			device.devStatus.uartPassPort = mcu.getLocalPort();
			WAApplication.instance.selectedDevice = device;
			WAApplication.instance.activeDevice = device;
			UpnpDeviceListener.addDevice(device);
			Socket speaker = mcu.accept();
			DataInputStream in = new DataInputStream(speaker.getInputStream());
			byte[] bass = "MCU+PAS+B003&".getBytes();
			speaker.getOutputStream().write(ByteBuffer.allocate(20 + bass.length).order(ByteOrder.LITTLE_ENDIAN)
					.putInt(0x20189618).putInt(bass.length).putInt(0).putLong(0).put(bass).array());

			ActivityController<BassTrebleActivity> shown = Robolectric.buildActivity(BassTrebleActivity.class).setup();
			BassTrebleActivity screen = shown.get();
			SeekBar bassBar = (SeekBar) screen.findViewById(R.id.sb_bass);
			for (int i = 0; i < 100 && bassBar.getProgress() != 80; i++) Thread.sleep(50);
			assertEquals(80, bassBar.getProgress());

			SeekBar treble = (SeekBar) screen.findViewById(R.id.sb_treble);
			treble.setProgress(23);
			shadowOf(treble).getOnSeekBarChangeListener().onStopTrackingTouch(treble);
			assertEquals(20, treble.getProgress());
			String sent = "";
			while (!sent.startsWith("MCU+PAS+T")) {
				byte[] header = new byte[20];
				in.readFully(header);
				byte[] body = new byte[ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt(4)];
				in.readFully(body);
				sent = new String(body);
			}
			assertEquals("MCU+PAS+T-3&", sent);
			shown.pause().stop().destroy();
			speaker.close();
		}
	}
}
