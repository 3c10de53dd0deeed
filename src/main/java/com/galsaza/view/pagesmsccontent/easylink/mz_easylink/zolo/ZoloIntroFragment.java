/*
 * Shows the intro screen for the speaker chosen in ZoloSelectFragment, picking its name and image
 * by LinkDeviceAddActivity.selectedDeviceIndex and theming the page from ThemeColors. The next
 * button leads to the device-settings step, and tapping the first hint leads to the WPS step. The
 * base class's navigation bar is bound, but its next control is hidden. Stepping back pops the
 * fragment back stack.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.zolo;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import config.ThemeColors;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

public final class ZoloIntroFragment extends EasyLinkBaseFragment 
{
    private View rootView = null;
    private TextView hint1;
    private TextView hint2;
    private ImageView deviceImage;
    private Button nextButton;
    private String[] speakerNames;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is inflated once and reused; each call sets the listeners and theme again,
        // replacing the previous listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_link_zolo_device, null);
        }
        
        hint1 = (TextView) rootView.findViewById(R.id.hint_1);
        hint2 = (TextView) rootView.findViewById(R.id.hint_2);
        deviceImage = (ImageView) rootView.findViewById(R.id.device_img);
        nextButton = (Button) rootView.findViewById(R.id.next);
        nextButton.setOnClickListener(new OpenSettingsClickListener(this));
        hint1.setOnClickListener(new WpsStepClickListener(this));
        
        if (rootView != null)
        {
            Drawable bgDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
            // The wrapped copy is the one that gets tinted and applied, and tinting is skipped
            // when no color list is produced.
            Drawable tintedDrawable = DrawableUtils.wrap(bgDrawable);
            ColorStateList csl = DrawableUtils.createColorStateList(ThemeColors.buttonNormalColor, ThemeColors.buttonPressedColor);
            if (csl != null) {
              DrawableCompat.setTintList(tintedDrawable, csl);
            }

            // Applied only when both the raw drawable and the button were found.
            if ((bgDrawable != null) && (nextButton != null)) {
            	nextButton.setBackground(tintedDrawable);
            	nextButton.setTextColor(ThemeColors.buttonTextColor);
            }
            if (hint1 != null)
              hint1.setTextColor(ThemeColors.hintTextColor);
            if (hint2 != null)
              hint2.setTextColor(ThemeColors.subHintTextColor);
        
            rootView.setBackgroundColor(ThemeColors.backgroundColor);
        
            // selectedDeviceIndex must be a valid index into the names array and into the
            // two-entry image array below. For example, index 1 picks the second name and
            // alexa_far_001.
            speakerNames = getResources().getStringArray(R.array.zolo_speaker_array);
        
            ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(speakerNames[ 
                        LinkDeviceAddActivity.selectedDeviceIndex]);
        
            // Image for each selectable speaker, indexed like the speaker names
            Drawable[] d = new Drawable[2];
            WAApplication app = WAApplication.instance;
            d[0] = DrawableLoader.getDrawable("alexa_far_002");
            WAApplication app1 = WAApplication.instance;
            d[1] = DrawableLoader.getDrawable("alexa_far_001");
            deviceImage.setImageDrawable(d[LinkDeviceAddActivity.selectedDeviceIndex]);
        
            View allStepLayout = rootView.findViewById(R.id.easy_link_step_btm);
            if (allStepLayout != null) {
            	allStepLayout.setBackgroundColor(ThemeColors.stepBarColor);
            }
        }  
        
        // Hiding veasy_link_next after binding leaves the in-page next button as the way forward.
        bindNavigationButtons(rootView);
        View btnNext = rootView.findViewById(R.id.veasy_link_next);
        if (btnNext != null) {
        	btnNext.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }
    
    @Override
    public final void onStepBack()
    {
        // Pops the top back-stack entry to return to the previous screen, and leaves the stack
        // untouched when the fragment is detached.
        super.onStepBack();
        if (getActivity() != null) {
        	getActivity().getSupportFragmentManager().popBackStack();
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
