package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.ItemType;
import com.galsaza.service.PlayQueueSpeaker;
import com.galsaza.service.UpnpDeviceListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.teleal.cling.model.XmlUtil;
import org.teleal.cling.model.meta.Action;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.model.types.UDN;
import org.teleal.cling.model.types.ab;
import org.teleal.cling.model.types.v;

/** J14 LAN music server: a server found on the LAN is browsed from My Music's WLAN row; a tapped track is queued on the speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LanServerTest {

	@Test
	public void serverFoundIsBrowsedAndTappedTrackQueued() throws Exception {
		try (PlayQueueSpeaker speaker = PlayQueueSpeaker.start()) {
			FragmentActivity main = speaker.launchApp("CreateQueue", "AppendTracksInQueue", "PlayQueueWithIndex", "SetQueueLoopMode");
			speaker.replies.put("Browse", "<Result>" + XmlUtil.escape("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
					+ "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
					+ "<item id=\"t2\" parentID=\"0\"><dc:title>So What</dc:title><upnp:class>object.item.audioItem.musicTrack</upnp:class>"
					+ "<res protocolInfo=\"http-get:*:audio/flac:*\">http://nas/so_what.flac</res></item></DIDL-Lite>")
					+ "</Result><NumberReturned>1</NumberReturned><TotalMatches>1</TotalMatches>");
			RemoteDevice nas = new RemoteDevice(new RemoteDeviceIdentity(new UDN("uuid:nas-1"), 1800, speaker.base()),
					new DeviceType("urn:schemas-upnp-org:device:MediaServer:1"), "NAS", "", "");
			Service cds = new Service(ab.a("urn:schemas-upnp-org:service:ContentDirectory:1"),
					v.a("urn:upnp-org:serviceId:ContentDirectory"), speaker.base(), speaker.base(), speaker.base());
			cds.addAction(new Action("Browse"));
			nas.addService(cds);
			new UpnpDeviceListener().b(nas); // found on the LAN

			FolderPlayingDetailsFragment servers = (FolderPlayingDetailsFragment) PlayQueueSpeaker.openMyMusicRow(main, ItemType.UPNP_SERVER);
			servers.listView.performItemClick(null, 0, 0);
			ShadowLooper.idleMainLooper();

			FolderDetailFragment folder = (FolderDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
			assertTrue(speaker.next("Browse").contains("<ObjectID>0</ObjectID><BrowseFlag>BrowseDirectChildren</BrowseFlag>"));
			for (int i = 0; i < 100 && folder.adapter.getCount() == 0; i++) {
				Thread.sleep(50);
				ShadowLooper.idleMainLooper();
			}
			assertEquals("So What", folder.adapter.getItem(0).getItem().getTitle());
			folder.listView.performItemClick(null, 0, 0);
			assertTrue(speaker.next("CreateQueue").contains("http://nas/so_what.flac"));
		}
	}
}
