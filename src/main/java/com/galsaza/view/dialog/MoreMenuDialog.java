/*
 * Small untitled dialog pinned to the top-right of the screen, offering a music-management row
 * and, depending on flags, a preset-management row. The constructor inflates the layout, wires
 * each row to a click listener that forwards to the MoreMenuListener held in listener, and decides
 * whether the preset row is visible. showAtAnchor then shows the dialog and applies the x and y
 * offsets given at construction. The listener can be set or replaced at any time, since the row
 * listeners read it only when clicked.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import config.RuntimeConfig;

public final class MoreMenuDialog extends Dialog {
    private TextView musicMgtView = null;

    private TextView presetMgtView = null;

    /**
     * Window offsets applied in showAtAnchor; with TOP|RIGHT gravity, x is measured from the right
     * edge and y from the top. For example, anchorX 20 places the dialog 20 px in from the right.
     */
    int anchorX, anchorY;

    private boolean presetHidden = false;

    private Context context;

    private Resources resources = null;

    private LinearLayout presetLayout;
    
    private LinearLayout musicLayout;
    
    private View         dividerView;

    private boolean showPresetLayout = false;
    
    /**
     * Read by both row click listeners on every click; while it is null, taps on the rows do
     * nothing.
     */
    MoreMenuListener listener;

    public MoreMenuDialog(Context context, int x, int y, boolean presetHidden, boolean showPresetLyt) {
        super(context);

        this.context = context;
        
        this.showPresetLayout = showPresetLyt;
        
        getWindow().getAttributes().gravity = Gravity.TOP | Gravity.RIGHT;
        anchorX = x;
        anchorY = y;
        this.presetHidden = presetHidden;

        // Must come before setContentView, as the window rejects feature requests once content is
        // set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Text colors come from the application's resources, not from the passed context.
        this.resources = WAApplication.instance.getResources();

        View content = LayoutInflater.from(this.context).inflate(R.layout.dlg_thridpoint_more, null);

        musicMgtView = (TextView) content.findViewById(R.id.vtxt_music_mgt);
        presetMgtView = (TextView) content.findViewById(R.id.vtxt_prset_mgt);

        musicLayout = (LinearLayout)content.findViewById(R.id.vmusiclayout);
        presetLayout = (LinearLayout) content.findViewById(R.id.vpresetlayout);
        dividerView = content.findViewById(R.id.vitem_line);

        musicLayout.setOnClickListener(new MoreMenuMusicClickListener(this));
        
        presetLayout.setOnClickListener(new MoreMenuPresetClickListener(this));
        
        // The visibility set here is overwritten by the check after setContentView, which also
        // requires showPresetLyt.
        if(RuntimeConfig.presetDisabled || this.presetHidden) {
            presetLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        else {
            presetLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }
        
        setContentView(content);

        // This decides the final visibility: the preset row and its divider show only when
        // showPresetLyt is true, presets are not disabled globally, and presetHidden is false. For
        // example, presetHidden false with showPresetLyt false still hides the row.
        if (showPresetLayout && !RuntimeConfig.presetDisabled && !this.presetHidden) {
            presetLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            presetLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        
        musicMgtView.setTextColor(resources.getColor(R.color.black));
        presetMgtView.setTextColor(resources.getColor(R.color.black));
    }

    
    /**
     * Calling this again while the dialog is showing skips show and only reapplies the offsets.
     */
    public void showAtAnchor() {
        if (!isShowing()) {
            show();
        }

        // The stored offsets are written into the window attributes after the dialog is shown.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.TOP | Gravity.RIGHT;
        wl.x = anchorX;
        wl.y = anchorY;
        getWindow().setAttributes(wl);
    }

    public void setListener(MoreMenuListener listener) {
        this.listener = listener;
    }

}
