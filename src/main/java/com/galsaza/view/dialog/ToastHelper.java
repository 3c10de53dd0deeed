/*
 * Builds toasts from the custom toast layout with the icon hidden, and shows plain text through
 * one reused system toast. The two create methods return a toast that is not yet shown, so the
 * caller must call show(). All of them use the application context, so they need no Activity but
 * must run on a thread with a Looper, normally the main thread.
 */
package com.galsaza.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

public final class ToastHelper {
    
    private static Toast cachedToast = null;

    /**
     * 提示带字体，但没有图标的Toast展示
     */
    public static Toast createToast(String alertContent) {
        View vToast = LayoutInflater.from(WAApplication.instance).inflate(R.layout.dlg_toast_view, null);
        TextView vTextView = (TextView) vToast.findViewById(R.id.vtitle);

        ImageView ivTip = (ImageView) vToast.findViewById(R.id.vicon);
        Toast alert = new Toast(WAApplication.instance);
        alert.setDuration(Toast.LENGTH_LONG);
        alert.setView(vToast);

        ivTip.setVisibility(View.GONE);

        // A null message keeps whatever text the layout defines.
        if (alertContent != null) {
            vTextView.setText(alertContent);
        }

        return alert;
    }

    public static Toast createToastWithGravity(String alertContent, int gravity) {
        View vToast = LayoutInflater.from(WAApplication.instance).inflate(R.layout.dlg_toast_view, null);
        vToast.setBackgroundResource(R.drawable.dlg_toast_bgshape_balck);
        TextView vTextView = (TextView) vToast.findViewById(R.id.vtitle);

        ImageView ivTip = (ImageView) vToast.findViewById(R.id.vicon);
        Toast alert = new Toast(WAApplication.instance);
        alert.setDuration(Toast.LENGTH_SHORT);
        alert.setView(vToast);
        // Zero offsets place the toast exactly at the requested gravity.
        alert.setGravity(gravity, 0, 0);

        ivTip.setVisibility(View.GONE);

        if (alertContent != null) {
            vTextView.setText(alertContent);
        }

        return alert;
    }

    public static Toast showToast(String message) {
        // One toast is created on the first call and reused, so a new message replaces the text of
        // the toast on screen instead of queueing another.
        if (cachedToast == null) {
            cachedToast = Toast.makeText(WAApplication.instance, "", Toast.LENGTH_SHORT);
        }
        cachedToast.setText(message);
        cachedToast.show();
        return cachedToast;
    }
}
