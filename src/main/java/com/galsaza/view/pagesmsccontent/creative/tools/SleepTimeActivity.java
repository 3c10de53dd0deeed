/*
 * Hosts the sleep timer screens: it sets a layout with the R.id.vfrag container and places a new
 * SleepTimeFragment there through replaceFragment.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

public class SleepTimeActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frag_alarm_activity);

        SleepTimeFragment frag = new SleepTimeFragment();
        FragmentNavigator.replaceFragment(this, R.id.vfrag, frag, false);
    }
}
