/*
 * Non-cancelable dialog built from dlg_link_ok_new, with an optional title, an alias line and a
 * row of cancel/confirm buttons. Taps on the button texts go to the public OkNewDialogListener
 * along with the dialog, and the listener must dismiss it. If AppConfig.zoloEnabled is set at
 * construction, both divider lines take ThemeColors.dividerColor and the two button containers get
 * the zolo shape drawables. The other setters change text, colors and visibility after
 * construction.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import config.AppConfig;
import config.ThemeColors;
import com.skin.ViewUtils;

public final class OkNewDialog extends Dialog {
    TextView titleView;
    TextView aliasView;
    TextView cancelButton;
    TextView confirmButton;
    private  RelativeLayout cancelLayout=null;
    private RelativeLayout confirmLayout=null;
    private RelativeLayout backgroundLayout=null;
    private LinearLayout buttonLayout;
    TextView dividerView;
    public OkNewDialogListener listener;
    View rootView;

    public OkNewDialog(Context context) {
        super(context, R.style.CustomDialog);
        Window dialogWindow = getWindow();
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        setCancelable(false);

        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rootView = inflater.inflate(R.layout.dlg_link_ok_new, null);
            setContentView(rootView);

            ViewUtils.applyStyle((ViewGroup) rootView);

            titleView = (TextView) rootView.findViewById(R.id.vtitle);
            aliasView = (TextView) rootView.findViewById(R.id.valias);
            cancelButton = (TextView) rootView.findViewById(R.id.vcancel);
            confirmButton = (TextView) rootView.findViewById(R.id.vconfirm);
            buttonLayout = (LinearLayout) rootView.findViewById(R.id.lay1);
            dividerView = (TextView) rootView.findViewById(R.id.dividing_line);
            cancelLayout = (RelativeLayout) rootView.findViewById(R.id.vcancellayout);
            confirmLayout = (RelativeLayout) rootView.findViewById(R.id.vconfirmlayout);
            backgroundLayout=(RelativeLayout) rootView.findViewById(R.id.background);
            // Listeners go on the text views, not on their RelativeLayout containers, so a tap on
            // a container outside its text view is not handled.
            cancelButton.setOnClickListener(new OkNewDialogCancelListener(this));

            confirmButton.setOnClickListener(new OkNewDialogConfirmListener(this));
           // The flag is read only once, here, so changing it later does not restyle a dialog that
           // already exists.
           if (AppConfig.zoloEnabled )
           {
               View line = rootView.findViewById(R.id.divide_long);
               line.setBackgroundColor(ThemeColors.dividerColor);
               dividerView.setBackgroundColor(ThemeColors.dividerColor);
               cancelLayout.setBackgroundResource(R.drawable.shape_alexalanguage_confirm_zolo);
               confirmLayout.setBackgroundResource(R.drawable.shape_alexalanguage_cancel_zolo);
           }
        }
    }


    public final void resetBackground() {

        backgroundLayout.setBackgroundResource(R.drawable.shape_alexalanguage_dlg);

    }

    public final void setConfirmTextColor(int color) {
        confirmButton.setTextColor(color);

    }

    public final void setTitleText(String title) {
        titleView.setText(title);
        // Also makes the title visible, so one call is enough to show it.
        titleView.setVisibility(View.VISIBLE);
    }

    public final void setButtonTexts(String cancel, String ok) {
        cancelButton.setText(cancel);
        confirmButton.setText(ok);
    }

    /**
     * Hides the whole button row, cancel and confirm together. The dialog then has no tap that
     * reaches the listener, so the caller must close it some other way.
     */
    public final void hideButtons(){
        buttonLayout.setVisibility(View.GONE);
    }

    public final void setCancelTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    public final void setAlias(String alias) {
        aliasView.setText(alias);
    }

}
