/*
 * Builds the "link started" screen of the fabriq flow, with two titles, a continue button and
 * several images loaded from skin resources. Tapping the second image jumps to the LINK_ALEXA_3
 * step. StartLinkClickListener handles the continue button: it disables the button and uses this
 * fragment's handler to re-enable it. The header bitmap goes through WAApplication's bitmap cache,
 * and onDestroy evicts it along with related keys. In Alexa-only mode the screen is restyled and
 * one image is hidden.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;

import com.skin.DrawableLoader;
import com.skin.ResourceUtils;
import com.skin.SelectorUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import android.graphics.BitmapFactory;

public final class ZoloLinkStartedFragment extends DeviceSelectionHolder
{
    /**
     * These fields are static, so every instance shares their values and they outlive any one
     * fragment.
     */
    public static boolean isAlexaMode = false;
    public static DeviceItem currentDevice = null;
    public static boolean isLinkStarted = false;
    private View rootView;
    private ImageView image1;
    private ImageView image2;
    private ImageView image4;
    private ImageView image5;
    private ImageView image6;
    private ImageView image7;
    private TextView title1;
    private TextView title2;
    /**
     * Package-private so the click listener and ReenableButtonRunnable can toggle it.
     */
    Button continueButton;
    private Resources resources;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the fragment.
     */
    Handler handler = new Handler();
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view is kept across onCreateView calls, and the lookups, texts and
        // listeners below are applied to it again each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_fabriq_link_started4, null);
        }
             
        // Resources come from the application instance rather than from the activity.
        resources = WAApplication.instance.getResources();
        image1 = (ImageView)rootView.findViewById(R.id.vimg1); 
        image2 = (ImageView)rootView.findViewById(R.id.vimg2);
        image4 = (ImageView)rootView.findViewById(R.id.vimg4);
        image5 = (ImageView)rootView.findViewById(R.id.vimg5);
        image6 = (ImageView)rootView.findViewById(R.id.vimg6);
        image7 = (ImageView)rootView.findViewById(R.id.vimg7);
        title1 = (TextView)rootView.findViewById(R.id.vtxt1);
        title2 = (TextView)rootView.findViewById(R.id.vtxt2);
        continueButton = (Button)rootView.findViewById(R.id.vbtn1);
        title1.setText(resources.getString(R.string.fabriq_txt_039));
        title2.setText(resources.getString(R.string.fabriq_txt_040));
        // toUpperCase() with no argument uses the default locale.
        continueButton.setText(resources.getString(R.string.Continue).toUpperCase());
        image2.setOnClickListener(new AlexaLinkClickListener(this));
        continueButton.setOnClickListener(new StartLinkClickListener(this));
      
        
        if (rootView != null) {
        	// Decode the header image once and keep it in the application's bitmap cache
        	Bitmap bitmap = WAApplication.instance.getCachedBitmap("sourcemanage_alexa_008");
            if (bitmap == null) {
            	Resources res = WAApplication.instance.getResources();
                // The drawable id is looked up by name. An id of 0 means no match, so the bundled
                // global_images drawable is decoded instead.
                int id = ResourceUtils.getIdentifier("sourcemanage_alexa_008", "drawable");
                if (id == 0) {
                	id = R.drawable.global_images;
                }
                bitmap = BitmapFactory.decodeResource(res, id);
                WAApplication.instance.cacheBitmap("sourcemanage_alexa_008", bitmap);
            }
            // If decoding produced no bitmap, image1 is left with a transparent background
            // instead.
            if (bitmap != null) {
              image1.setImageBitmap(bitmap);
            } else {
              image1.setBackgroundColor(resources.getColor(R.color.transparent));
            }
        
            Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button11);
            if (drawable != null) {
              drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
              image2.setBackgroundDrawable(drawable);
            }
            WAApplication app0 = WAApplication.instance;
            // image4, image5 and image6 all use the same named drawable, and each falls back to a
            // transparent background when the loader finds nothing.
            drawable = DrawableLoader.getDrawable("sourcemanage_alexa_003_default");
            if (drawable != null) {
              image4.setBackgroundDrawable(drawable);
            } else {
              image4.setBackgroundColor(resources.getColor(R.color.transparent));
            }
            WAApplication app1 = WAApplication.instance;
            drawable = DrawableLoader.getDrawable("sourcemanage_alexa_003_default");
            if (drawable != null) {
              image5.setBackgroundDrawable(drawable);
            } else {
              image5.setBackgroundColor(resources.getColor(R.color.transparent));
            }
            WAApplication app2 = WAApplication.instance;
            drawable = DrawableLoader.getDrawable("sourcemanage_alexa_003_default");
            if (drawable != null) {
              image6.setBackgroundDrawable(drawable);
            } else {
              image6.setBackgroundColor(resources.getColor(R.color.transparent));
            }
            WAApplication app3 = WAApplication.instance;
            drawable = DrawableLoader.getDrawable("sourcemanage_alexa_002");
            if (drawable != null) {
              image7.setBackgroundDrawable(drawable);
            } else {
              image7.setBackgroundColor(resources.getColor(R.color.transparent));
            }
            SelectorUtils.init(getActivity());
            // Builds a normal/pressed selector from the two named drawables in this package;
            // SelectorUtils.init with the activity runs first.
            StateListDrawable stateDrawable = SelectorUtils.createStateListDrawable(getResources(), WAApplication.instance.getPackageName(), "sourcemanage_alexa_009_default", "sourcemanage_alexa_009_highlighted");
            stateDrawable.setBounds(0, 0, stateDrawable.getMinimumWidth(), stateDrawable.getMinimumHeight());
            continueButton.setBackgroundDrawable(stateDrawable);
            // The Alexa-only styling runs last, so it overrides the selector background and the
            // default colors set above; the text color -1 is opaque white.
            if (AppConfig.alexaOnlyMode) {
              image5.setVisibility(View.GONE);
              rootView.setBackgroundColor(resources.getColor(R.color.color_f1f1f1));
              title1.setTextColor(ThemeColors.titleTextColor);
              title2.setTextColor(ThemeColors.titleTextColor);
              continueButton.setBackgroundResource(R.drawable.alexa_button8);
              continueButton.setTextColor(-1);
            }
        }
        
        return rootView;     
    }
    
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Evicts four cache keys, including the header bitmap cached in onCreateView, then
        // requests a garbage collection.
        WAApplication.instance.evictBitmap("sourcemanage_alexa_001r");
        WAApplication.instance.evictBitmap("sourcemanage_alexa_006");
        WAApplication.instance.evictBitmap("sourcemanage_alexa_007");
        WAApplication.instance.evictBitmap("sourcemanage_alexa_008");
        System.gc();
        Log.i("MUZO-UI", "CLEAR START STEP MEM CACHE");
    }
    
    @Override
    public final void onResume()
    {
        super.onResume();
    }
}
