package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galsaza.app.LaunchApp;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.alexa.AlexaAuthCallback;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.view.pagesmsccontent.amazon.AlexaLogoutFragment;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;

import java.lang.reflect.Constructor;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** J47: the menu's Amazon entry shows the sign-in page until the speaker reports Alexa signed in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AlexaAuthHandlerTest {

	@Test
	public void speakerLoginStateChoosesSignInOrSignedInPage() throws Exception {
		FragmentActivity main = (FragmentActivity) LaunchApp.startMainScreen();
		MenuContentLeftFragment menu = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments())
			if (f instanceof MenuContentLeftFragment) menu = (MenuContentLeftFragment) f;
		// the speaker's UserLoginTask reply reaches the menu through the app's reply handler
		Constructor<?> reply = Class.forName("com.galsaza.action.alexa.DlnaUserInfoHandler")
				.getDeclaredConstructor(AlexaAuthCallback.class);
		reply.setAccessible(true);

		((ResultCallback) reply.newInstance(new AlexaAuthHandler(menu, 0)))
				.onSuccess(Collections.singletonMap("Result", "{\"msg\":\"not login\"}"));
		ShadowLooper.idleMainLooper();
		assertSame(AlexaReadyInfoFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.vfrag).getClass());

		((ResultCallback) reply.newInstance(new AlexaAuthHandler(menu, 0)))
				.onSuccess(Collections.singletonMap("Result", "{\"msg\":\"login\"}"));
		ShadowLooper.idleMainLooper();
		assertSame(AlexaLogoutFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.vfrag).getClass());
	}
}
