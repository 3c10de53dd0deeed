/*
 * Base fragment for the alarm screens that recolours a view tree from ThemeColors. style paints
 * the root background; if a vheader child exists, it also paints that header, tints the back and
 * more buttons' icons and text with a shared colour state list, and sets the title colour. The
 * buttons are looked up by id inside the header only, so buttons elsewhere are not changed.
 * onCreate and onDestroy simply call BaseMenuFragment.
 */
package com.galsaza.view.alarm;

import config.ThemeColors;

import android.content.res.ColorStateList;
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

public class AlarmThemedFragment extends BaseMenuFragment
{

    public AlarmThemedFragment()
    {
    }

    @Override
    public final void style(View view)
    {
        // A null root is ignored and nothing is styled.
        if (view == null)
            return;
        view.setBackgroundColor(ThemeColors.backgroundColor);
        View view1 = view.findViewById(R.id.vheader);
        if (view1 != null)
        {
            view1.setBackgroundColor(ThemeColors.headerBackgroundColor);
            View view2 = view1.findViewById(R.id.vback);
            // The instanceof checks skip views with these ids that are not buttons or text views,
            // which avoids a ClassCastException.
            if (view2 != null && (view2 instanceof Button))
            {
                // The back icon is wrapped so that setTintList can apply the state colours.
                Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_back);
                Drawable tintedBackIcon = DrawableUtils.wrap(drawable);
                ColorStateList backColors = DrawableUtils.createColorStateList(ThemeColors.headerTextColor, ThemeColors.highlightColor);
                // If the colour list or the wrapped icon is null, the button keeps its current
                // look entirely, text colour included.
                if (backColors != null && tintedBackIcon != null)
                {
                    ((Button)view2).setTextColor(backColors);
                    DrawableCompat.setTintList(tintedBackIcon, backColors);
                    view2.setBackground(tintedBackIcon);
                }
            }
            View view3 = view1.findViewById(R.id.vtitle);
            if (view3 != null && (view3 instanceof TextView))
                ((TextView)view3).setTextColor(ThemeColors.headerTextColor);
            View view4 = view1.findViewById(R.id.vmore);
            if (view4 != null && (view4 instanceof Button))
            {
                // The more button gets the search icon here; AlarmListFragment.applyTheme runs
                // after style and replaces this background with the add icon.
                Drawable searchIcon = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_search);
                Drawable tintedSearchIcon = DrawableUtils.wrap(searchIcon);
                ColorStateList searchColors = DrawableUtils.createColorStateList(ThemeColors.headerTextColor, ThemeColors.highlightColor);
                if (searchColors != null && tintedSearchIcon != null)
                {
                    DrawableCompat.setTintList(tintedSearchIcon, searchColors);
                    ((Button)view4).setTextColor(searchColors);
                    view4.setBackground(tintedSearchIcon);
                }
            }
        }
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
}
