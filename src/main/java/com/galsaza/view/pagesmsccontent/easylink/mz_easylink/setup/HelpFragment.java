/*
 * Builds the help step of the device setup flow. The view is inflated once and then refreshed on
 * each onCreateView. The first help line gets a signal percentage derived from the selected
 * device's RSSI. The feedback line gets an underlined link span and a click listener that opens
 * FeedbackActivity, and colors come from one of three theme branches. The step bar then shows
 * back, hides next and sets the title; back pops one back-stack entry.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.WifiNetworkUtils;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

public final class HelpFragment extends EasyLinkBaseFragment {
    /**
     * Kept across onCreateView calls, so the fragment reuses one view tree for its lifetime.
     */
    private View rootView = null;
    private TextView helpText1 = null;
    private TextView helpText2 = null;
    private TextView feedbackText = null;
    private ImageView backButtonImage = null;
    private ImageView nextButtonImage = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept across view recreations. The lookups, text and
        // styling below run again every time; the feedback link is appended only once.
        boolean freshlyInflated = rootView == null;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_link_help, null);
        }

        feedbackText = rootView.findViewById(R.id.feedback);
        helpText1 = rootView.findViewById(R.id.help_txt_01);
        helpText2 = rootView.findViewById(R.id.help_txt_02);

        String str = getString(R.string.newui170516_help_txt01);
        // Without a selected device, helpText1 keeps the text from the layout; with one, its
        // devStatus must be non-null.
        if (WAApplication.instance.selectedDevice != null) {
            int level = WifiNetworkUtils.rssiToLevel(WAApplication.instance.selectedDevice.devStatus.rssi);
            // Replaces the literal "50%" in the template; for example, a level of 70 from
            // rssiToLevel turns "50%" into "70%".
            str = str.replace("50%", level + "%");
            helpText1.setText(str);
        }

        str = getString(R.string.newui170516_help_txt03);
        SpannableString sp2 = new SpannableString(str);
        // The span covers the whole string, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge outside it.
        sp2.setSpan(new HelpLinkSpan(this), 0, sp2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending again to a reused view would repeat the link text.
        if (freshlyInflated) {
            feedbackText.append(sp2);
        }
        // Set on every call; the new listener replaces the previous one.
        feedbackText.setOnClickListener(new FeedbackClickListener(this));

        // Dark theme wins over Zolo when both flags are set; only these two branches color the
        // bottom bar directly.
        if (AppConfig.isDarkTheme) {

            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            if (helpText1 != null) {
                helpText1.setTextColor(ThemeColors.textColor);
            }
            if (helpText2 != null) {
                helpText2.setTextColor(ThemeColors.textColor);
            }
            if (feedbackText != null) {
                feedbackText.setTextColor(ThemeColors.textColor);
            }
            rootView.findViewById(R.id.easy_link_step_btm).setBackgroundColor(ThemeColors.bottomBarColor);

        } else if (AppConfig.isZolo) {

            rootView.setBackgroundColor(ThemeColors.zoloBackground);
            if (helpText1 != null) {
                // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the size without
                // scaling it again.
                helpText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                helpText1.setTextColor(ThemeColors.textColor);
            }

            if (helpText2 != null) {
                helpText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                helpText2.setTextColor(ThemeColors.textColor);
            }

            if (feedbackText != null) {
                feedbackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                feedbackText.setTextColor(ThemeColors.textColor);
            }

            rootView.findViewById(R.id.easy_link_step_btm).setBackgroundColor(ThemeColors.bottomBarColor);

        } else {
            // The default branch leaves the background to the base class's applyTheme.
            applyTheme(rootView);
            if (helpText1 != null) {
                helpText1.setTextColor(ThemeColors.textColor);
            }
            if (helpText2 != null) {
                helpText2.setTextColor(ThemeColors.textColor);
            }
            if (feedbackText != null) {
                feedbackText.setTextColor(ThemeColors.textColor);
            }
        }
        bindNavigationButtons(rootView);
        rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);
        View backButton = rootView.findViewById(R.id.veasy_link_prev);
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
        View nextButton = rootView.findViewById(R.id.veasy_link_next);
        if (nextButton != null) {
            // INVISIBLE rather than GONE keeps the button's space in the bar.
            nextButton.setVisibility(View.INVISIBLE);
        }
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText("HELP");
        return rootView;
    }

    @Override
    public final void onStepBack() {
        if (getActivity() != null) {
            // Pops only one entry, returning to the step that opened help.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onStepNext() {
        super.onStepNext();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
