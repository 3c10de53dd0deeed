/*
 * Toggles the genre dropdown of IHeartLiveFragment. The first click creates a ComboBoxPopup as
 * wide as the trigger and five sixths as tall as contentLayout, with PopupDismissListener and
 * PopupItemClickListener attached. Each opening reloads the items and selection from the fragment,
 * shows the overlay and turns the arrow. A click while the popup is open hides the overlay and
 * dismisses the popup, and the dismiss listener restores the arrow.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.annotation.TargetApi;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.menu.combobox.ComboBoxPopup;

final class StationSpinnerClickListener implements View.OnClickListener
{
    StationSpinnerClickListener(IHeartLiveFragment iheartliveradiofragment)
    {
        fragment = iheartliveradiofragment;
    }

    @Override
    @TargetApi(19)
    public final void onClick(View view)
    {
        int i;
        int j;
        int k;
        int ai[];
        i = fragment.pullDownLayout.getLeft();
        j = fragment.contentLayout.getHeight();
        ai = new int[2];
        fragment.pullDownLayout.getLocationOnScreen(ai);
        k = fragment.pullDownLayout.getHeight();
        // Clicks from any view other than pullDownLayout are ignored.
        if (view != fragment.pullDownLayout) {
            return;
        }

        if (fragment.stationPopup == null)
        {
            // Example: a contentLayout 600 px high gives a popup 500 px high, since 600 * 5 / 6 is
            // 500 in integer arithmetic.
            fragment.stationPopup = new ComboBoxPopup(fragment.getContext(), fragment.pullDownLayout.getWidth(), fragment.contentLayout.getHeight() * 5 / 6);
            fragment.stationPopup.setOnDismissListener(new PopupDismissListener(this));
            fragment.stationPopup.setItems(fragment.stationNames);
            fragment.stationPopup.setSelectedIndex(0);
            fragment.stationPopup.setOnItemClickListener(new PopupItemClickListener(this));
        }

        if (!fragment.stationPopup.isShowing()) {
            fragment.foregroundView.setVisibility(View.VISIBLE);
            // Items and selection are reset on each opening, so the popup shows genre names and
            // the current choice as they are at that moment.
            fragment.stationPopup.setItems(fragment.stationNames);
            fragment.stationPopup.setSelectedIndex(fragment.selectedIndex);
            fragment.stationPopup.showAsDropDown(fragment.pullDownLayout, 0, 0, Gravity.NO_GRAVITY);
            fragment.pullDownLayout.setBackgroundResource(R.drawable.sourcemanage_iheartliveradio_002);
            RotateAnimation rotateanimation = new RotateAnimation(0F, 180F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotateanimation.setDuration(100L);
            rotateanimation.setFillAfter(true);
            fragment.arrowImage.startAnimation(rotateanimation);
        }
        else {
            fragment.foregroundView.setVisibility(View.GONE);
            fragment.stationPopup.dismiss();
        }
    }

    final IHeartLiveFragment fragment;
}
