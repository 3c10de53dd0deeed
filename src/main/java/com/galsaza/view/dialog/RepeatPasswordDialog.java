/*
 * Centred password prompt that back presses and outside touches cannot cancel, so it closes only
 * when the caller dismisses it from RepeatPasswordCallback. The public constructor configures the
 * window, then inflates and binds the layout. It builds the title from string resources and the
 * device name and prefills the password. Last, it attaches the confirm, cancel and show-password
 * listeners before setting the content view.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.skin.ViewUtils;

public final class RepeatPasswordDialog extends Dialog {

    /**
     * 当前的输入框对象
     */
    EditText passwordInput;

    /**
     * Set through setCallback; both button listeners do nothing while it is null.
     */
    RepeatPasswordCallback callback;
    /**
     * 标题
     */
    TextView titleView;
    /**
     * 密码初始值
     */
    private String initialPassword;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 构造方法
     *
     * @param context        上下文对象
     * @param initialPasscode 密码初始值
     * @param deviceName     设备名称
     */
    public RepeatPasswordDialog(Context context, String initialPasscode, String deviceName) {
        // Delegates to the private constructor, which only calls the Dialog super constructor with
        // the default theme.
        this(context);
        this.initialPassword = initialPasscode;
        this.context = context;
        this.deviceName = deviceName;

        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Allowed here because setContentView is the last step of this constructor, after every
        // window feature request.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        View contentView = LayoutInflater.from(this.context).inflate(R.layout.dlg_repeat_password, null);
        ViewUtils.scaleViews((ViewGroup) contentView);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        passwordInput = (EditText) contentView.findViewById(R.id.upnp_psd_inputer);
        CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.upnp_pwd_hide);
        Button btnConfirm = (Button) contentView.findViewById(R.id.upnp_confirm);
        Button btnCancel = (Button) contentView.findViewById(R.id.upnp_cancel);

        // Example: with deviceName "Speaker" the title is the pwd_title string plus ":", a blank
        // line, then wifi_link_appwd_inputer, " Speaker" and wifi_link_appwd_inputer_end. A null
        // name appends the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(this.context.getString(R.string.pwd_title));
        sb.append(":");
        sb.append("\n");
        sb.append("\n");
        sb.append(this.context.getString(R.string.wifi_link_appwd_inputer));
        sb.append(" ");
        sb.append(this.deviceName);
        sb.append(this.context.getString(R.string.wifi_link_appwd_inputer_end));
        titleView.setText(sb.toString());


        // A null initial password leaves the field empty.
        if (this.initialPassword != null) {
            passwordInput.setText(this.initialPassword);
        }

        //confirm listener
        btnConfirm.setOnClickListener(new RepeatPasswordConfirmListener(this, checkBox));
        //cancel listener
        btnCancel.setOnClickListener(new PasswordCancelListener(this));
        //checkbox listener
        checkBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));


        setContentView(contentView);
    }

    /**
     * 构造方法
     *
     * @param context 上下文对象
     */
    private RepeatPasswordDialog(Context context) {
        super(context);
    }

    public final void setCallback(RepeatPasswordCallback callback) {
        this.callback = callback;
    }

    /**
     * 标题的设置
     */
    public final void setTitleText(String titleText) {
        // Replaces the composed title entirely.
        titleView.setText(titleText);
    }
}
