/*
 * An activity for the local settings screen that shows a version row, a feedback row and a FAQ row
 * under a themed header. onCreate looks up the views, fills the title and version name, and shows
 * the feedback row only when RuntimeConfig.showFeedback is set. It then styles the views from
 * ThemeColors with optional light theme or large layout overrides. The static helpers push
 * AboutFragment, FeedbackFragment or DebugLogFragment into the vcontent container through
 * FragmentNavigator.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

/**
 * The view fields are filled once in onCreate. container and headerView have package visibility,
 * so other classes in this package can reach them.
 */
public class LocalSettingActivity extends FragmentActivity {
    private TextView titleView = null;
    private Button backButton = null;
    private Button moreButton;
    private TextView verNameView = null;

    private RelativeLayout verNameRow;
    private RelativeLayout feedbackRow;
    private RelativeLayout faqRow;
    private TextView verLabel;
    private TextView feedbackLabel;

    RelativeLayout container;
    View headerView;

    /**
     * One SettingItemClickListener serves all three rows, so it has to tell them apart by the view
     * it receives.
     */
    private View.OnClickListener rowClickListener = new SettingItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_local_settings);
        titleView = (TextView) findViewById(R.id.vtitle);
        backButton = (Button) findViewById(R.id.vback);
        moreButton = (Button) findViewById(R.id.vmore);
        headerView = findViewById(R.id.vheader);
        container = (RelativeLayout) findViewById(R.id.rl_container);

        moreButton.setVisibility(View.INVISIBLE);

        verLabel = (TextView) findViewById(R.id.tv_ver_label);
        feedbackLabel = (TextView) findViewById(R.id.tv_feedback_label);
        verNameView = (TextView) findViewById(R.id.tv_ver_name);

        verNameRow = (RelativeLayout) findViewById(R.id.rl_ver_name);
        feedbackRow = (RelativeLayout) findViewById(R.id.rl_feedback);
        faqRow = (RelativeLayout) findViewById(R.id.rl_faq);

        titleView.setText(getString(R.string.title_localsetting_entry).toUpperCase());
        // The version text comes from the application instance, so WAApplication.instance must
        // already be set when this activity is created.
        verNameView.setText(WAApplication.instance.getVersionName());

        // The feedback row is set to VISIBLE or GONE on every create, so the flag's value at that
        // moment decides whether the row shows.
        if (RuntimeConfig.showFeedback) {
            feedbackRow.setVisibility(View.VISIBLE);
        } else {
            feedbackRow.setVisibility(View.GONE);
        }

        // The back button gets its own FinishClickListener instead of the shared row listener.
        backButton.setOnClickListener(new FinishClickListener(this));
        verNameRow.setOnClickListener(rowClickListener);
        feedbackRow.setOnClickListener(rowClickListener);
        faqRow.setOnClickListener(rowClickListener);

        // The default colors are applied with null checks. The theme branches below override some
        // of them afterward.
        if (headerView != null)
            headerView.setBackgroundColor(ThemeColors.headerBackground);
        if (titleView != null)
            titleView.setTextColor(ThemeColors.titleColor);
        if (container != null)
            container.setBackgroundColor(ThemeColors.backgroundColor);
        if (verLabel != null)
            verLabel.setTextColor(ThemeColors.labelColor);
        if (verNameView != null)
            verNameView.setTextColor(ThemeColors.valueColor);
        if (feedbackLabel != null)
            feedbackLabel.setTextColor(ThemeColors.labelColor);
        // The back icon tint is applied only when both the drawable and the color state list are
        // non-null. Otherwise the button keeps the background from its layout.
        Drawable db = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_back));
        ColorStateList cl = DrawableUtils.createStateList(ThemeColors.titleColor, ThemeColors.accentColor);
        if (cl != null && db != null) {
            DrawableCompat.setTintList(db, cl);
            backButton.setTextColor(cl);
            backButton.setBackground(db);
        }
        // The light theme wins over the large layout when both flags are set. Unlike the defaults
        // above, both branches use views without null checks, so the layout must contain them.
        if (AppConfig.isLightTheme) {
            if (headerView != null)
                headerView.setBackgroundColor(ThemeColors.altHeaderBackground);
            verLabel.setTextColor(ThemeColors.altLabelColor);
            feedbackLabel.setTextColor(ThemeColors.altLabelColor);
        } else if (AppConfig.isLargeLayout) {
            // Sizes are read as pixel dimensions and applied with COMPLEX_UNIT_PX, so they are not
            // scaled a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_20));
            verNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            container.setBackgroundColor(ThemeColors.altBackground);
            if (headerView != null)
                headerView.setBackgroundColor(ThemeColors.altHeaderBackground);
            findViewById(R.id.divide_1).setBackgroundColor(getResources().getColor(R.color.color_10ffffff));
            findViewById(R.id.divide_2).setBackgroundColor(getResources().getColor(R.color.color_10ffffff));
            verLabel.setTextColor(ThemeColors.subLabelColor);
            verLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            feedbackLabel.setTextColor(ThemeColors.subLabelColor);
            feedbackLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
        }
    }

    /**
     * Adds a new AboutFragment to the vcontent container. The true flag is passed to
     * FragmentNavigator unchanged.
     */
    static void showAboutPage(LocalSettingActivity activity) {
        FragmentNavigator.addFragment(activity, R.id.vcontent, new AboutFragment(), true);
    }

    /**
     * Each call builds a new fragment instance, so opening the page again does not reuse earlier
     * state.
     */
    static void showFeedbackPage(LocalSettingActivity activity) {
        // Large layouts open the debug log page instead of the feedback page.
        if (AppConfig.isLargeLayout) {
            FragmentNavigator.addFragment(activity, R.id.vcontent, new DebugLogFragment(), true);
        } else {
            FragmentNavigator.addFragment(activity, R.id.vcontent, new FeedbackFragment(), true);
        }
    }

    static void onFaqClicked() {
        // Intentionally does nothing.
    }
}
