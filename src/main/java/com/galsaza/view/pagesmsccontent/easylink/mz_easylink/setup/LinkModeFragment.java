/*
 * Builds the setup-mode page of the device-add flow, which shows a looping WPS tip animation and a
 * next button. onCreateView picks a content layout by comparing modeA against the mode constants
 * and loads skin drawables through DrawableLoader. It then styles the page from ThemeColors along
 * one of three paths: themed, compact or default. The next button's listener calls onStepNext,
 * which stops any animation the fragment started itself before moving on to device configuration
 * or, in compact mode, device settings.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.animation.WpsAnimation;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

public final class LinkModeFragment extends EasyLinkBaseFragment {
    /**
     * The constants 65 to 72 tag the eight layout variants A to H; onCreateView compares modeA
     * against each one to choose which content layout to make visible.
     */
    private int modeA = 65;
    private int modeB = 66;
    private int modeC = 67;
    private int modeD = 68;
    private int modeE = 69;
    private int modeF = 70;
    private int modeG = 71;
    private int modeH = 72;
    /**
     * Both fields are package-visible. nextButton holds the R.id.next button, which is a different
     * view from the veasy_link_next button hidden below.
     */
    TextView hintText;
    Button nextButton;
    private FrameLayout contentBox;
    private ImageView topBgImage = null;
    private ImageView bottomBgImage = null;
    private ImageView tipImage;
    /**
     * Holds the fallback tip animation only when this fragment started it, so onStepNext knows
     * what to stop. The speaker-specific animation from WpsAnimation is never stored here.
     */
    private AnimationDrawable modeAnimation;

    /**
     * Kept across onCreateView calls, so the layout is inflated once and reused after that.
     */
    private View rootView = null;

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_link_wpsgif_new, null);
        }

        hintText = (TextView) rootView.findViewById(R.id.vezlink_wps_hinta);
        nextButton = (Button) rootView.findViewById(R.id.next);

        // The continue label set here is cleared again in the mode-A branch, which also makes that
        // button invisible.
        final String continueText = getString(R.string.global_continue);
        ((Button) rootView.findViewById(R.id.veasy_link_next)).setText(continueText);
        final String titleText = getString(R.string.deviceaddflow_setup_mode);
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(titleText);

        contentBox = (FrameLayout) rootView.findViewById(R.id.vcontent_box);
        topBgImage = ((ImageView) rootView.findViewById(R.id.vezlink_wps_topb));
        bottomBgImage = ((ImageView) rootView.findViewById(R.id.vezlink_wps_btmb));
        tipImage = ((ImageView) rootView.findViewById(R.id.tip1));

        // Skin drawables replace the top and bottom backgrounds only when the skin supplies them;
        // otherwise the layout's own images stay in place.
        if(rootView != null)
        {
            Drawable draw = DrawableLoader.loadDrawable("icon_vezlink_wps_topb");
            if(draw != null && topBgImage != null)
            {
                topBgImage.setBackgroundDrawable(draw);
            }

            Drawable draw2 = DrawableLoader.loadDrawable("icon_vezlink_wps_btmb");
            if(draw2 != null && bottomBgImage != null)
            {
                bottomBgImage.setBackgroundDrawable(draw2);
            }
        }

        // Mode A shows the WPS tip layout. Its own continue button is hidden and emptied, and the
        // R.id.next button drives onStepNext instead. All of this runs only when hintText was
        // found in the layout.
        if (modeA == modeA) {
            if (hintText != null) {
                final View contentLayoutModeA = contentBox.findViewById(R.id.vcontent_layout_modeA);
                contentLayoutModeA.setVisibility(View.VISIBLE);

                final View nextButton = rootView.findViewById(R.id.veasy_link_next);
                if (nextButton != null)
                    nextButton.setVisibility(View.INVISIBLE);

                ((Button) rootView.findViewById(R.id.veasy_link_next)).setText("");
                rootView.findViewById(R.id.next).setOnClickListener(new LinkModeNextClickListener(this));
                // Prefer the selected speaker's WPS animation when one is available
                boolean speakerAnimationShown = false;
                // The speaker-specific animation is used only when WPS is enabled and the activity
                // reports that setup is done. A non-empty tip text from WpsAnimation replaces the
                // hint. The animation counts as shown only when frames were actually loaded.
                if (RuntimeConfig.isWpsEnabled && ((LinkDeviceAddActivity)getActivity()).isSetupDone())
                {
                    String txt = WpsAnimation.getTipText();
                    if(TextUtils.isEmpty(txt) == false)
                    {
                        hintText.setText(txt);
                    }

                    AnimationDrawable anim = WpsAnimation.getFrames();
                    ImageView iv = (ImageView)contentLayoutModeA.findViewById(R.id.vezlink_wps_boxa);
                    if(anim != null)
                    {
                        iv.setImageDrawable(anim);

                        // Set to loop and started at once. If the tip text was empty, the layout's
                        // hint stays while the frames still play.
                        anim.setOneShot(false);
                        anim.start();
                        speakerAnimationShown = true;
                    }
                }

                // Fallback: the image's layout drawable is cast to AnimationDrawable and looped.
                // With a Wi-Fi link, it is animated only when theming is on and currentStep is 0.
                // At any other step a single themed drawable is shown instead, and with theming
                // off the image is left untouched.
                if (!speakerAnimationShown) {
                    ImageView iv = (ImageView)contentLayoutModeA.findViewById(R.id.vezlink_wps_boxa);
                    if(LinkDeviceAddActivity.hasWifiLink)
                    {
                        if(AppConfig.isThemeEnabled == true)
                        {
                            if(LinkDeviceAddActivity.currentStep != 0)
                            {
                                iv.setImageDrawable(DrawableLoader.loadDrawable("deviceaddflow_wpstips_second_001"));
                            } else {
                                modeAnimation = (AnimationDrawable)iv.getDrawable();

                                modeAnimation.setOneShot(false);
                                modeAnimation.start();
                            }
                        }
                    } else {
                        // Without a Wi-Fi link, the layout animation always starts, whatever the
                        // theme setting.
                        modeAnimation = (AnimationDrawable)iv.getDrawable();

                        modeAnimation.setOneShot(false);
                        modeAnimation.start();
                    }
                }
            }
        } else if (modeA == modeB) {
            // Modes B, D and G use the skin's easylink background and fall back to plain white
            // when the skin has none. Modes C, E and H set the content background directly, which
            // clears the background when the skin has none.
            contentBox.findViewById(R.id.vcontent_layout_modeB).setVisibility(View.VISIBLE);
            Drawable draw = DrawableLoader.loadDrawable("icon_easylink_bg");

            if (draw == null) {
                rootView.setBackgroundColor(Color.WHITE);
            } else {
                rootView.setBackgroundDrawable(draw);
            }
        } else if (modeA == modeC) {
            contentBox.findViewById(R.id.vcontent_layout_modeC).setVisibility(View.VISIBLE);

            Drawable topImgD = DrawableLoader.loadDrawable("icon_easylink_wps_contentbg");
            rootView.setBackgroundDrawable(topImgD);
        } else if (modeA == modeD) {
            contentBox.findViewById(R.id.vcontent_layout_modeD).setVisibility(View.VISIBLE);

            Drawable draw = DrawableLoader.loadDrawable("icon_easylink_bg");
            if (draw == null) {
                rootView.setBackgroundColor(Color.WHITE);
            } else {
                rootView.setBackgroundDrawable(draw);
            }
        } else if (modeA == modeE) {
            contentBox.findViewById(R.id.vcontent_layout_modeE).setVisibility(View.VISIBLE);

            Drawable topImgD = DrawableLoader.loadDrawable(
                    "icon_easylink_wps_contentbg");
            rootView.setBackgroundDrawable(topImgD);
        } else if (modeA == modeF) {
            // Mode F fills in the logo, divider and hint font, and starts the anim_device_switch
            // animation only when the skin provides it.
            final View modeF = contentBox.findViewById(R.id.vcontent_layout_modeF);
            modeF.setVisibility(View.VISIBLE);

            Drawable logof = DrawableLoader.loadDrawable("global_logo");
            ((ImageView) modeF.findViewById(R.id.vezlink_wps_logof)).setImageDrawable(logof);

            ImageView boxf = ((ImageView) modeF.findViewById(R.id.vezlink_wps_boxf));

            AnimationDrawable topImgF = (AnimationDrawable) DrawableLoader.loadDrawable("anim_device_switch");
            if (topImgF != null) {
                boxf.setBackgroundDrawable(topImgF);
                // 启动动画
                topImgF.start();
            }

            Drawable linef = DrawableLoader.loadDrawable("global_line");
            ((ImageView) modeF.findViewById(R.id.vezlink_wps_linef)).setImageDrawable(linef);

            // The font is loaded from the app's assets each time the view is created.
            Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Gotham-Book.ttf");
            TextView fText = (TextView) modeF.findViewById(R.id.vezlink_wps_hintf);
            fText.setTypeface(face);
        } else if (modeA == modeG) {
            Drawable draw = DrawableLoader.loadDrawable("icon_easylink_bg");
            if (draw == null) {
                rootView.setBackgroundColor(Color.WHITE);
            } else {
                rootView.setBackgroundDrawable(draw);
            }

            // Mode G starts the wifi_load_switch animation when the skin provides it. Neither this
            // animation nor the mode F one is stored in modeAnimation.
            final View modeG = contentBox
                    .findViewById(R.id.vcontent_layout_modeG);
            modeG.setVisibility(View.VISIBLE);

            ImageView boxg = ((ImageView) modeG
                    .findViewById(R.id.vezlink_wps_boxg));
            AnimationDrawable topImgG = (AnimationDrawable) DrawableLoader
                    .loadDrawable("wifi_load_switch");
            if (topImgG != null) {
                boxg.setBackgroundDrawable(topImgG);
                // 启动动画
                topImgG.start();
            }
        } else if (modeA == modeH) {
            contentBox.findViewById(R.id.vcontent_layout_modeH).setVisibility(View.VISIBLE);

            Drawable topImgH = DrawableLoader.loadDrawable("icon_easylink_wps_contentbg");
            rootView.setBackgroundDrawable(topImgH);
        }

        // Themed path: the page and bottom bar colors come from ThemeColors. The hint text is
        // replaced by the second WPS tip string, overwriting any tip text set above, and the next
        // button's background is tinted with the primary tint colors.
        if(AppConfig.isThemeEnabled == true)
        {
            rootView.setBackgroundColor(ThemeColors.pageColor);

            if(hintText != null)
            {
                String s = WAApplication.instance.getResources().getString(R.string.deviceaddflow_wpstips_002);
                hintText.setText(s);
                hintText.setTextColor(ThemeColors.textColor);
            }

            Drawable d = DrawableUtils.toMutableDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
            ColorStateList cl = DrawableUtils.createColorStateList(ThemeColors.primaryTintStart, ThemeColors.primaryTintEnd);
            DrawableCompat.setTintList(d, cl);
            nextButton.setBackground(d);

            View view = rootView.findViewById(R.id.easy_link_step_btm);
            view.setBackgroundColor(ThemeColors.bottomBarColor);
        } else {
            // Default path: the base theme is applied first, then the next button, title and hint
            // are recolored. The button tint is applied only when a color state list was built.
            applyTheme(rootView);

            {
                Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);

                Drawable wrappedDrawable = DrawableUtils.toMutableDrawable(drawable);
                ColorStateList stateList = DrawableUtils.createColorStateList(ThemeColors.buttonTintStart, ThemeColors.buttonTintEnd);
                if(stateList != null)
                {
                    DrawableCompat.setTintList(wrappedDrawable, stateList);
                }
                if(drawable != null && nextButton != null)
                {
                    nextButton.setBackground(wrappedDrawable);
                    nextButton.setTextColor(ThemeColors.buttonTextColor);
                }
            }

            {
                TextView tv = (TextView)rootView.findViewById(R.id.vezlink_wps_hinttitle);
                if(tv != null)
                {
                    tv.setTextColor(ThemeColors.textColor);
                }

                if(hintText != null)
                {
                    hintText.setTextColor(ThemeColors.hintColor);
                }
            }

            // Compact mode enlarges the next button and hint text, swaps in the compact continue
            // label, hides the tip image, and pads the hint at its sides and top.
            if(AppConfig.isCompactMode)
            {
                if(nextButton != null) {
                    nextButton.setText(getResources().getString(R.string.newui170516_continue));
                    nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                }
                tipImage.setVisibility(View.GONE);
                if(hintText != null)
                {
                    hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                    hintText.setTextColor(ThemeColors.textColor);
                    hintText.setPadding(getResources().getDimensionPixelSize(R.dimen.px20), getResources().getDimensionPixelSize(R.dimen.px10), getResources().getDimensionPixelSize(R.dimen.px20), 0);
                }
            }
        }
        // Navigation buttons are bound only after all styling is done, and the title is made
        // visible whatever mode or path ran.
        bindNavigationButtons(rootView);
        TextView  tv = (TextView) rootView.findViewById(R.id.vtxt_title);
        tv.setVisibility(View.VISIBLE);

        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * In compact mode, back pops the fragment stack. Otherwise, without wpsFirstStep it
     * returns to password entry. With it, the activity is handed to ActivityStack for removal if
     * devices are known, and device search is shown if not.
     */
    @Override
    public final void onStepBack() {
        super.onStepBack();

        if (AppConfig.isCompactMode)
        {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
        else
        {
            if (!RuntimeConfig.wpsFirstStep)
            {
                ((LinkDeviceAddActivity)getActivity()).showStep(LinkStep.LINK_INPUT_PWD, false);
            } else {
                if(UpnpDeviceManager.getInstance().hasDevices()) {
                    ActivityStack.getInstance().removeActivity(getActivity());
                } else {
                    ((LinkDeviceAddActivity)getActivity()).showStep(LinkStep.LINK_DEVICES_SEARCH, false);
                }
            }
        }
    }

    @Override
    public final void onStepNext() {
        super.onStepNext();
        // Only the fallback animation started in onCreateView is stopped and released here, before
        // a garbage collection is requested. Animations started from WpsAnimation or in modes F
        // and G are not stopped here.
        if(modeAnimation != null) {
            modeAnimation.stop();
            modeAnimation = null;

            System.gc();
        }

        // Compact mode continues to LINK_DEVICES_SETTING; otherwise the flow goes to
        // LINK_STEP_DEVICE_CONFIG.
        if (AppConfig.isCompactMode)
        {
            ((LinkDeviceAddActivity) getActivity()).showStep(LinkStep.LINK_DEVICES_SETTING);
        } else {
            ((LinkDeviceAddActivity) getActivity()).showStep(LinkStep.LINK_STEP_DEVICE_CONFIG);
        }
    }
}
