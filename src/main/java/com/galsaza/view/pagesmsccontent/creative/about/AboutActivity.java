/*
 * Shows the about screen: the app's version name, a feedback row that opens FeedbackActivity, a
 * privacy policy text handled by PrivacyPolicyClickListener and a back button that closes the
 * screen. Every view is looked up in onCreate and gets its listener there.
 */
package com.galsaza.view.pagesmsccontent.creative.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

public class AboutActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creative_about_info_layout);
        this.feedbackLayout = (RelativeLayout) findViewById(R.id.rl_feedback);
        this.privacyPolicyText = (TextView) findViewById(R.id.privacy_policy);
        this.backButton = (Button) findViewById(R.id.vback);
        this.moreButton = (Button) findViewById(R.id.vmore);
        this.titleText = (TextView) findViewById(R.id.vtitle);
        this.versionText = (TextView) findViewById(R.id.app_version);
        // The header shows no title; the right button is made INVISIBLE, which hides it while
        // keeping its space in the header layout.
        this.titleText.setText("");
        this.moreButton.setVisibility(View.INVISIBLE);
        // The version text is whatever name the application object supplies.
        String s = WAApplication.instance.getVersionName();
        this.versionText.setText(s);
        this.feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
        this.privacyPolicyText.setOnClickListener(new PrivacyPolicyClickListener(this));
        this.backButton.setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.vheader).setBackgroundColor(getResources().getColor(R.color.color_25252F));
    }

    private RelativeLayout feedbackLayout;
    private TextView privacyPolicyText;
    private Button backButton;
    private Button moreButton;
    private TextView titleText;
    private TextView versionText;

}
