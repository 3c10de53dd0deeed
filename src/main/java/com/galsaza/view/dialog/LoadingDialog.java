/*
 * Untitled, transparent, centered dialog that shows a looping frame animation with an optional
 * caption. The animation starts in the constructor, so it is already running before show is
 * called, and withTitle can be chained after construction.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

public final class LoadingDialog extends Dialog {
    TextView  titleView;
    
    ImageView imageView;
    
    public LoadingDialog(Context context) {
        super(context);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // requestFeature must run before setContentView below, because the window rejects feature
        // requests once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        
        setContentView(LayoutInflater.from(context).inflate(R.layout.dlg_loading_prog, null));
        
        titleView = (TextView)findViewById(R.id.vtitle);
        imageView = (ImageView) findViewById(R.id.vimg);
        
        // The vimg view's background must be an AnimationDrawable; any other drawable makes this
        // cast throw ClassCastException.
        AnimationDrawable anim =  (AnimationDrawable)imageView.getBackground();
        // Not one-shot, so the frames repeat for as long as the dialog is open.
        anim.setOneShot(false);
        anim.start();
    }
    
    public LoadingDialog withTitle(String title) {
        // A null title leaves the layout's own text in place, and the dialog is returned either
        // way for chaining.
        if(title != null)
            titleView.setText(title);
        
        return this;
    }
}
