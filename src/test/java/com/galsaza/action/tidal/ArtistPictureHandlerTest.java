/*
 * Feeds ArtistPictureHandler an artist JSON body and then a failure, checking that the
 * FavoriteCallback receives either an image URL or onFailure.
 */
package com.galsaza.action.tidal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** TIDAL: an artist's picture id becomes the image address shown on the artist page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ArtistPictureHandlerTest {

	@Test
	public void pictureIdBecomesImagePathAndFailureIsReported() {
		final String[] got = new String[1];
		FavoriteCallback callback = new FavoriteCallback() {
			public void onSuccess(String url) { got[0] = url; }
			public void onFailure() { got[0] = "FAILED"; }
		};
		new ArtistPictureHandler(callback).onSuccess(200, null, "{\"id\":7,\"picture\":\"ab12-cd34-ef56\"}".getBytes());
		// The picture id ab12-cd34-ef56 has its dashes turned into path separators, giving
		// ab12/cd34/ef56, followed by a fixed 320x214.jpg suffix on a fixed host.
		assertEquals("http://resources.wimpmusic.com/images/ab12/cd34/ef56/320x214.jpg", got[0]);
		new ArtistPictureHandler(callback).onFailure(404, null, null, new Exception("gone"));
		// The failure overwrites the earlier URL with FAILED, which shows that onFailure was
		// reached.
		assertEquals("FAILED", got[0]);
	}
}
