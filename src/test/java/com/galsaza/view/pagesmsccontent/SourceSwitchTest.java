package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galsaza.app.FakeSpeaker;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** J07: the speaker's Bluetooth input, offered in the left menu, is switched to with one tap. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SourceSwitchTest {

	@Test
	public void tappingBluetoothSendsSwitchmodeAndMarksTheSource() throws Exception {
		try (FakeSpeaker speaker = new FakeSpeaker()) {
			FragmentActivity main = FakeSpeaker.startMainScreen();
			DeviceItem dev = speaker.activate();
			dev.devStatus.capability = 0x80000;
			dev.devStatus.plmSupport = 1 << 2;
			MenuModel.getInstance().notifyPlmChanged();
			ShadowLooper.idleMainLooper();

			MenuContentLeftFragment menu = null;
			for (Fragment f : main.getSupportFragmentManager().getFragments())
				if (f instanceof MenuContentLeftFragment) menu = (MenuContentLeftFragment) f;
			int row = -1;
			for (int i = 0; i < menu.menuList.getCount(); i++)
				if ("plm_bluetooth".equals(menu.sourceItems.get(i).key)) row = i;
			menu.menuList.performItemClick(null, row, row);

			assertEquals("GET command=setPlayerCmd:switchmode:bluetooth", speaker.next("GET"));
			assertEquals("BLUETOOTH", dev.playerStatus.getTrackSource());
		}
	}
}
