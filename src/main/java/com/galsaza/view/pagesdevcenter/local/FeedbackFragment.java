/*
 * A fragment that builds the feedback page with a header, a submit request row and a debug log
 * row, then styles them from ThemeColors. The default colors are applied first. The light theme or
 * the large layout then overrides some of them. One HeaderClickListener receives clicks from both
 * rows and the back button, so that listener decides what each click does. The inflated view is
 * kept in a field and returned again on later onCreateView calls.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

/**
 * onCreateView fills the view fields. Only HeaderClickListener, through the package-visible rows
 * and back button, can reach them from outside.
 */
public final class FeedbackFragment extends Fragment {

    RelativeLayout submitRequestRow;
    RelativeLayout debugLogRow;
    Button backButton;

    private View rootView;
    private TextView titleView;
    private Button moreButton;
    private TextView submitText;
    private TextView feedbackLabel;
    private View headerView;

    private Resources resources = null;

    /**
     * The listener is built when the fragment is constructed, so it already exists when
     * onCreateView attaches it to the three views.
     */
    View.OnClickListener clickListener = new HeaderClickListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only the first time. Later calls reuse the same rootView but
        // still run every lookup and styling step again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_feedback, null);
        }
        // The resources are kept for the dimension lookups in the large layout branch below.
        resources = WAApplication.instance.getResources();

        submitRequestRow = (RelativeLayout) rootView.findViewById(R.id.rl_submit_request);
        submitText = (TextView) rootView.findViewById(R.id.tv_submit);
        // The submit row stays hidden unless AppConfig.showSubmitOnly is set. That flag also hides
        // the debug log row, so the two rows are never both visible.
        submitRequestRow.setVisibility(View.GONE);
        if (AppConfig.isLargeLayout || AppConfig.isLightTheme) {
            submitRequestRow.setVisibility(View.GONE);
        }
        debugLogRow = (RelativeLayout) rootView.findViewById(R.id.rl_send_debug_log);
        feedbackLabel = (TextView) rootView.findViewById(R.id.tv_feedback_label);

        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        headerView = rootView.findViewById(R.id.vheader);
        moreButton.setVisibility(View.INVISIBLE);
        titleView.setText(getString(R.string.settings_txt_002).toUpperCase());

        if (AppConfig.showSubmitOnly) {
            debugLogRow.setVisibility(View.GONE);
            submitRequestRow.setVisibility(View.VISIBLE);
        }

        submitRequestRow.setOnClickListener(clickListener);
        debugLogRow.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        if (headerView != null)
            headerView.setBackgroundColor(ThemeColors.headerBackground);
        if (titleView != null)
            titleView.setTextColor(ThemeColors.titleColor);
        rootView.setBackgroundColor(ThemeColors.backgroundColor);
        int primaryTextColor = ThemeColors.labelColor;
        if (submitText != null)
            submitText.setTextColor(primaryTextColor);
        if (feedbackLabel != null)
            feedbackLabel.setTextColor(primaryTextColor);
        // The back icon is tinted only when both the wrapped drawable and the state list are
        // non-null. Otherwise the button keeps the background from its layout.
        Drawable db = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_back));
        ColorStateList cl = DrawableUtils.createStateList(ThemeColors.titleColor, ThemeColors.accentColor);
        if (cl != null && db != null) {
            DrawableCompat.setTintList(db, cl);
            backButton.setTextColor(cl);
            backButton.setBackground(db);
        }
        // Because this is an if/else-if, the light theme wins when both flags are set, and the
        // large layout tweaks are then skipped.
        if (AppConfig.isLightTheme) {
            if (headerView != null)
                headerView.setBackgroundColor(ThemeColors.altHeaderBackground);
            TextView label = (TextView) rootView.findViewById(R.id.tv_submit);
            if (label != null)
                label.setTextColor(ThemeColors.altSubmitColor);
            label = (TextView) rootView.findViewById(R.id.tv_feedback_label);
            if (label != null)
                label.setTextColor(ThemeColors.altSubmitColor);
        } else if (AppConfig.isLargeLayout) {
            // The dimension is already in pixels, so COMPLEX_UNIT_PX stops setTextSize from
            // scaling it a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.ts_20));
            if (headerView != null)
                headerView.setBackgroundColor(ThemeColors.altHeaderBackground);
            // These lookups have no null check, so a large layout page must contain both the
            // divide_end and divide_mid views.
            rootView.findViewById(R.id.divide_end).setBackgroundColor(getResources().getColor(R.color.color_10ffffff));
            rootView.findViewById(R.id.divide_mid).setVisibility(View.INVISIBLE);
            rootView.setBackgroundColor(ThemeColors.altBackground);
            TextView label = (TextView) rootView.findViewById(R.id.tv_feedback_label);
            if (label != null) {
                label.setTextColor(ThemeColors.subLabelColor);
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.ts_bigger));
            }
        }
        return rootView;
    }

    /**
     * Only delegates to the superclass; there is nothing to set up once the activity exists.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
