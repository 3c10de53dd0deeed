/*
 * Starts the app through LaunchApp and checks that the first screen it reaches is the music
 * content pager activity, whose pager holds exactly three pages.
 */
package com.galsaza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void launcherLeadsToMainScreenWithThreePages() throws Exception {
        Activity main = LaunchApp.startMainScreen();
        // assertSame on the class fails for a subclass of that activity too, not only for a
        // different screen.
        assertSame(MusicContentPagersActivity.class, main.getClass());
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // Counts the pages the adapter offers, not only those the pager has already built as
        // views.
        assertEquals(3, pager.getAdapter().getCount());
    }
}
