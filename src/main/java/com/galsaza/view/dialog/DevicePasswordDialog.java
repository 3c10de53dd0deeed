/*
 * Shows a full-width, non-cancelable page for editing the selected device's password, prefilled
 * with its current psk. Its back, done and clear buttons use small listener classes that read this
 * dialog's package-private fields. Back and done only forward to the PasswordDialogListener set
 * through setListener, so that listener decides whether the dialog closes. The constructor does
 * all lookups and wiring before setContentView.
 */
package com.galsaza.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.skin.ViewUtils;
import config.AppConfig;
import config.ThemeColors;

public final class DevicePasswordDialog extends Dialog {

  private Context context;

  private View headerView;
  Button backButton, moreButton;
  TextView titleView;
  RadioButton openRadio;
  RadioButton wpaRadio;
  RadioGroup passwordGroup;
  LinearLayout passwordBox;
  EditText passwordInput;
  
  PasswordDialogListener listener;

  public DevicePasswordDialog(Context ctx) {
    super(ctx, R.style.ActionSheetDialogStyle1);
    context = ctx;
    getWindow().setBackgroundDrawable(new ColorDrawable(0));

    // The context must be an Activity, because its window manager supplies the screen width used
    // as the dialog width.
    Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.width = (display.getWidth());
    getWindow().setAttributes(params);
    // Neither outside taps nor the back key close the dialog; closing is left to the listener.
    this.setCanceledOnTouchOutside(false);
    setCancelable(false);
    
    View view = LayoutInflater.from(context).inflate(R.layout.dlg_device_password_setting_fullscreen, null);
    
    headerView = view.findViewById(R.id.vheader);
    
    // The custom theme colors apply only when the theme is enabled and the default theme is off;
    // otherwise only the header gets the default color.
    if(!AppConfig.useDefaultTheme && AppConfig.themeEnabled){
        headerView.setBackgroundColor(ThemeColors.headerBackground);
        view.findViewById(R.id.pwd_group_label).setBackgroundColor(ThemeColors.groupLabelBackground);
        view.setBackgroundColor(ThemeColors.pageBackground);
        view.findViewById(R.id.divide_1).setBackgroundColor(ThemeColors.dividerColor);
        view.findViewById(R.id.divide_2).setBackgroundColor(ThemeColors.dividerColor);
    }else{
        headerView.setBackgroundColor(ThemeColors.defaultHeaderBackground);
    }
    
    ViewUtils.applyTheme((ViewGroup) view);
    
    titleView = (TextView) view.findViewById(R.id.vtitle);
    titleView.setText(context.getResources().getString(R.string.devproperty_DevicePassword).toUpperCase());
    
    backButton = (Button) view.findViewById(R.id.vback);
    moreButton = (Button) view.findViewById(R.id.vmore);
    
    passwordGroup = (RadioGroup) view.findViewById(R.id.pwd_group);
    openRadio = (RadioButton) view.findViewById(R.id.pwd_group_open);
    wpaRadio = (RadioButton) view.findViewById(R.id.pwd_group_wpapsk);
    passwordBox = (LinearLayout) view.findViewById(R.id.pwd_group_pwdbox);
    passwordInput = (EditText) view.findViewById(R.id.pwd_inputer);
    // Requires a selected device with loaded status, whose stored psk fills the field.
    passwordInput.setText(WAApplication.instance.selectedDevice.devStatus.psk);
    
    // The header's right button is shown without a background and labelled done, and it acts as
    // the confirm button.
    moreButton.setVisibility(View.VISIBLE);
    moreButton.setBackground(null);
    moreButton.setText(WAApplication.instance.getResources().getString(R.string.global_done));
    
    ((ImageButton) view.findViewById(R.id.cleartext_password)).setOnClickListener(new ClearTextClickListener(this));
    moreButton.setOnClickListener(new PasswordConfirmClickListener(this));
    backButton.setOnClickListener(new PasswordBackClickListener(this));
    
    setContentView(view);
  }
  
  public final void setListener(PasswordDialogListener listener) {
    this.listener = listener;
  }
}
