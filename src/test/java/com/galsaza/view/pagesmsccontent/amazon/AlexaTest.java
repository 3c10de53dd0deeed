/*
 * Runs the app's Amazon Alexa flow from start to end. The test opens the Amazon service and moves
 * between the offer page and the sign-in page in both directions. It then acts as the browser: it
 * fetches the URL the page's WebView was told to load, posts the form with signIn, and hands the
 * final URL back to the page's WebViewClient. An empty password must return null, while the right
 * one must leave an access token in the speaker's Alexa state. The test then opens the speaker's
 * Alexa settings, picks German, and checks both the label and the speaker's state.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import static com.galsaza.view.pagesmsccontent.ServiceSteps.page;
import static com.galsaza.view.pagesmsccontent.ServiceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import standin.speaker.AlexaPart;
import standin.speaker.Speaker;
import standin.speaker.SpeakerPart;
import standin.speaker.Speakers;

/** Amazon Alexa: sign in with Amazon from the menu (the sign-in page's Back leads back to the offer), the speaker takes the tokens; then its Alexa settings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AlexaTest {

	/** What the WebView does with the sign-in page: load it, submit its form, follow the redirect; the final URL. */
	private static String signIn(String page, String email, String password) throws Exception {
		String html = read((HttpURLConnection) new URL(page).openConnection());
		StringBuilder form = new StringBuilder();
		// Collects each hidden input so the post carries the same fields a browser would submit;
		// the HTML entities are unescaped before URL-encoding.
		Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(html);
		while (hidden.find()) form.append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2).replace("&amp;", "&").replace("&quot;", "\""), "UTF-8")).append('&');
		form.append("email=").append(URLEncoder.encode(email, "UTF-8")).append("&password=").append(URLEncoder.encode(password, "UTF-8"));
		Matcher action = Pattern.compile("<form [^>]*action=\"([^\"]+)\"").matcher(html);
		action.find();
		// Resolving the action against the page URL lets both relative and absolute form actions
		// work.
		HttpURLConnection post = (HttpURLConnection) new URL(new URL(page), action.group(1)).openConnection();
		post.setDoOutput(true);
		post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = post.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		// Reading the reply lets HttpURLConnection follow any redirect, so getURL then gives the
		// URL the browser would end on.
		String reply = read(post);
		// The error marker in the reply means the sign-in was refused; the test relies on null in
		// that case.
		return reply.contains("id=\"error\"") ? null : post.getURL().toString();
	}

	private static String read(HttpURLConnection c) throws Exception {
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void signInWithAmazonThenChangeAlexaSettings() throws Exception {
		FragmentActivity main = ServiceSteps.openService("Amazon");
		ShadowChoreographer.setPaused(true); // frames wait for the clock: the sign-in's endless spinner would never let the screen idle
		Speaker speaker = Speakers.get(ServiceSteps.speaker(main));
		AlexaPart alexa = null;
		// Keeps the last AlexaPart in Speaker.parts; alexa stays null if there is none.
		for (SpeakerPart p : Speaker.parts) if (p instanceof AlexaPart) alexa = (AlexaPart) p;
		waitFor(() -> page(main) instanceof AlexaReadyInfoFragment);
		UserSteps.tap(page(main).getView().findViewById(R.id.vbtn_prev));
		waitFor(() -> page(main) instanceof AmazonLoginFragment);
		UserSteps.tap(page(main).getView().findViewById(R.id.veasy_link_prev)); // the sign-in page's Back
		// Back from the sign-in page must lead to the offer, and tapping the offer again must
		// reach the sign-in page once more.
		waitFor(() -> page(main) instanceof AlexaReadyInfoFragment);
		UserSteps.tap(page(main).getView().findViewById(R.id.vbtn_prev));
		waitFor(() -> page(main) instanceof AmazonLoginFragment);
		WebView web = (WebView) page(main).getView().findViewById(R.id.id_webView);
		// The WebView loads nothing under Robolectric, so the test only waits until the page has
		// asked it to load a URL.
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		String page = shadowOf(web).getLastLoadedUrl();
		// An empty password must be refused before the valid attempt.
		assertNull(signIn(page, "lee@example.org", ""));
		String done = signIn(page, "lee@example.org", "northwind");
		// Reports the redirected URL as a finished page load, as the real WebView would.
		shadowOf(web).getWebViewClient().onPageFinished(web, done);
		// The speaker's Alexa state; its accessToken stays null until the speaker has taken the
		// tokens.
		AlexaPart.State st = alexa.state(speaker);
		waitFor(() -> page(main) instanceof AlexaFarFieldSuccessFragment && st.accessToken != null);
		assertTrue(page(main) instanceof AlexaFarFieldSuccessFragment);
		assertTrue(st.accessToken.startsWith("Atza"));

		ListView rows = UserSteps.speakerSettings(main, speaker.name);
		waitFor(() -> rows.getChildCount() > 0); // the menu shows its rows at the next frame
		UserSteps.tapSetting(rows, "Alexa settings");
		// Robolectric only records started activities, so the settings activity is built from the
		// recorded intent.
		AlexaSettingsActivity settings = Robolectric.buildActivity(AlexaSettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		waitFor(() -> settings.chooseLanLayout.isEnabled() && settings.requestSoundButton.isEnabled());
		assertEquals(settings.getString(R.string.alexa_language_1), settings.currentLanView.getText().toString());
		UserSteps.tap(settings.chooseLanLayout);
		UserSteps.tap(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dlg_alexa_de));
		UserSteps.tap(settings.requestSoundButton);
		// Waits both for the label to show the German language string and for the speaker's prompt
		// setting to reach 0.
		waitFor(() -> settings.currentLanView.getText().toString().equals(settings.getString(R.string.alexa_language_3)) && st.prompt == 0);
		assertEquals("de-DE", st.language);
		assertEquals(0, st.prompt);
	}
}
