/*
 * Non-cancelable confirmation dialog built from dlg_link_ok, with a title, an alias line and
 * cancel/confirm buttons. Button taps go to the public OkDialogListener, which receives the dialog
 * itself so it can dismiss it, since nothing here does. showConfirmButton and setCancelVisible
 * return the dialog so calls can be chained, for example
 * dialog.showConfirmButton().setCancelVisible(false).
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

public final class OkDialog extends Dialog {
    TextView titleView;
    TextView aliasView;
    TextView cancelButton;
    TextView confirmButton;
    TextView contentText;
    public OkDialogListener listener;
    View rootView;

    public OkDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        Window dialogWindow = getWindow();
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        setCancelable(false);

        // All views exist only when the context was non-null, and every setter below assumes they
        // do.
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rootView = inflater.inflate(R.layout.dlg_link_ok, null);
            setContentView(rootView);

            // The styling pass runs on the whole inflated tree before any child view is looked up.
            ViewUtils.applyStyle((ViewGroup) rootView);

            titleView = (TextView) rootView.findViewById(R.id.vtitle);
            aliasView = (TextView) rootView.findViewById(R.id.valias);
            cancelButton = (TextView) rootView.findViewById(R.id.vcancel);
            confirmButton = (TextView) rootView.findViewById(R.id.vconfirm);
            contentText = (TextView) rootView.findViewById(R.id.content);

            cancelButton.setOnClickListener(new OkDialogCancelListener(this));

            confirmButton.setOnClickListener(new OkDialogConfirmListener(this));
        }
    }

    /**
     * Only ever shows the button; nothing in this class hides it again.
     */
    public final OkDialog showConfirmButton() {
        confirmButton.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden cancel button also gives up its space in the
     * layout.
     */
    public final OkDialog setCancelVisible(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(View.VISIBLE);
            return this;
        } else {
            cancelButton.setVisibility(View.GONE);
            return this;
        }
    }

    public final void setAliasColor(int color) {
        aliasView.setTextColor(color);
    }

    public final void setTitleText(String title) {
        titleView.setText(title);
    }

    public final void setButtonTexts(String cancel, String ok) {
        cancelButton.setText(cancel);
        confirmButton.setText(ok);
    }

    public final void setAlias(String alias) {
        aliasView.setText(alias);
    }

}
