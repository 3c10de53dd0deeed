/*
 * Builds the setup-mode instruction screen shown before the BLE device list and moves the flow on
 * from it. onCreateView inflates the layout once, applies skin drawables loaded by name, and fills
 * in one content variant chosen by layoutMode. In the modeA variant, forward navigation goes from
 * the R.id.next view through SetupNextClickListener to onStepNext. onStepNext stops the looping
 * setup animation and shows a new BleListFragment. onStepBack pops the back stack, shows the
 * drop-mode step or closes the activity, depending on LinkDeviceAddActivity.fromLinkLoader and
 * zoloMode.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;
import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

/*
 * Shows the setup-mode instructions before the BLE device list.
 */
public final class WpsSetupFragment extends EasyLinkBaseFragment {
    /**
     * Kept across onCreateView calls, so the layout is inflated only once per fragment instance
     * and later calls reuse the same view tree.
     */
    private View rootView = null;
    private FrameLayout contentBox;

    private ImageView topImage = null;
    private ImageView bottomImage = null;
    /**
     * Set only when the modeA box animation is started; onStepNext stops it and clears the field.
     */
    private AnimationDrawable wpsAnimation;


    /**
     * Layout variants; only modeA is selected
     */
    private int modeA = 0x41;
    /**
     * Each value is compared with == against layoutMode in onCreateView and selects one
     * vcontent_layout_mode child of contentBox. If two values were equal, the earlier branch would
     * always win.
     */
    private int modeB = 0x42;
    private int modeC = 0x43;
    private int modeD = 0x44;
    private int modeE = 0x45;
    private int modeF = 0x46;
    private int modeG = 0x47;
    private int modeH = 0x48;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_ble_wps, null);
        }
        ((Button) rootView.findViewById(R.id.veasy_link_next)).setText(getString(R.string.global_continue));
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.deviceaddflow_setup_mode));

        // contentBox holds the layout variants, and each branch below makes its own child visible.
        contentBox = (FrameLayout) rootView.findViewById(R.id.vcontent_box);

        topImage = (ImageView) rootView.findViewById(R.id.vezlink_wps_topb);
        bottomImage = (ImageView) rootView.findViewById(R.id.vezlink_wps_btmb);

        if (this.rootView != null) {
            // Each skin drawable is applied only when the loader returns one and the target image
            // view exists.
            Drawable icon_wps_top = DrawableLoader.loadDrawable("icon_vezlink_wps_topb");
            if (icon_wps_top != null && topImage != null) {
                topImage.setBackgroundDrawable(icon_wps_top);
            }
            Drawable icon_wps_btm = DrawableLoader.loadDrawable("icon_vezlink_wps_btmb");
            if (icon_wps_btm != null && bottomImage != null) {
                bottomImage.setBackgroundDrawable(icon_wps_btm);
            }
        }

        // Layout Process Based on Layout Program
        int layoutMode = this.modeA;
        if (layoutMode == this.modeA) {
            // The whole modeA setup, including the next listener, depends on the hint view being
            // present in the layout.
            TextView txt = (TextView) rootView.findViewById(R.id.vezlink_wps_hinta);
            if (txt != null) {
                View contentLayout = contentBox.findViewById(R.id.vcontent_layout_modeA);
                contentLayout.setVisibility(View.VISIBLE);
                ImageView boxImg = (ImageView) contentLayout.findViewById(R.id.vezlink_wps_boxa);
                // The box image's drawable is cast to AnimationDrawable, so the layout must give
                // it one. setOneShot(false) makes it loop until onStepNext stops it, and it is
                // started only when hasWifiLink is false.
                if (LinkDeviceAddActivity.hasWifiLink == false) {
                    wpsAnimation = (AnimationDrawable) boxImg.getDrawable();
                    wpsAnimation.setOneShot(false);
                    wpsAnimation.start();
                }
                if (AppConfig.zoloMode) {
                    ((Button) rootView.findViewById(R.id.veasy_link_next)).setText("");

                    // In zoloMode the shared step button loses its label, and the screen, bottom
                    // bar and hint take their colors from ThemeColors.
                    rootView.setBackgroundColor(ThemeColors.background);
                    rootView.findViewById(R.id.easy_link_step_btm).setBackgroundColor(ThemeColors.stepBottomBackground);
                    txt.setTextColor(ThemeColors.hintTextColor);


                    // In this layout tip1 is an ImageView, unlike the TextView with the same id on
                    // the failure screen.
                    ImageView tip1 = (ImageView) rootView.findViewById(R.id.tip1);
                    if (tip1 != null) {
                        tip1.setImageResource(R.drawable.deviceaddflow_passwordinput_001_an);
                    }
                    Button nextButton = (Button) rootView.findViewById(R.id.next);
                    Drawable sel0 = getResources().getDrawable(R.drawable.btn_background);
                    // The next button gets a wrapped background with a normal/pressed tint list.
                    // Without a list it stays untinted, and it is applied only when the resource
                    // loaded and R.id.next exists.
                    Drawable sdw = DrawableUtils.wrapDrawable(sel0);
                    ColorStateList scl = DrawableUtils.createTintList(ThemeColors.buttonColorNormal, ThemeColors.buttonColorPressed);
                    if (scl != null) {
                        DrawableCompat.setTintList(sdw, scl);
                    }
                    if (sel0 != null && nextButton != null) {
                        nextButton.setBackground(sdw);
                        nextButton.setTextColor(ThemeColors.buttonTextColor);
                    }
                }
                // The shared step button is hidden and R.id.next takes over forward navigation.
                // R.id.next is used without a null check here, so the layout must contain it.
                rootView.findViewById(R.id.veasy_link_next).setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.next).setOnClickListener(new SetupNextClickListener(this));
            }
        } else if (layoutMode == this.modeB) {
            contentBox.findViewById(R.id.vcontent_layout_modeB).setVisibility(View.VISIBLE);
            // Modes B, D and G use the skinned background when it loads and fall back to plain
            // white otherwise.
            Drawable icon_bg_wifi = DrawableLoader.loadDrawable("icon_easylink_bg");
            if (icon_bg_wifi == null)
                rootView.setBackgroundColor(Color.WHITE);
            else
                rootView.setBackgroundDrawable(icon_bg_wifi);
        }
        // Mode C
        else if (layoutMode == this.modeC) {
            contentBox.findViewById(R.id.vcontent_layout_modeC).setVisibility(View.VISIBLE);
            // Modes C, E and H set the skinned content background as loaded, with no fallback, so
            // a null result clears the root background.
            Drawable icon_bg_wps = DrawableLoader.loadDrawable("icon_easylink_wps_contentbg");
            rootView.setBackgroundDrawable(icon_bg_wps);
        }
        // Mode D
        else if (layoutMode == this.modeD) {
            contentBox.findViewById(R.id.vcontent_layout_modeD).setVisibility(View.VISIBLE);
            Drawable icon_bg_wifi = DrawableLoader.loadDrawable("icon_easylink_bg");
            if (icon_bg_wifi == null)
                rootView.setBackgroundColor(Color.WHITE);
            else
                rootView.setBackgroundDrawable(icon_bg_wifi);
        }
        // Mode E
        else if (layoutMode == this.modeE) {
            contentBox.findViewById(R.id.vcontent_layout_modeE).setVisibility(View.VISIBLE);
            Drawable icon_bg_wps = DrawableLoader.loadDrawable("icon_easylink_wps_contentbg");
            rootView.setBackgroundDrawable(icon_bg_wps);
        }
        // Mode F
        else if (layoutMode == this.modeF) {
            View contentLayout = contentBox.findViewById(R.id.vcontent_layout_modeF);
            contentLayout.setVisibility(View.VISIBLE);
            // Mode F fills the logo, switch animation and divider from skin drawables looked up by
            // name. The animation starts only when it loads, and the hint text gets a typeface
            // read from the app's assets.
            Drawable logof = DrawableLoader.loadDrawable("global_logo");
            (((ImageView) contentLayout.findViewById(R.id.vezlink_wps_logof))).setImageDrawable(logof);

            ImageView switchImgf = ((ImageView) contentLayout.findViewById(R.id.vezlink_wps_boxf));
            AnimationDrawable wpsAniDwf = (AnimationDrawable) DrawableLoader.loadDrawable("anim_device_switch");
            if (wpsAniDwf != null) {
                switchImgf.setBackgroundDrawable(wpsAniDwf);
                wpsAniDwf.start();
            }

            Drawable linef = DrawableLoader.loadDrawable("global_line");
            (((ImageView) contentLayout.findViewById(R.id.vezlink_wps_linef))).setImageDrawable(linef);

            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Gotham-Book.ttf");
            ((TextView) contentLayout.findViewById(R.id.vezlink_wps_hintf)).setTypeface(tf);

        }
        // Mode G
        else if (layoutMode == this.modeG) {
            Drawable icon_bg_wifi = DrawableLoader.loadDrawable("icon_easylink_bg");
            if (icon_bg_wifi == null)
                rootView.setBackgroundColor(Color.WHITE);
            else
                rootView.setBackgroundDrawable(icon_bg_wifi);
            View contentLayout = contentBox.findViewById(R.id.vcontent_layout_modeG);
            contentLayout.setVisibility(View.VISIBLE);
            ImageView switchImg = ((ImageView) contentLayout.findViewById(R.id.vezlink_wps_boxg));
            // Mode G starts its switch animation only when the drawable loads, setting it as the
            // image view's background.
            AnimationDrawable wpsAniDw = (AnimationDrawable) DrawableLoader.loadDrawable("wifi_load_switch");
            if (wpsAniDw != null) {
                switchImg.setBackgroundDrawable(wpsAniDw);
                wpsAniDw.start();
            }
        }
        // Mode H
        else if (layoutMode == this.modeH) {
            contentBox.findViewById(R.id.vcontent_layout_modeH).setVisibility(View.VISIBLE);
            Drawable icon_bg_wps = DrawableLoader.loadDrawable("icon_easylink_wps_contentbg");
            rootView.setBackgroundDrawable(icon_bg_wps);
        }
        bindNavigationButtons(rootView);

        rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);

        return rootView;
    }

    /**
     * When the flow came from the link loader, one back-stack entry is popped. Otherwise zoloMode
     * shows the drop-mode step, passing false as the second argument, and any other case closes
     * the activity.
     */
    @Override
    public void onStepBack() {
        super.onStepBack();
        if (LinkDeviceAddActivity.fromLinkLoader) {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } else {
            if (AppConfig.zoloMode) {
                if (getActivity() != null) {
                    ((LinkDeviceAddActivity) getActivity()).showStep(LinkStep.LINK_DEVICE_DROP_MODE, false);
                }
            } else {
                this.getActivity().finish();
            }
        }
    }

    /**
     * The looping animation is stopped and its reference dropped before leaving, so a repeated
     * call skips this block; System.gc() only requests a collection. A new BleListFragment is then
     * shown with the same true flag that SetupResultHandler passes for its result screens.
     */
    @Override
    public void onStepNext() {
        super.onStepNext();
        if (wpsAnimation != null) {
            wpsAnimation.stop();
            wpsAnimation = null;
            System.gc();
        }
        BleListFragment bleListFragment = new BleListFragment();
        ((LinkDeviceAddActivity) getActivity()).showFragment(bleListFragment, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
