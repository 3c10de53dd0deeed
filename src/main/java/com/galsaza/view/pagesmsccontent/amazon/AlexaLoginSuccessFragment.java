/*
 * Builds the screen shown after a device's voice-service login succeeds. It inflates one layout,
 * binds its views, fills in the device name and a prompt, then picks an illustration. On phones it
 * plays the alexa_anim_near GIF when that drawable exists. On tablets it may show a per-model
 * speaker image. Otherwise it loads three skinned drawables and animates two of them.
 * NavigateRunnable fills setupInfo before adding the fragment, and setupViews reads it; onResume
 * schedules a ShowProgressRunnable through the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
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
import com.galsaza.view.GifView;
import com.galsaza.view.alarm.util.TextUtil;

import config.AppConfig;
import config.FeatureFlags;
import config.ThemeColors;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class AlexaLoginSuccessFragment extends AlexaHeaderFragment
{

    /**
     * Inflated once and kept: onCreateView inflates only while this is null, so a re-created view
     * reuses the same tree, and setupViews binds it again.
     */
    private View rootView;
    private Resources resources;
    private ImageView image4;
    private Button nextButton;
    private Button secondaryButton;
    private TextView deviceNameText;
    Animation slideAnimation;
    Animation fingerAnimation;
    Animation alphaAnimation;
    private ImageView image1;
    ImageView image2;
    ImageView image3;
    /**
     * Device and setup state handed in by NavigateRunnable. setupViews reads it for the name text
     * and, on tablets, to choose the speaker image.
     */
    AlexaDeviceState setupInfo;
    /**
     * Set by NavigateRunnable from the login fragment's easy-link flag; here it is only read back
     * through isLoginSuccess.
     */
    private boolean loginSuccess;
    public static WeakReference<Object> contextRef = null;
    /**
     * DelayedShowHandler keeps a reference to this fragment; onResume posts to it.
     */
    private Handler handler;
    private Button settingButton;
    /**
     * Turned on only in the non-tablet branch of onCreateView, before setupViews reads it to
     * choose the GIF path.
     */
    private boolean useGif;
    private TextView titleText;
    private final int stepOne;
    private final int stepTwo;
    private android.view.animation.Animation.AnimationListener slideListener;
    private android.view.animation.Animation.AnimationListener fingerListener;
    private android.view.animation.Animation.AnimationListener alphaListener;
    TextView statusText;
    private static HashMap<Integer, Integer> idMap;

    public AlexaLoginSuccessFragment()
    {
        rootView = null;
        resources = null;
        image4 = null;
        nextButton = null;
        secondaryButton = null;
        deviceNameText = null;
        slideAnimation = null;
        fingerAnimation = null;
        alphaAnimation = null;
        image1 = null;
        image2 = null;
        image3 = null;
        setupInfo = null;
        loginSuccess = false;
        handler = new DelayedShowHandler(this);
        useGif = false;
        stepOne = 1;
        stepTwo = 2;
        slideListener = new DotAnimationListener(this);
        fingerListener = new FadeInAnimationListener(this);
        alphaListener = new FadeOutAnimationListener(this);
    }

    /**
     * Hides the three static image views and lets the GIF view play resource i in their place.
     * Used both for the phone animation and for a tablet speaker image.
     */
    private void showGif(int i)
    {
        rootView.findViewById(R.id.vimg1).setVisibility(View.GONE);
        rootView.findViewById(R.id.vimg2).setVisibility(View.GONE);
        rootView.findViewById(R.id.vimg3).setVisibility(View.GONE);
        GifView gifview = (GifView)rootView.findViewById(R.id.gif);
        gifview.setVisibility(View.VISIBLE);
        gifview.setMovieResource(i);
    }

    /**
     * Recolours the two text views when the layout has them and tints the next button with a
     * normal/pressed colour list. nextButton is dereferenced without a check, so setupViews must
     * have run first.
     */
    @Override
    public final void applyTheme()
    {
        if(statusText != null)
            statusText.setTextColor(ThemeColors.secondaryText);
        if(titleText != null)
            titleText.setTextColor(ThemeColors.secondaryText);
        Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button1);
        drawable = DrawableUtils.wrap(drawable);
        // The tint list gives the pressed state its own colour, so the button shows feedback on
        // touch without a separate pressed drawable.
        DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(ThemeColors.buttonNormal, ThemeColors.buttonPressed));
        nextButton.setBackground(drawable);
        // Only the dark-background configuration replaces the layout's own background colour.
        if(AppConfig.useDarkBackground)
            rootView.setBackgroundColor(ThemeColors.contentBackground);
    }

    public final boolean isLoginSuccess()
    {
        return loginSuccess;
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Both branches inflate the same layout. The tablet check only decides useGif, which
        // setupViews reads next.
        if(rootView == null)
            if(FeatureFlags.isTablet)
            {
                rootView = layoutinflater.inflate(R.layout.frag_amazon_alexa_login_success, null);
            } else
            {
                useGif = true;
                rootView = layoutinflater.inflate(R.layout.frag_amazon_alexa_login_success, null);
            }
        // The order matters: setupViews assigns nextButton, and both setupListeners and applyTheme
        // dereference it.
        setupViews();
        setupListeners();
        applyTheme();
        return rootView;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Fires 2000 ms after each resume. Every resume posts a new runnable, so pausing and
        // resuming quickly queues more than one.
        if(handler != null)
            handler.postDelayed(new ShowProgressRunnable(this), 2000L);
    }

    public final void setLoginSuccess(boolean flag)
    {
        loginSuccess = flag;
    }

    @Override
    public final void setupListeners()
    {
        // The next button always gets a listener. The back and settings buttons may be missing
        // from the layout and are wired only when found.
        nextButton.setOnClickListener(new DeviceAddClickListener(this));
        if(secondaryButton != null)
            secondaryButton.setOnClickListener(new BackClickListener(this));
        if(settingButton != null)
            settingButton.setOnClickListener(new SettingsClickListener(this));
    }

    /**
     * Binds views by id, fills the texts and applies the skin style, then chooses one of three
     * illustration paths. The tablet branches return early so the default drawables are not loaded
     * over the speaker image.
     */
    @Override
    public final void setupViews()
    {
        resources = WAApplication.instance.getResources();
        titleText = (TextView)rootView.findViewById(R.id.vtxt1);
        image1 = (ImageView)rootView.findViewById(R.id.vimg1);
        image2 = (ImageView)rootView.findViewById(R.id.vimg2);
        image3 = (ImageView)rootView.findViewById(R.id.vimg3);
        statusText = (TextView)rootView.findViewById(R.id.vtxt2);
        settingButton = (Button)rootView.findViewById(R.id.alexa_setting);
        image4 = (ImageView)rootView.findViewById(R.id.vimg4);
        deviceNameText = (TextView)rootView.findViewById(R.id.device_name);
        // The name appears only when both setupInfo and its device are present; the name view
        // itself is optional in the layout.
        if(setupInfo != null && setupInfo.device != null)
        {
            String s = setupInfo.device.name;
            if(TextUtil.isBlank(s))
                s = setupInfo.device.name;
            if(deviceNameText != null)
                ViewUtils.setText(deviceNameText, s);
        }
        nextButton = (Button)rootView.findViewById(R.id.vbtn1);
        ViewUtils.setText(nextButton, resources.getString(R.string.Alexa_next));
        // The format string receives the fixed word "Alexa" as its single argument.
        if(statusText != null)
            ViewUtils.setText(statusText, String.format(resources.getString(R.string.Please_press_the_Alexa_button_to_start_talking_to_Alexa), new Object[] {
                "Alexa"
            }));
        style(rootView);
        // getIdentifier returns 0 when the package has no drawable of that name. That sends phones
        // to the fallback images instead of the GIF.
        int i = WAApplication.instance.getResources().getIdentifier("alexa_anim_near", "drawable", WAApplication.instance.getPackageName());
        // useGif is set only on the non-tablet branch, so tablets skip this and reach the model
        // checks below.
        if(i != 0 && useGif)
        {
            showGif(i);
        } else
        {
            if(FeatureFlags.isTablet)
            {
                // A project that starts with "BUSH_31326" gets the helper's speaker views on the
                // three image views. Any other project tries a speaker image id, and a non-zero id
                // plays through showGif. A zero id falls through to the default drawables.
                String project = setupInfo.device.devStatus.project;
                boolean flag;
                if(!TextUtil.isBlank(project) && project.startsWith("BUSH_31326"))
                    flag = true;
                else
                    flag = false;
                if(flag)
                {
                    AlexaSpeakerHelper.initSpeakerViews(image1, image2, image3);
                    return;
                }
                int j = AlexaSpeakerHelper.getSpeakerImageId(setupInfo.device);
                if(j != 0)
                {
                    showGif(j);
                    return;
                }
            }
            WAApplication app = WAApplication.instance;
            // Default illustration: three skinned drawables. Each is applied only if it loaded, so
            // a missing skin entry leaves the layout's own image in place.
            Drawable drawable = DrawableLoader.load("sourcemanage_alexa_success_01");
            app = WAApplication.instance;
            Drawable drawable1 = DrawableLoader.load("sourcemanage_alexa_success_02");
            app = WAApplication.instance;
            Drawable drawable2 = DrawableLoader.load("sourcemanage_alexa_success_03");
            ImageView imageview = (ImageView)rootView.findViewById(R.id.vimg1);
            if(drawable != null)
                imageview.setBackgroundDrawable(drawable);
            ImageView imageview1 = (ImageView)rootView.findViewById(R.id.vimg2);
            if(imageview1 != null)
            {
                if(drawable1 != null)
                    imageview1.setBackgroundDrawable(drawable1);
                // The finger animation runs on the second image for as long as the animation
                // resource defines.
                imageview1.startAnimation(AnimationUtils.loadAnimation(WAApplication.instance.getApplicationContext(), R.anim.anim_img_finger));
            }
            if(image3 != null)
            {
                // The third image starts invisible while the alpha animation plays, so only the
                // animation makes it appear.
                image3.setVisibility(View.INVISIBLE);
                if(drawable2 != null)
                    image3.setBackgroundDrawable(drawable2);
                Animation animation = AnimationUtils.loadAnimation(WAApplication.instance.getApplicationContext(), R.anim.anim_img_alpha);
                if(animation != null)
                    image3.startAnimation(animation);
            }
        }
    }

    static
    {
        idMap = null;
    }
}
