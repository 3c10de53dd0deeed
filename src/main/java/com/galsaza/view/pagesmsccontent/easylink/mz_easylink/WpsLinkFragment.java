/*
 * Shows the WPS instruction step: a titled screen with top and bottom frame images, one of several
 * mode layouts inside vcontent_box, and Back/Next buttons. The mode branch decides which layout
 * becomes visible, what background the root gets and which animation starts. Next always moves the
 * host LinkDeviceAddActivity to LINK_STEP_DEVICE_CONFIG. Back depends on
 * RuntimeConfig.wpsFirstStep and on whether UpnpDeviceManager already has devices.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import config.RuntimeConfig;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.ActivityStack;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

public final class WpsLinkFragment extends EasyLinkBaseFragment {
    private ImageView topBox = null;
    private ImageView bottomBox = null;
    private View rootView = null;
    private FrameLayout contentBox;
    /**
     * Mode selector fields compared with MODE_A in onCreateView to choose a content layout; this
     * class never reassigns them.
     */
    private int MODE_A = 65;// 65
    private int MODE_B = 66;// 66
    private int MODE_C = 67;
    private int MODE_D = 68;
    private int MODE_E = 69;
    private int MODE_F = 70;
    private int MODE_G = 71;
    private int MODE_H = 72;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is inflated once and cached; the labels, title and images are set again on each
        // call.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_link_wpsgif, null);
        }
        ((Button) this.rootView.findViewById(R.id.veasy_link_prev))
                .setText(getString(R.string.global_back));
        ((Button) this.rootView.findViewById(R.id.veasy_link_next))
                .setText(getString(R.string.global_next));
        ((TextView) this.rootView.findViewById(R.id.vtxt_title))
                .setText(getString(R.string.deviceaddflow_wpstips_001));
        contentBox = (FrameLayout) this.rootView
                .findViewById(R.id.vcontent_box);
        // The frame images come from DrawableLoader by name and are applied only when both the
        // drawable and the view exist.
        topBox = (ImageView) this.rootView.findViewById(R.id.vezlink_wps_topb);
        bottomBox = (ImageView) this.rootView
                .findViewById(R.id.vezlink_wps_btmb);
        if (this.rootView != null) {
            Drawable drawable = DrawableLoader
                    .loadDrawable("icon_vezlink_wps_topb");
            if (drawable != null && topBox != null) {
                topBox.setBackgroundDrawable(drawable);
            }
            drawable = DrawableLoader
                    .loadDrawable("icon_vezlink_wps_btmb");
            if (drawable != null && bottomBox != null) {
                bottomBox.setBackgroundDrawable(drawable);
            }
        }
        // Each branch reveals one content layout inside contentBox and sets the root background.
        // icon_easylink_bg falls back to plain white when it cannot be loaded, while
        // icon_easylink_wps_contentbg is applied as returned.
        if (MODE_A == MODE_A) {
            Drawable drawable = DrawableLoader
                    .loadDrawable("icon_easylink_bg");
            if (drawable != null) {
                this.rootView.setBackgroundDrawable(drawable);
            } else {
                this.rootView.setBackgroundColor(Color.WHITE);
            }

            TextView hinta = (TextView) this.rootView
                    .findViewById(R.id.vezlink_wps_hinta);
            // The looping animation starts only when the hint text exists; boxa's image must be an
            // AnimationDrawable or the cast throws.
            if (hinta != null) {
                View layout = contentBox
                        .findViewById(R.id.vcontent_layout_modeA);
                layout.setVisibility(View.VISIBLE);
                ImageView boxa = (ImageView) layout
                        .findViewById(R.id.vezlink_wps_boxa);
                modeAnimation = (AnimationDrawable) boxa.getDrawable();
                modeAnimation.setOneShot(false);
                modeAnimation.start();
            }
        } else if (MODE_A == MODE_B) {
            // This mode shows its layout first and then sets the background, with the same white
            // fallback.
            contentBox.findViewById(R.id.vcontent_layout_modeB).setVisibility(
                    View.VISIBLE);
            Drawable drawable = DrawableLoader
                    .loadDrawable("icon_easylink_bg");
            if (drawable != null) {
                this.rootView.setBackgroundDrawable(drawable);
            } else {
                this.rootView.setBackgroundColor(Color.WHITE);
            }
        } else if (MODE_A == MODE_C) {
            // Modes C, E and H share one shape: show their layout and apply
            // icon_easylink_wps_contentbg with no null fallback.
            contentBox.findViewById(R.id.vcontent_layout_modeC).setVisibility(
                    View.VISIBLE);
            Drawable drawable = DrawableLoader
                    .loadDrawable("icon_easylink_wps_contentbg");
            this.rootView.setBackgroundDrawable(drawable);
        } else if (MODE_A == MODE_D) {
            contentBox.findViewById(R.id.vcontent_layout_modeD).setVisibility(
                    View.VISIBLE);
            Drawable drawable = DrawableLoader
                    .loadDrawable("icon_easylink_bg");
            if (drawable != null) {
                this.rootView.setBackgroundDrawable(drawable);
            } else {
                this.rootView.setBackgroundColor(Color.WHITE);
            }
        } else if (MODE_A == MODE_E) {
            contentBox.findViewById(R.id.vcontent_layout_modeE).setVisibility(
                    View.VISIBLE);
            Drawable drawable = DrawableLoader
                    .loadDrawable("icon_easylink_wps_contentbg");
            this.rootView.setBackgroundDrawable(drawable);
        } else if (MODE_A == MODE_F) {
            // This mode fills its own logo, a device animation, a divider line and a font loaded
            // from the app's assets.
            View layout = contentBox.findViewById(R.id.vcontent_layout_modeF);
            layout.setVisibility(View.VISIBLE);
            Drawable drawable = DrawableLoader
                    .loadDrawable("global_logo");
            ImageView logo = (ImageView) layout
                    .findViewById(R.id.vezlink_wps_logof);
            logo.setImageDrawable(drawable);
            ImageView box = (ImageView) layout
                    .findViewById(R.id.vezlink_wps_boxf);
            // The loaded drawable is cast to AnimationDrawable before the null check, so a
            // drawable of another type under that name would throw; a null result just skips the
            // animation.
            AnimationDrawable boxd = (AnimationDrawable) DrawableLoader
                    .loadDrawable("anim_device_switch");
            if (boxd != null) {
                box.setBackgroundDrawable(boxd);
                boxd.start();
            }
            ImageView line = (ImageView) layout
                    .findViewById(R.id.vezlink_wps_linef);
            drawable = DrawableLoader.loadDrawable("global_line");
            line.setImageDrawable(drawable);
            TextView hinta = (TextView) layout
                    .findViewById(R.id.vezlink_wps_hintf);
            // Creating the typeface needs an attached activity, because its asset manager is used.
            Typeface font = Typeface.createFromAsset(this.getActivity()
                    .getAssets(), "fonts/Gotham-Book.ttf");
            hinta.setTypeface(font);
        } else if (MODE_A == MODE_G) {
            Drawable drawable = DrawableLoader
                    .loadDrawable("icon_easylink_bg");
            if (drawable != null) {
                this.rootView.setBackgroundDrawable(drawable);
            } else {
                this.rootView.setBackgroundColor(Color.WHITE);
            }
            // The loading animation becomes the box's background and starts only if DrawableLoader
            // returned one.
            View layout = contentBox.findViewById(R.id.vcontent_layout_modeG);
            layout.setVisibility(View.VISIBLE);
            ImageView box = (ImageView) layout
                    .findViewById(R.id.vezlink_wps_boxg);
            AnimationDrawable boxd = (AnimationDrawable) DrawableLoader
                    .loadDrawable("wifi_load_switch");
            if (boxd != null) {
                box.setBackgroundDrawable(boxd);
                boxd.start();
            }
        } else if (MODE_A == MODE_H) {
            contentBox.findViewById(R.id.vcontent_layout_modeH).setVisibility(
                    View.VISIBLE);
            Drawable drawable = DrawableLoader
                    .loadDrawable("icon_easylink_wps_contentbg");
            this.rootView.setBackgroundDrawable(drawable);
        }

        // The title is made visible after navigation is bound, whatever visibility the layout
        // gives it.
        this.bindNavigationButtons(this.rootView);
        this.rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);
        return this.rootView;
    }

    /**
     * Holds the mode A frame animation after it has been started.
     */
    private AnimationDrawable modeAnimation;

    /**
     * Without wpsFirstStep, Back returns to password input. With it, Back removes this
     * activity if devices are already known, or else returns to device search.
     */
    @Override
    public void onStepBack() {
        super.onStepBack();

        // Both showStep calls here pass false as a second argument, unlike the one-argument call
        // in onStepNext.
        if (!RuntimeConfig.wpsFirstStep) {
            ((LinkDeviceAddActivity) (getActivity()))
                    .showStep(LinkStep.LINK_INPUT_PWD, false);
        } else {
            // With devices known, the host activity is removed from ActivityStack instead of
            // changing step.
            if (UpnpDeviceManager.getInstance().hasDevices()) {
                ActivityStack.getInstance().removeActivity(getActivity());
            } else {
                ((LinkDeviceAddActivity) (getActivity()))
                        .showStep(LinkStep.LINK_DEVICES_SEARCH, false);
            }
        }
    }

    /**
     * Casts the host activity without a null check, so this must run while the fragment is
     * attached to a LinkDeviceAddActivity.
     */
    @Override
    public void onStepNext() {
        super.onStepNext();
        ((LinkDeviceAddActivity) (getActivity()))
                .showStep(LinkStep.LINK_STEP_DEVICE_CONFIG);
    }
}
