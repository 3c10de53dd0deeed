/*
 * Modal loading indicator with a rotating circular image and an optional label. setMessage stores
 * text and a colour. show applies them after super.show has run onCreate and bound the views, and
 * then starts the rotation; dismiss stops it. Back presses are consumed and outside touches are
 * ignored, so only code can close it.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.views.view.CircleImageView;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.skin.LabelUtils;
import config.ThemeColors;

public final class SpinnerLoadingDialog extends Dialog {
    TextView labelView;

    CircleImageView spinner;

    /**
     * Theme colours are copied when the instance is created, so later theme changes do not reach
     * an existing dialog.
     */
    private int borderColor = ThemeColors.primaryColor;

    Resources resources = WAApplication.instance.getResources();

    private String message = "";

    private int textColor = ThemeColors.secondaryColor;

    Context context;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dlg_waiting_new_window);
        setCanceledOnTouchOutside(false);
        spinner = (CircleImageView) findViewById(R.id.iv_loading);
        labelView = (TextView) findViewById(R.id.tv_label1);
    }

    @Override
    public final void show() {
        // Must run first, because on the first show it triggers onCreate, which binds the
        // labelView and spinner used below.
        super.show();
        if (labelView != null) {
            LabelUtils.setLabelText(labelView, message);
            labelView.setTextColor(textColor);
        }
        spinner.setBorderColor(borderColor);
        spinner.setBorderWidth(0);
        spinner.setStepAngle(10);
        spinner.setRoatateReversal(false);
        spinner.roatateStart();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // The rotation is cancelled only when the spinner reports itself activated.
        if (spinner != null && spinner.isActivated()) {
            spinner.roatateCancel();
        }
    }

    public SpinnerLoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public final void setMessage(String message, int textColor) {
        this.message = message;
        this.textColor = textColor;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true swallows the back key, so it cannot dismiss the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
