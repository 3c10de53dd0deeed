package com.galsaza.view.pagesmsccontent.help;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

public class HelpMainActivity extends FragmentActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_help_main);
        // Inserts HelpFragment into v_help_frame, which must exist in act_help_main. This runs only
        // when there is no saved state to restore.
        if (savedInstanceState == null) {
            FragmentNavigator.addFragment(this, R.id.v_help_frame, new HelpFragment(), false);
        }
    }
}
