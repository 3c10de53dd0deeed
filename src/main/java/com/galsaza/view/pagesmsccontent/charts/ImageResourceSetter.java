/*
 * Posts an ImageResourceTask to the UI thread of the given context, or of the view's own context
 * when none is given. Whichever context is used must be an Activity, since it is cast, and nothing
 * is posted if the view has no context.
 */
package com.galsaza.view.pagesmsccontent.charts;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public final class ImageResourceSetter {
    public static void setImageResourceSafely(ImageView imageView, Context context, int i) {
        Activity activity;
        Activity activity2;
        if (context != null) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity2 = activity;
        } else {
            activity2 = (Activity) imageView.getContext();
        }
        if (activity2 != null) {
            activity2.runOnUiThread(new ImageResourceTask(i, imageView, context));
        }
    }
}
