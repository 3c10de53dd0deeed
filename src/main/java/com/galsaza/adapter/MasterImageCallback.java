/*
 * Receives the outcome of a cover image load for one device row and moves the resulting image
 * change onto the UI thread. A loaded bitmap is posted through SetBitmapTask, and a failed or
 * missing image is posted through SetDefaultImageTask. Both paths cast the owner's context to
 * Activity, so that context must be an Activity.
 */
package com.galsaza.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.AppLog;

final class MasterImageCallback
        implements BitmapCallback {

    final SortViewAdapter owner;
    final DeviceItem device;
    final ListItemHolder holder;
    /**
     * The drawable that SetDefaultImageTask puts into the row when no bitmap arrives.
     */
    final int defaultImageRes;

    MasterImageCallback(SortViewAdapter adapter, DeviceItem item, ListItemHolder listItemHolder) {
        owner = adapter;
        device = item;
        holder = listItemHolder;
        defaultImageRes = R.drawable.global_images;
    }

    @Override
    public final void onFillDefault() {
        AppLog.info("MUZO-UI", "loadMasterImageSyn onFillDefault");
        // The default image is set only when the active device and this row's device both have
        // non-empty uuids; otherwise the row keeps its current image.
        if (WAApplication.instance.activeDevice != null
                && !TextUtils.isEmpty(WAApplication.instance.activeDevice.uuid)
                && !TextUtils.isEmpty(device.uuid)) {
            Activity activity = (Activity) owner.context;
            Runnable r2 = new SetDefaultImageTask(this);
            activity.runOnUiThread(r2);
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        DeviceItem deviceChoose = WAApplication.instance.activeDevice;
        // A null row device or no active device drops the bitmap, and so does a null context.
        if(device != null && deviceChoose != null) {
            Activity activity = (Activity)owner.context;
            if(activity != null) {
                Runnable r = new SetBitmapTask(this, bitmap);
                activity.runOnUiThread(r);
            }
        }
    }
}
