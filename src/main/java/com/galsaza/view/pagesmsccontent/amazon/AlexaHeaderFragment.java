/*
 * Themes an Alexa header view through its style method: it sets the background, the device-name
 * text color and the tinted back and settings icons. The lifecycle overrides only forward to
 * BaseMenuFragment.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.BaseMenuFragment;
import config.RuntimeConfig;
import config.ThemeColors;

public class AlexaHeaderFragment extends BaseMenuFragment
{

    public AlexaHeaderFragment()
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void style(View view)
    {
        if(view != null)
        {
            // With a custom background the flat theme color is used. Otherwise the launch image
            // drawable is used, and the view keeps its current background if that lookup returns
            // null.
            if(RuntimeConfig.customBackground)
            {
                view.setBackground(new ColorDrawable(ThemeColors.backgroundColor));
            } else
            {
                android.graphics.drawable.Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.launchflow_launchimage_001_an);
                if(drawable != null)
                    view.setBackground(drawable);
            }
            // Every child lookup is null-checked, so a layout that lacks the device name or either
            // button is styled only for the parts it has.
            TextView textview = (TextView)view.findViewById(R.id.device_name);
            if(textview != null)
                textview.setTextColor(ThemeColors.primaryTextColor);
            Button button = (Button)view.findViewById(R.id.alexa_back);
            if(button != null)
            {
                int i = ThemeColors.backIconColor;
                int j = ThemeColors.buttonTintColor;
                // The resource goes through DrawableUtils.wrap before DrawableCompat.setTintList.
                // The tint list is built from the back-icon color and the button tint color.
                Drawable backIcon = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_back));
                DrawableCompat.setTintList(backIcon, DrawableUtils.tintList(i, j));
                button.setBackground(backIcon);
            }
            Button button1 = (Button)view.findViewById(R.id.alexa_setting);
            if(button1 != null)
            {
                int k = ThemeColors.primaryTextColor;
                int i1 = ThemeColors.secondaryColor;
                // This follows the same pattern as the back button, but the settings icon is
                // tinted from the primary text color and the secondary color.
                Drawable settingIcon = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_dev_setting));
                DrawableCompat.setTintList(settingIcon, DrawableUtils.tintList(k, i1));
                button1.setBackground(settingIcon);
            }
        }
    }
}
