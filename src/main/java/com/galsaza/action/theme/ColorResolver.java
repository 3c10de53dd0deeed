/*
 * Looks up a named color in a skin package's Resources and falls back to an application color
 * resource when the lookup fails.
 */
package com.galsaza.action.theme;

import android.app.Application;
import android.content.res.Resources;

public final class ColorResolver
{
    public static int resolveColor(Application app, int sysDefaultId, Resources r, String colorId, String packageName)
    {
        int loaded;
        try
        {
            int id = r.getIdentifier(colorId, "color", packageName);
            loaded = r.getColor(id);
        }
        catch (Exception e)
        {
            // Integer.MIN_VALUE marks a failed lookup. For example, an unknown name makes
            // getIdentifier return 0, and getColor(0) then throws.
            loaded = 1 << 31;
        }

        // fall back to the application's own color when the skin has none
        if (loaded == 1 << 31)
        {
            Resources sysResources = app.getResources();
            loaded = sysResources.getColor(sysDefaultId);
        }

        return loaded;
    }
}
