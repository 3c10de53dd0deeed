/*
 * Base for this package's list adapters. Its loadImage helper passes the fragment's activity, an
 * ImageView, a URL and options built with DeviceModelBase.defaultImageRes in two places to
 * com.b.b.b.a.
 */
package com.galsaza.adapter3;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.galsaza.adapter.AbstractListAdapter;
import com.galsaza.model.data.DeviceModelBase;

public abstract class ArtworkAdapter extends AbstractListAdapter {

    protected static void loadImage(final Fragment fragment, final ImageView iv, final String url) {
        // The call is skipped whenever the fragment has no activity, as before it is attached or
        // after it is detached.
        if (fragment.getActivity() != null) {
            com.b.b.d options = com.b.b.d.a(com.b.b.b.a)
                    .a(com.b.b.f.ALL)
                    .a(Integer.valueOf(DeviceModelBase.defaultImageRes))
                    .b(Integer.valueOf(DeviceModelBase.defaultImageRes))
                    .f();

            com.b.b.b.a(fragment.getActivity(), iv, url, options);
        }
    }
}
