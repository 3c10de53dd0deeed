package com.galsaza.action.theme;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Skin colour: a colour comes from the skin package, or from the app when the skin lacks it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ColorResolverTest {

	@Test
	public void skinColourIsUsedAndMissingOneFallsBackToAppColour() {
		Application app = RuntimeEnvironment.getApplication();
		Resources skin = app.getResources();
		assertEquals(Color.WHITE, ColorResolver.resolveColor(app, android.R.color.black, skin, "white", "android"));
		assertEquals(Color.BLACK, ColorResolver.resolveColor(app, android.R.color.black, skin, "no_such_colour", "android"));
	}
}
