package com.galsaza.view.dialog;

import static org.junit.Assert.assertEquals;
import com.galsaza.app.LaunchApp;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.galsaza.app.WAApplication;
import com.galsaza.model.ContentType;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesdevcenter.ShutdownDeviceActivity;
import com.galsaza.view.pagesdevcenter.WiFiStrengthActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J35-J40 entry: the device-row settings menu opens each setting's screen from its labelled row. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceOptionsMenuTest {

	@Test
	public void labelledRowsOpenTheirScreensAndGreyedBassTrebleOpensNothing() throws Exception {
		Activity main = LaunchApp.startMainScreen();
		DeviceItem device = new DeviceItem();
		device.name = "Kitchen";
		WAApplication.instance.selectedDevice = device;
		DeviceOptionsMenu menu = new DeviceOptionsMenu(main, device);
		menu.show(main.getWindow().getDecorView());
		ListView list = menu.optionsPopup.list;
		List<ContentType> rows = menu.optionsPopup.currentAdapter().getItems();
		String[] labels = { "Rename speaker", "Sleep timer", "Wi-Fi strength", "Bass and treble" };
		Class<?>[] screens = { AliasSettingActivity.class, ShutdownDeviceActivity.class, WiFiStrengthActivity.class, null };
		for (int s = 0; s < labels.length; s++) {
			int row = 0;
			while (!labels[s].equals(rows.get(row).label)) row++;
			list.performItemClick(null, row + list.getHeaderViewsCount(), row);
			Intent opened = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[s], opened == null ? null : Class.forName(opened.getComponent().getClassName()));
		}
	}
}
