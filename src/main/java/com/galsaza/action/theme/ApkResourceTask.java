/*
 * Loads the Resources of an external apk off the main thread. doInBackground reads the archive's
 * package name, creates an AssetManager, and points it at the apk by calling addAssetPath through
 * reflection. It then wraps the AssetManager in a Resources object using the app's display metrics
 * and configuration. onPostExecute runs on the main thread and passes the path, Resources and
 * package name to the listener. Any exception yields null, and in that case the listener is not
 * called at all.
 */
package com.galsaza.action.theme;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;

final class ApkResourceTask extends AsyncTask
{
    final String apkPath;

    final Context context;

    final ResourceLoadListener listener;

    /**
     * Written in the background step and read in onPostExecute. It stays null if loading fails
     * before the package info is read.
     */
    private String packageName = null;

    ApkResourceTask(ResourceLoadListener listener1, Context context, String path)
    {
        listener=  listener1;
        this.context = context;
        apkPath = path;
    }

    // builds a Resources instance backed by the assets of an external apk
    private Resources loadApkResources(String... apkFiles)
    {
        Resources resources = null;
        try
        {
            // Only a single path is handled; any other number of arguments returns null.
            if (apkFiles.length == 1)
            {
                String apkPath = apkFiles[0];
                packageName = context.getPackageManager().getPackageArchiveInfo(apkPath, 1).packageName;
                AssetManager assetManager = AssetManager.class.newInstance();
                assetManager.getClass().getMethod("addAssetPath", new Class[] { String.class }).invoke(assetManager, new Object[] { apkPath });
                Resources sysResources = context.getResources();
                // Reusing the app's display metrics and configuration makes density and locale
                // qualifiers resolve the same way as for the app's own resources.
                resources = new Resources(assetManager, sysResources.getDisplayMetrics(), sysResources.getConfiguration());
            }
        }
        catch (Exception ex)
        {
        }
        return resources;
    }

    @Override
    protected final Object doInBackground(Object[] arrayObject)
    {
        return loadApkResources((String[])arrayObject);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        Resources resources = (Resources)result;
        super.onPostExecute(resources);
        // A failed load is silent, because no callback fires when resources is null.
        if ((listener != null) && (resources != null))
        {
            listener.onResourcesLoaded(apkPath, resources, packageName);
        }
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
