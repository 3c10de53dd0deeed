/*
 * Shows a dialog anchored to the bottom edge and as wide as the screen, built from a fixed layout
 * and themed background. Its back view dismisses it. The drag holder image is kept in a
 * package-visible field.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galsaza.MusicMecca.R;

public final class DragHolderDialog extends Dialog {
	
	Context context;
	View contentView;
	ImageView dragHolder;
	
    public DragHolderDialog(Context context) {
        super(context, R.style.ShareDialog);
        this.context = context;
        
        contentView = LayoutInflater.from(context).inflate(
        		R.layout.dlg_device_dragholder, null);
        setContentView(contentView);
        dragHolder = (ImageView) contentView.findViewById(R.id.vdev_drag_holder);
        
        Window win = getWindow();
        WindowManager.LayoutParams params =win.getAttributes();
        // MATCH_PARENT width and WRAP_CONTENT height with bottom gravity make the dialog a strip
        // along the bottom edge, sized to its content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
        
        contentView.findViewById(R.id.vback).setOnClickListener(new DismissClickListener(this));
        contentView.setBackgroundResource(R.drawable.global_backgound_an);
    }
   
}
