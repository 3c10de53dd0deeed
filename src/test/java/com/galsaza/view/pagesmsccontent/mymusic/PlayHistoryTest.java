package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;


import com.galsaza.app.UserSteps;
import com.galsaza.model.ItemType;
import com.galsaza.view.pagesmsccontent.mymusic.artistdetails.PhoneMusicFragmentTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J10 recently played: a phone song the speaker plays is listed first under My Music's recently played. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlayHistoryTest {

	/** The list the page shows its songs in. */
	static ListView list(View v) {
		if (v instanceof ListView) return (ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (list(((ViewGroup) v).getChildAt(i)) != null) return list(((ViewGroup) v).getChildAt(i));
		return null;
	}

	@Test
	public void playedPhoneSongIsListedUnderRecentlyPlayed() throws Exception {
		File song = File.createTempFile("so_what", ".mp3");
		PhoneMusicFragmentTest.path = song.getPath();
		try {
			FragmentActivity main = UserSteps.startWithSpeakers();
			UserSteps.tapSpeaker(main, "Kitchen");
			Robolectric.setupContentProvider(PhoneMusicFragmentTest.Media.class, "media");
			ListView phone = list(UserSteps.openMyMusicRow(main, ItemType.PHONE).getView());
			UserSteps.idleUntil(() -> phone.getAdapter().getCount() > phone.getHeaderViewsCount());
			phone.getAdapter().getView(phone.getHeaderViewsCount(), null, phone).performClick();
			Speaker kitchen = Speakers.get("Kitchen");
			UserSteps.idleUntil(() -> kitchen.title().equals("So What") && kitchen.state.equals("PLAYING"));

			PlayHistoryFragment history = (PlayHistoryFragment) UserSteps.openMyMusicRow(main, ItemType.RECENTLY_PLAYED);
			UserSteps.idleUntil(() -> !history.adapter.getSongs().isEmpty() && "So What".equals(history.adapter.getSongs().get(0).title));
			assertEquals("So What", history.adapter.getSongs().get(0).title); // the latest first
		} finally {
			song.delete();
		}
	}
}
