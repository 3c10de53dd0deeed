/*
 * Resolves a drawable by name from the application's own resources, using ResourceUtil to map the
 * name to an id.
 */
package com.galsaza.action.theme;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.resources.ResourceUtil;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

public final class SkinDrawables extends ResourceUtil
{

    public static Drawable getDrawableByName(String id)
    {
        Drawable drawable = null;
        try
        {
            WAApplication app = WAApplication.instance;
            Resources resources = app.getResources();
            int resId = ResourceUtil.getIdentifier(id, "drawable");
            // An unknown name (id 0) yields the global_images drawable instead of null. Null is
            // returned only when the lookup throws.
            if (resId != 0)
            {
                drawable = resources.getDrawable(resId);
            }
            else
            {
                drawable = resources.getDrawable(R.drawable.global_images);
            }
        }
        catch (Exception e)
        {
            drawable = null;
        }
        return drawable;
    }

    public SkinDrawables()
    {
    }
}
