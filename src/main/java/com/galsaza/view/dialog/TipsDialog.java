/*
 * A styled dialog without a title that inflates R.layout.dlg_link_ok and shows one message line
 * with two text buttons. Clicks on both buttons go through onClick. Callers set the text and the
 * button colour after construction, and may assign onConfirmListener before the user taps.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.skin.ViewUtils;

/**
 * Two-button tip (same layout as OkDialog): a message, cancel and confirm. Both buttons go to
 * onConfirmListener, which dismisses the dialog; without a listener the buttons just dismiss it.
 */
public final class TipsDialog extends Dialog implements View.OnClickListener {
    TextView messageView;
    TextView cancelButton;
    TextView confirmButton;
    public OkDialogListener onConfirmListener;

    public TipsDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        Window dialogWindow = getWindow();
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        // An empty ColorDrawable replaces the window background, so only the layout's own
        // background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable());

        View rootView = LayoutInflater.from(context).inflate(R.layout.dlg_link_ok, null);
        setContentView(rootView);
        ViewUtils.applyStyle((ViewGroup) rootView);

        messageView = (TextView) rootView.findViewById(R.id.valias);
        cancelButton = (TextView) rootView.findViewById(R.id.vcancel);
        confirmButton = (TextView) rootView.findViewById(R.id.vconfirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public final void setMessage(String message) {
        messageView.setText(message);
    }

    public final void setButtonColor(int color) {
        cancelButton.setTextColor(color);
        confirmButton.setTextColor(color);
    }

    @Override
    public final void onClick(View view) {
        // With no listener, either button just dismisses. With a listener, the dialog stays open
        // and the listener must dismiss it if it should close.
        if (onConfirmListener == null) {
            dismiss();
        } else if (view == confirmButton) {
            onConfirmListener.onConfirm(this);
        } else {
            // Any clicked view other than confirmButton, in practice cancelButton, counts as
            // cancel.
            onConfirmListener.onCancel(this);
        }
    }
}
