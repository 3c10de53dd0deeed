/*
 * Restores the genre dropdown of IHeartLiveFragment when its popup closes: it resets the trigger
 * background, hides foregroundView and rotates the arrow back.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.galsaza.MusicMecca.R;

final class PopupDismissListener
    implements android.widget.PopupWindow.OnDismissListener
{

    PopupDismissListener(StationSpinnerClickListener stationspinnerclicklistener)
    {
        parent = stationspinnerclicklistener;
    }

    @Override
    public final void onDismiss()
    {
        parent.fragment.pullDownLayout.setBackgroundResource(R.drawable.icon_libg_f);
        parent.fragment.foregroundView.setVisibility(View.GONE);
        // Turning from 180 to 360 degrees around the center reverses the 0 to 180 turn made on
        // opening, and fillAfter keeps the arrow at its end angle after the 100 ms animation.
        RotateAnimation rotateanimation = new RotateAnimation(180F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateanimation.setDuration(100L);
        rotateanimation.setFillAfter(true);
        parent.fragment.arrowImage.startAnimation(rotateanimation);
    }

    final StationSpinnerClickListener parent;
}
