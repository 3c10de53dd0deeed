/*
 * Modal dialog that asks whether to replace a preset, with a title label and confirm and cancel
 * buttons. The public constructor sets up the window and the inflated layout. Button taps go
 * through ReplacePresetConfirmListener and ReplacePresetCancelListener to the
 * ReplaceDialogListener given to setListener. Neither button closes the dialog on its own, so the
 * listener decides when to dismiss it.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.skin.ViewUtils;

public final class ReplacePresetDialog extends Dialog
{
    Button cancelButton;
    private Context context;
    Button confirmButton;
    String presetName;
    ReplaceDialogListener listener;
    TextView titleLabel;

    public ReplacePresetDialog(Context c)
    {
        // Delegates to the private constructor only so the CustomDialog style reaches Dialog's
        // constructor; the byte argument is not used.
        this(c, (byte)0);
        presetName = "";
        context = c;
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // It must be requested before setContentView or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Neither outside touches nor the back key close the dialog, so the only way out is
        // through the listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dlg_replace_preset_popup, null);
        ViewUtils.applyStyle((ViewGroup)contentView);
        titleLabel = (TextView)contentView.findViewById(R.id.lan_group_label);
        cancelButton = (Button)contentView.findViewById(R.id.lan_cancel);
        confirmButton = (Button)contentView.findViewById(R.id.lan_confirm);
        cancelButton.setTextColor(config.ThemeColors.accent);
        confirmButton.setTextColor(config.ThemeColors.accent);
        confirmButton.setOnClickListener(new ReplacePresetConfirmListener(this));
        cancelButton.setOnClickListener(new ReplacePresetCancelListener(this));
        setContentView(contentView);
    }

    private ReplacePresetDialog(Context context, byte byte0) {
        super(context, R.style.CustomDialog);
    }

    public final void setListener(ReplaceDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The txt_replace_preset string is used as a format pattern with name as its single argument.
     */
    public final void setPresetName(String name)  {
        presetName = name;
        titleLabel.setText(String.format(context.getResources().getString(R.string.txt_replace_preset), new Object[] {
            name
        }));
    }

    /**
     * Replaces the formatted title with any text; presetName keeps its earlier value.
     */
    public final void setMessageText(String text) {
        titleLabel.setText(text);
    }
}
