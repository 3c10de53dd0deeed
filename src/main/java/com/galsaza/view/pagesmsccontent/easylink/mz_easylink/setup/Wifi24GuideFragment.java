/*
 * Shows the set-up step that asks the user to confirm the phone is on 2.4 GHz Wi-Fi rather than 5
 * GHz. The view uses skinned text and image where they exist and keeps only the back control
 * visible in the step bar. It hands the main next button to NextStepClickListener and themes that
 * button in one of two ways. Going back leads to a compatible-speaker screen, an activity step, or
 * closing the activity, depending on runtime flags.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.skin.SkinResources;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;
import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

public final class Wifi24GuideFragment extends EasyLinkBaseFragment {
    /**
     * Read from the application when the fragment is constructed; used for the button background
     * in the default theme branch.
     */
    Resources resources = WAApplication.instance.getResources();
    private View rootView = null;

    TextView titleText;
    TextView subtitleText;
    ImageView imageView;
    private Button nextButton = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across calls, so a recreated view reuses it, and all lookups
        // and listeners below are applied again to the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_link_2p4g, null);
        }

        nextButton = (Button) rootView.findViewById(R.id.vnext);

        titleText = (TextView) rootView.findViewById(R.id.vtxt1);
        // A null skin string keeps the layout's own text, and a null skin drawable keeps the
        // layout's image.
        String title = SkinResources.getString("make_sure_your_phone_is_connected_to_2.4g_wifi_not_5g");
        titleText.setText(title == null ? titleText.getText() : title);
        subtitleText = (TextView) rootView.findViewById(R.id.vtxt2);
        String subtitle = SkinResources.getString("not_sure_what_youre_currently_using");
        subtitleText.setText(subtitle == null ? subtitleText.getText() : subtitle);
        imageView = (ImageView) rootView.findViewById(R.id.vimg);

        Drawable drawable = SkinResources.getDrawable("deviceaddflow_001");
        if (drawable != null) {
            imageView.setBackgroundDrawable(drawable);
        }

        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.deviceaddflow_search_001).toUpperCase());

        View button = rootView.findViewById(R.id.veasy_link_next);
        if (button != null) {
            button.setVisibility(View.INVISIBLE);
        }

        button = rootView.findViewById(R.id.veasy_link_prev);
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }

        rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);

        bindNavigationButtons(rootView);

        nextButton.setOnClickListener(new NextStepClickListener(this));

        // The custom theme tints the button with its themed colours. Otherwise the shared theme is
        // applied to the root, and the button gets the standard tint and text colour. In both
        // branches the tinted background is installed only when the source drawable and the button
        // exist.
        if (AppConfig.useCustomTheme) {
            this.rootView.setBackgroundColor(ThemeColors.backgroundColor);
            if (titleText != null)
                this.titleText.setTextColor(ThemeColors.textColor);

            View bottomBar = this.rootView.findViewById(R.id.easy_link_step_btm);
            if (bottomBar != null) {
                bottomBar.setBackgroundColor(ThemeColors.guideBottomBarColor);
            }

            Drawable themedBackground = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
            Drawable tintedDrawable = DrawableUtils.wrap(themedBackground);
            DrawableCompat.setTintList(tintedDrawable, DrawableUtils.createColorStateList(ThemeColors.themedButtonColor, ThemeColors.themedButtonAccentColor));

            if (themedBackground != null && nextButton != null) {
                nextButton.setBackground(tintedDrawable);
            }
        } else {
            applyTheme(this.rootView);

            Drawable background = this.resources.getDrawable(R.drawable.btn_background);
            Drawable tintedDrawable = DrawableUtils.wrap(background);
            ColorStateList colors = DrawableUtils.createColorStateList(ThemeColors.buttonColor, ThemeColors.buttonAccentColor);
            // No colour list means no tint, so the wrapped drawable keeps its own colours.
            if (colors != null) {
                DrawableCompat.setTintList(tintedDrawable, colors);
            }

            if (background != null && nextButton != null) {
                nextButton.setBackground(tintedDrawable);
                nextButton.setTextColor(ThemeColors.buttonTextColor);
            }

            if (this.titleText != null)
                this.titleText.setTextColor(ThemeColors.textColor);
        }

        return rootView;
    }

    @Override
    public final void onStepBack() {
        super.onStepBack();

        // Back navigation depends on flags. With showSpeakerCompatible, a finished set-up opens
        // the compatible-speaker fragment and an unfinished one shows that step. Without it,
        // arriving from the link loader returns to the device-search step, and otherwise the
        // activity finishes.
        if (RuntimeConfig.showSpeakerCompatible) {
            if (((LinkDeviceAddActivity) getActivity()).isSetupDone()) {
                LinkCompatibleSpeakerFragment fragment = new LinkCompatibleSpeakerFragment();
                ((LinkDeviceAddActivity) getActivity()).showFragment(fragment, true);
            } else {
                LinkStep step = LinkStep.LINK_SPEAKER_COMPATIBLE;
                ((LinkDeviceAddActivity) getActivity()).showStep(step);
            }
        } else {
            if (LinkDeviceAddActivity.fromLinkLoader) {
                LinkStep nextStep = LinkStep.LINK_DEVICES_SEARCH;
                ((LinkDeviceAddActivity) getActivity()).showStep(nextStep);
            } else {
                getActivity().finish();
            }
        }
    }
}
