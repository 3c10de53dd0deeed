package com.galsaza.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.model.ContentType;
import com.galsaza.view.pagesmsccontent.amazon.AlexaSettingsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speakers;

/** J47: a speaker with Alexa (it reports a region) has an Alexa row in its settings popup, which opens its Alexa settings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpeakerSettingsAlexaRowTest {

	@Test
	public void alexaRowOpensTheSpeakersAlexaSettings() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.row(main, "Kitchen").findViewById(R.id.vmenu_setting_device).performClick();
		PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
		ListView rows = (ListView) popup.getContentView().findViewById(R.id.vlist);
		List<ContentType> shown = ((MenuListAdapter) ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter()).getItems();
		int alexa = -1;
		for (int i = 0; i < shown.size(); i++)
			if ("Alexa settings".equals(shown.get(i).label)) alexa = i + rows.getHeaderViewsCount();
		rows.performItemClick(null, alexa, alexa);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(AlexaSettingsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(Speakers.get("Kitchen").ip, opened.getStringExtra("ip"));
	}
}
