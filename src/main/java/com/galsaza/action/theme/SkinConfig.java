/*
 * Holds a skin's Resources and package name, set through setters, along with shared static
 * constants for an empty string and the platform file separator.
 */
package com.galsaza.action.theme;

import android.content.res.Resources;

import java.io.File;

public final class SkinConfig
{
    public static int defaultValue = 0;

    public static String EMPTY = "";
    public static String SEPARATOR = File.separator;
    private Resources resources;
    private String packageName;

    public final void setPackageName(String packagename)
    {
        packageName = packagename;
        return;
    }

    public final void setResources(Resources res)
    {
        resources = res;
        return;
    }
}
