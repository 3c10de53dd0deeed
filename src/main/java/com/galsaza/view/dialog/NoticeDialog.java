/*
 * Modal notice built from dlg_link_notice, with an optional icon, a description and cancel/confirm
 * buttons. The buttons only report to the public NoticeDialogListener field, and neither this
 * dialog nor its button listeners dismiss it. The caller's onConfirm or onCancel must therefore
 * close it, and because of setCancelable(false) the back key will not close it either.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

public final class NoticeDialog extends Dialog {
    private TextView descView;
    private Button cancelButton;
    private Button confirmButton;
    private Context context;
    private View contentView;
    private ImageView iconView;
    public NoticeDialogListener listener;

    public NoticeDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        Window dialogWindow = getWindow();
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        setCancelable(false);

        // Views are inflated only when the context is non-null, and the setters below use them
        // without checks.
        if (context != null) {
            this.context = context;
            LayoutInflater inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(R.layout.dlg_link_notice, null);
            setContentView(contentView);

            iconView = (ImageView) contentView.findViewById(R.id.iv_notice_icon);
            descView = (TextView) contentView.findViewById(R.id.tv_notice_desc);
            confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
            cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);

            cancelButton.setOnClickListener(new NoticeDialogCancelListener(this));

            confirmButton.setOnClickListener(new NoticeDialogConfirmListener(this));
        }
    }

    /**
     * Makes the icon visible as well as setting its image, so it appears even if the layout starts
     * it hidden.
     */
    public final void setIconResource(int resId) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(resId);
    }

    public final void setDescription(String description) {
        descView.setText(description);
    }

    public final void setButtonTexts(String cancel, String confirm) {
        cancelButton.setText(cancel);
        confirmButton.setText(confirm);
    }
}
