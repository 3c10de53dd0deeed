/*
 * Shows the speaker-choice page: two buttons share one LinkStartClickListener, their text sizes
 * come from screen density, and the second button gets a tinted background. Back returns to device
 * search when the activity was opened from the link loader; otherwise it finishes the activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import config.ThemeColors;

public final class LinkSpeakerChoiceFragment extends EasyLinkBaseFragment
{

    private View rootView = null;
     /**
      * Package-visible fields, set in onCreateView before the listener is attached.
      */
     Button muzoButton = null;
     Button otherButton = null;

    View.OnClickListener clickListener = new LinkStartClickListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout is inflated once and reused; the buttons are found again and their listeners
        // rebound on each call.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_link_speaker_compatible, null);
        }
        muzoButton = (Button)rootView.findViewById(R.id.btn_muzo);
        otherButton = (Button)rootView.findViewById(R.id.btn_other);
        muzoButton.setOnClickListener(clickListener);
        otherButton.setOnClickListener(clickListener);

        applyTheme(rootView);


        // Text sizes are set in pixels scaled by density, so 18 and 16 act as dp values. At
        // density 2.0, 18 becomes 36 px and 16 becomes 32 px.
        DisplayMetrics metrics = WAApplication.instance.getResources().getDisplayMetrics();
        muzoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * metrics.density);
        otherButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * metrics.density);

        // Only otherButton gets the tinted background; muzoButton keeps the styling from
        // applyTheme and the layout. The tint is skipped when no state list was built.
        Drawable drawable = DrawableUtils.toMutableDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
        ColorStateList stateList = DrawableUtils.createColorStateList(ThemeColors.buttonTintStart, ThemeColors.buttonTintEnd);
        if(stateList != null)
        {
            DrawableCompat.setTintList(drawable, stateList);
        }

        if(drawable != null && otherButton != null)
        {
            otherButton.setBackground(drawable);
        }

        return rootView;
    }

    @Override
    public final void onStepBack() {
        super.onStepBack();
        // fromLinkLoader is a static flag on the activity; it decides between going back to the
        // search step and closing the activity.
        if (LinkDeviceAddActivity.fromLinkLoader)
            ((LinkDeviceAddActivity) getActivity()).showStep(LinkStep.LINK_DEVICES_SEARCH);
        else
            getActivity().finish();
    }
}
