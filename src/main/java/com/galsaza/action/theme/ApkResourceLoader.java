/*
 * Starts a background ApkResourceTask for one apk path; the loaded Resources arrive later through
 * the listener, not as a return value.
 */
package com.galsaza.action.theme;

import android.content.Context;

public final class ApkResourceLoader
{
    public static void load(Context context, String path, ResourceLoadListener listener)
    {
        ApkResourceTask task = new ApkResourceTask(listener, context, path);
        String[] pathArr = new String[1];
        pathArr[0] = path;
        task.execute(pathArr);
    }
}
