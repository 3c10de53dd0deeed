package com.galsaza.action.quality;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.teleal.cling.support.c.a.e.a_2;

/** App settings: the chosen stream quality is kept and read back; it starts at standard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QualityPrefsTest {

	@Test
	public void firstReadIsStandardAndChosenQualityIsReadBack() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(a_2.c, QualityPrefs.getQualityIndex(context));
		assertEquals(a_2.c, QualityPrefs.getQualityIndex(context));
		QualityPrefs.setQualityIndex(context, a_2.e);
		assertEquals(a_2.e, QualityPrefs.getQualityIndex(context));
	}
}
