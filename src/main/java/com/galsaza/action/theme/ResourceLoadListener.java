/*
 * A callback that receives the Resources built from an apk, together with its path and package
 * name.
 */
package com.galsaza.action.theme;

import android.content.res.Resources;

public interface ResourceLoadListener
{
    void onResourcesLoaded(String packagePath, Resources r, String packagename);
}
