package com.galsaza.view.pagesmsccontent.amazon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.RUDY_ViewPagerCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** On the signed-in Alexa page the voice button opens the intercom, and holding either talk button sends the phone's sound to the speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IntercomFromAlexaPageTest {

	@Test
	public void voiceButtonOpensTheIntercomWhichTalksToTheSpeaker() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker speaker = Speakers.get("Living Room");
		UserSteps.tapSpeaker(main, "Living Room");
		// the menu's Amazon entry; signed out, the user signs in and taps it again (so too when the app shows the
		// speaker's queue on its own meanwhile, as it does a moment after a speaker is picked)
		for (int attempt = 0; attempt < 4 && !(shown(main) instanceof AlexaLogoutFragment); attempt++) {
			openAmazon(main);
			if (shown(main) instanceof AlexaReadyInfoFragment) signIn(main);
		}
		assertTrue(String.valueOf(shown(main)), shown(main) instanceof AlexaLogoutFragment);
		View voice = shown(main).getView().findViewById(R.id.vbtn_prev);
		assertTrue(voice.isShown());
		UserSteps.tap(voice);
		UserSteps.idleUntil(() -> shown(main) instanceof AlexaVoiceFragment);
		AlexaVoiceFragment intercom = (AlexaVoiceFragment) shown(main);
		UserSteps.idleUntil(() -> intercom.intercomItems.get(0).enabled);
		View talk = intercom.getView().findViewById(R.id.vbtn1);
		long before = speaker.intercomBytes, now = SystemClock.uptimeMillis();
		UserSteps.reachable(talk).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		UserSteps.idleUntil(() -> speaker.intercomBytes > before);
		talk.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		assertTrue(speaker.intercomBytes > before);

		// the second button talks on the speaker's alternative intercom port
		View talk2 = intercom.getView().findViewById(R.id.vbtn2);
		long before2 = speaker.intercomBytes, now2 = SystemClock.uptimeMillis();
		UserSteps.reachable(talk2).dispatchTouchEvent(MotionEvent.obtain(now2, now2, MotionEvent.ACTION_DOWN, 10, 10, 0));
		UserSteps.idleUntil(() -> speaker.intercomBytes > before2);
		talk2.dispatchTouchEvent(MotionEvent.obtain(now2, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		assertTrue(speaker.intercomBytes > before2);

		// a press the system cancels (as when another window takes the touch) lets the pages swipe again
		long now3 = SystemClock.uptimeMillis();
		UserSteps.reachable(talk).dispatchTouchEvent(MotionEvent.obtain(now3, now3, MotionEvent.ACTION_DOWN, 10, 10, 0));
		talk.dispatchTouchEvent(MotionEvent.obtain(now3, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 10, 10, 0));
		assertTrue(RUDY_ViewPagerCompat.bScrollLeftRight);
	}

	/** Taps the menu's Amazon entry and waits for the page it opens. */
	static void openAmazon(FragmentActivity main) throws Exception {
		Fragment before = shown(main);
		UserSteps.openMenu(main, "Amazon");
		UserSteps.idleUntil(() -> shown(main) != before && (shown(main) instanceof AlexaReadyInfoFragment || shown(main) instanceof AlexaLogoutFragment));
	}

	/** Signs in with Amazon on the sign-in page the app shows; the test is the browser that the page's web view would be. */
	static void signIn(FragmentActivity main) throws Exception {
		UserSteps.tap(shown(main).getView().findViewById(R.id.vbtn_prev));
		AmazonLoginFragment[] page = { null };
		UserSteps.idleUntil(() -> (page[0] = shown(main) instanceof AmazonLoginFragment ? (AmazonLoginFragment) shown(main) : page[0]) != null
				&& shadowOf(page[0].webView).getLastLoadedUrl() != null);
		WebView web = page[0].webView;
		String form = read((HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection());
		StringBuilder post = new StringBuilder("email=lee%40example.org&password=northwind");
		Matcher hidden = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(form);
		while (hidden.find())
			post.append('&').append(hidden.group(1)).append('=')
					.append(URLEncoder.encode(hidden.group(2).replace("&quot;", "\"").replace("&amp;", "&"), "UTF-8"));
		HttpURLConnection signIn = (HttpURLConnection) new URL(new URL(shadowOf(web).getLastLoadedUrl()), "/ap/signin").openConnection();
		signIn.setInstanceFollowRedirects(false);
		signIn.setDoOutput(true);
		try (OutputStream out = signIn.getOutputStream()) {
			out.write(post.toString().getBytes(StandardCharsets.UTF_8));
		}
		String redirect = signIn.getHeaderField("Location");
		read((HttpURLConnection) new URL(redirect).openConnection());
		shadowOf(web).getWebViewClient().onPageFinished(web, redirect);
		// the page that trades the code spins until the speaker has the tokens, then the app goes on
		AmazonLoginFailedFragment trading = null;
		for (int i = 0; i < 5000 && (trading == null || shown(main) == trading); i++) {
			ShadowLooper.runMainLooperOneTask();
			if (shown(main) instanceof AmazonLoginFailedFragment) trading = (AmazonLoginFailedFragment) shown(main);
			Thread.sleep(2);
		}
		// a device stops drawing the spinner of a page that is gone; Robolectric would turn it for ever
		if (trading != null) trading.imageRight.clearAnimation();
	}

	static String read(HttpURLConnection c) throws Exception {
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static Fragment shown(FragmentActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
	}
}
