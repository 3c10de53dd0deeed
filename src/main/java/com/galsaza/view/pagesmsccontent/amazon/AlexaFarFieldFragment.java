/*
 * Builds a far-field setup screen for one device, with a device name label, a continue button, an
 * optional settings button, a tappable "learn more" line and an illustration. onCreate caches
 * Resources, and onCreateView inflates the layout once and then runs setupViews, setupListeners
 * and applyTheme in that order on every call. applyTheme picks the illustration in priority order:
 * a bundled GIF named alexa_anim_far, a speaker image on compact or large layouts, a per-model
 * speaker layout, or a looping finger-tap animation. That animation is driven by the listener
 * classes through this fragment's package-visible fields. The two static helpers launch the
 * com.amazon.dee.app package or its store page for AlexaLinkSpan.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.HtmlUtils;
import com.galsaza.view.GifView;
import com.galsaza.view.alarm.util.StringUtils;

import config.AppConfig;
import config.ProductConfig;
import config.ThemeColors;

public final class AlexaFarFieldFragment extends AlexaHeaderFragment {
    private TextView deviceNameView;
    private TextView hintView = null;
    private TextView learnMoreView = null;
    private View rootView = null;
    private Resources resources = null;
    Button continueButton;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs it;
     * FingerForwardAnimListener schedules ImageSwapTask through it.
     */
    Handler handler = new Handler();
    AlexaDeviceState deviceInfo = null;
    /**
     * Read by AlexaOptionClickListener: true makes the continue button finish the host activity,
     * false makes it switch the host pager to tab 2.
     */
    private boolean standalone = false;
    Animation fingerForwardAnim = null;
    Animation fingerBackAnim = null;
    Animation fadeAnim = null;
    /**
     * Chooses which far-image drawable loads next, blue when true and red when false; it flips
     * only after a drawable actually loads, so the two colors alternate.
     */
    boolean useBlueImage = true;
    ImageView farImage = null;
    ImageView fadeImage = null;
    ImageView fingerImage = null;
    /**
     * Set to true once the default finger-tap animation is built; ImageSwapTask then sets the far
     * image as the view's source instead of as its background.
     */
    boolean imageSwapped = false;
    Button settingButton;
    /**
     * These listeners read and restart this fragment's animations and images, so the animation
     * fields must be filled in applyTheme before the loop starts.
     */
    private Animation.AnimationListener fingerForwardListener = new FingerForwardAnimListener(this);
    private Animation.AnimationListener fingerBackListener = new FingerBackAnimListener(this);
    private Animation.AnimationListener fadeListener = new FadeAnimListener(this);
    /**
     * Shared by the continue and settings buttons, which it tells apart by comparing the clicked
     * view.
     */
    View.OnClickListener clickListener = new AlexaOptionClickListener(this);

    public AlexaFarFieldFragment() {
    }

    public final void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    public final boolean isStandalone() {
        return this.standalone;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because setupViews reads it; onCreate runs before onCreateView, so it is set
        // by the time the views are built.
        this.resources = WAApplication.instance.getResources();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only on the first call and reused after that, while the lookups
        // and theming below run again on each call; with a null parent the root gets no layout
        // params from container.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_amazon_alexa_option_far_field, null);
        }
        // setupListeners and applyTheme both use the views looked up here, so this call must come
        // first.
        setupViews();
        setupListeners();
        applyTheme();
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void setupViews() {
        this.continueButton = (Button) this.rootView.findViewById(R.id.vbtn1);
        this.deviceNameView = (TextView) this.rootView.findViewById(R.id.device_name);
        this.learnMoreView = (TextView) this.rootView.findViewById(R.id.tv_learnMore);
        this.hintView = (TextView) this.rootView.findViewById(R.id.vtxt1);
        this.settingButton = (Button) this.rootView.findViewById(R.id.alexa_setting);
        this.farImage = (ImageView) this.rootView.findViewById(R.id.vimg1);
        this.fadeImage = (ImageView) this.rootView.findViewById(R.id.vimg3);
        this.fingerImage = (ImageView) this.rootView.findViewById(R.id.vimg2);
        // String.format fills the Continue_to_App pattern with the app_title string.
        ViewUtils.setText(this.continueButton, String.format(this.resources.getString(R.string.Continue_to_App), new Object[]{this.resources.getString(R.string.app_title)}));
        // Falls back to device.ssid when the name is empty. Nothing is shown when deviceInfo or its
        // device is null.
        if (!(this.deviceInfo == null || this.deviceInfo.device == null)) {
            String devName = this.deviceInfo.device.name;
            if (StringUtils.isEmpty(devName)) {
                devName = this.deviceInfo.device.ssid;
            }
            if (this.deviceNameView != null) {
                ViewUtils.setText(this.deviceNameView, devName);
            }
        }
        style(this.rootView);
        if (this.learnMoreView != null) {
            Spanned str;
            // The same color is used for the link span below, so the link matches this choice: the
            // accent color normally, or the secondary text color on a large layout.
            int accentColor = ThemeColors.accentColor;
            if (AppConfig.isLargeLayout) {
                accentColor = ThemeColors.textSecondary;
            }
            String accentColorString = HtmlUtils.formatTrimmed(accentColor);
            boolean isAmazonInstalled;
            // The app counts as installed when the package manager returns a launch intent for
            // that package; this flag only picks "open the" or "download the" wording.
            if (WAApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app") != null) {
                isAmazonInstalled = true;
            } else {
                isAmazonInstalled = false;
            }
            if (isAmazonInstalled) {
                str = Html.fromHtml(String.format("%s %s", new Object[]{this.resources.getString(R.string.To_learn_more_and_access_additional_features) + " " + this.resources.getString(R.string.open_the).toString().toLowerCase() + " ", "<font color=" + accentColorString + ">" + this.resources.getString(R.string.Alexa_App).toString() + "</font>"}));
            } else {
                str = Html.fromHtml(String.format("%s %s", new Object[]{this.resources.getString(R.string.To_learn_more_and_access_additional_features) + " " + this.resources.getString(R.string.download_the).toString().toLowerCase() + " ", "<font color=" + accentColorString + ">" + this.resources.getString(R.string.Alexa_App).toString() + "</font>"}));
            }
            // The span runs from the first occurrence of the Alexa_App text to the end of the
            // string. For example, if the whole text were "Open the Alexa App", start would be 9
            // and the span would cover just "Alexa App".
            int start = str.toString().indexOf(this.resources.getString(R.string.Alexa_App));
            // This is built from the plain text, so the link color comes from AlexaLinkSpan's draw
            // state.
            SpannableString sp = new SpannableString(str.toString());
            sp.setSpan(new AlexaLinkSpan(this, accentColor), start, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ViewUtils.setText(this.learnMoreView, sp);
            // The period is appended after the span is set, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it
            // outside the clickable range.
            this.learnMoreView.append(".");
            // A transparent highlight means tapping the link leaves no colored selection behind.
            this.learnMoreView.setHighlightColor(0);
            // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
            this.learnMoreView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void setupListeners() {
        // Both buttons are null-checked because the layout may not contain them.
        if (this.continueButton != null) {
            this.continueButton.setOnClickListener(this.clickListener);
        }
        if (this.settingButton != null) {
            this.settingButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void applyTheme() {
        // getIdentifier returns 0 when no drawable with this name exists, so a non-zero id means a
        // bundled GIF that takes priority over every other illustration.
        int id = WAApplication.instance.getResources().getIdentifier("alexa_anim_far", "drawable", WAApplication.instance.getPackageName());
        if (id != 0) {
            showGif(id);
        } else if ((AppConfig.isCompactLayout || AppConfig.isLargeLayout) && (id = AlexaSpeakerHelper.getSpeakerImageId(this.deviceInfo.device)) != 0) {
            showGif(id);
        } else {
            boolean speakerShown = false;
            // With the model check on, a project id starting with "BUSH_31326" gets the helper's
            // three-view layout; any other project falls back to a speaker image id, if one is
            // non-zero.
            if (ProductConfig.bushCheckEnabled) {
                String modelId = this.deviceInfo.device.devStatus.project;
                if (!StringUtils.isEmpty(modelId) && modelId.startsWith("BUSH_31326")) {
                    AlexaSpeakerHelper.initSpeakerViews(this.farImage, this.fingerImage, this.fadeImage);
                    speakerShown = true;
                } else {
                    id = AlexaSpeakerHelper.getSpeakerImageId(this.deviceInfo.device);
                    if (id != 0) {
                        showGif(id);
                        speakerShown = true;
                    }
                }
            }
            // The default animation is used when no GIF or speaker illustration was chosen above.
            if (!speakerShown) {
                // default finger-tap animation
                this.imageSwapped = true;
                // The far image view is looked up again from the same root and id as in
                // setupViews.
                this.farImage = (ImageView) this.rootView.findViewById(R.id.vimg1);
                Drawable drawable = null;
                if (this.useBlueImage) {
                    drawable = DrawableLoader.loadDrawable("sourcemanage_alexa_success_01_blue");
                } else {
                    drawable = DrawableLoader.loadDrawable("sourcemanage_alexa_success_01_red");
                }
                if (drawable != null) {
                    this.farImage.setImageDrawable(drawable);
                    // The flag flips right after the first load. Trace: it starts true, so blue is
                    // shown and the flag becomes false; the first ImageSwapTask then loads red and
                    // sets it back to true; the next run loads blue, and so on.
                    this.useBlueImage = !this.useBlueImage;
                }
                drawable = DrawableLoader.loadDrawable("sourcemanage_alexa_success_02");
                if (drawable != null) {
                    this.fingerImage.setImageDrawable(drawable);
                }
                this.fingerForwardAnim = AnimationUtils.loadAnimation(WAApplication.instance.getApplicationContext(), R.anim.anim_img_finger);
                this.fingerBackAnim = AnimationUtils.loadAnimation(WAApplication.instance.getApplicationContext(), R.anim.anim_img_finger_back);
                this.fingerForwardAnim.setAnimationListener(this.fingerForwardListener);
                this.fingerBackAnim.setAnimationListener(this.fingerBackListener);
                // This starts the loop: the end of the forward pass starts the fade and schedules
                // a swap, and the end of the fade restarts the forward pass.
                this.fingerImage.startAnimation(this.fingerForwardAnim);
                // The fade image starts hidden; only the fade animation started by
                // FingerForwardAnimListener acts on it.
                this.fadeImage.setVisibility(View.INVISIBLE);
                drawable = DrawableLoader.loadDrawable("sourcemanage_alexa_success_03");
                if (drawable != null) {
                    this.fadeImage.setImageDrawable(drawable);
                }
                // The fade is loaded here but not started; FingerForwardAnimListener starts it on
                // fadeImage.
                this.fadeAnim = AnimationUtils.loadAnimation(WAApplication.instance.getApplicationContext(), R.anim.anim_img_alpha);
                this.fadeAnim.setAnimationListener(this.fadeListener);
            }
        }
        this.hintView.setTextColor(ThemeColors.textPrimary);
        // The continue button's background is tinted with the normal and pressed colors through a
        // color state list.
        Drawable continueBackground = DrawableUtils.mutateDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button1));
        DrawableCompat.setTintList(continueBackground, DrawableUtils.createColorStateList(ThemeColors.tintNormal, ThemeColors.tintPressed));
        this.continueButton.setBackground(continueBackground);
        // On a large layout, text sizes and the button text color are set, and the background
        // color is applied.
        if (AppConfig.isLargeLayout) {
            this.hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            this.learnMoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
            this.deviceNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            this.continueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            this.continueButton.setTextColor(ThemeColors.buttonTextColor);
            this.rootView.setBackgroundColor(ThemeColors.backgroundColor);
        } else {
            if (!AppConfig.isDefaultTheme) {
                // For a non-default theme that is not compact, the method returns here, leaving
                // the root background and the remaining colors unchanged.
                if (!AppConfig.isCompactLayout) {
                    return;
                }
                this.deviceNameView.setTextColor(ThemeColors.textSecondary);
                this.hintView.setTextColor(ThemeColors.textSecondary);
                ((ImageView) this.rootView.findViewById(R.id.dot)).setBackgroundColor(ThemeColors.accentColor);
                // This replaces the secondary color set just above, so the device name ends up in
                // the accent color.
                this.deviceNameView.setTextColor(ThemeColors.accentColor);
                if (this.settingButton != null) {
                    Drawable settingDrawable = DrawableUtils.mutateDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_dev_setting));
                    DrawableCompat.setTintList(settingDrawable, DrawableUtils.createColorStateList(ThemeColors.accentColor, ThemeColors.tintPressed));
                    this.settingButton.setBackground(settingDrawable);
                }
            }
            // Reached by the default theme and by compact non-default themes.
            this.rootView.setBackgroundColor(ThemeColors.panelBackground);
        }
    }

    /**
     * Hides all three static images so only the GIF view is shown; id must be a resource that
     * GifView can play.
     */
    private void showGif(int id) {
        this.farImage.setVisibility(View.GONE);
        this.fingerImage.setVisibility(View.GONE);
        this.fadeImage.setVisibility(View.GONE);
        GifView gifView = (GifView) this.rootView.findViewById(R.id.gif);
        gifView.setVisibility(View.VISIBLE);
        gifView.setMovieResource(id);
    }

    // Returns whether the Alexa app is installed; starts it when launch is set.
    static boolean openAlexaApp(AlexaFarFieldFragment fragment, boolean launch) {
        // A null launch intent means no launchable app has this package. AlexaLinkSpan calls this
        // first with launch false to test for the app, then with true to start it.
        Intent launchIntent = WAApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app");
        boolean installed;
        if (launchIntent != null) {
            if (launch) {
                fragment.startActivity(launchIntent);
            }
            installed = true;
        } else {
            installed = false;
        }
        return installed;
    }

    /**
     * Opens the Google Play details page for the same package through an ACTION_VIEW intent.
     */
    static void openAlexaStore(AlexaFarFieldFragment fragment) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.amazon.dee.app"));
        fragment.startActivity(intent);
    }
}
