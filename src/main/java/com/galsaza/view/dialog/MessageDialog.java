/*
 * Alert dialog with a title, a message, and either one main button or a cancel/confirm pair. Views
 * are looked up in onCreate, which Android runs on the first show or create call. The public view
 * fields and any setter that touches views therefore work only after that point. Style lives in
 * private fields holding resource ids; applyStyle reads them at the end of onCreate and again in
 * resetBackground. Clicks go through three small listener classes: the single button forwards to
 * mainClickListener and the pair to actionListener. None of them dismiss the dialog.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.alarm.util.StringUtils;
import config.AppConfig;

public final class MessageDialog extends Dialog {
    public Button cancelButton;
    public Button confirmButton;
    public TextView messageView;
    public TextView titleView;

    public Button singleButton;

    /**
     * 外层背景布局
     */
    private LinearLayout dialogLayout;

    private LinearLayout twoButtonLayout;

    /**
     * Null until onCreate. setMessageWhite and applyStyle read it, so they also need the dialog to
     * have been created.
     */
    private Resources resources = null;

    /**
     * Receives cancel and confirm clicks; while it is null those buttons do nothing.
     */
    MessageDialogActionListener actionListener;

    /**
     * 单按钮事件
     */
    View.OnClickListener mainClickListener;

    /**
     * 分隔线与分隔块
     */
    private View line1;
    private View line2;
    private View divider;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.resources = WAApplication.instance.getResources();

        setContentView(R.layout.message_dialog_layout);
        this.titleView = (TextView) this.findViewById(R.id.title);
        this.messageView = (TextView) this.findViewById(R.id.message);
        this.singleButton = (Button) this.findViewById(R.id.btn_message_dlg);
        this.twoButtonLayout = (LinearLayout) this.findViewById(R.id.layout_two_btn);
        this.cancelButton = (Button) this.findViewById(R.id.vcancel);
        this.confirmButton = (Button) this.findViewById(R.id.voption);
        this.line1 = this.findViewById(R.id.vline1);
        this.line2 = this.findViewById(R.id.vline2);
        this.divider = this.findViewById(R.id.split);

        //此linearlayout管理了外层背景色，就写在这
        this.dialogLayout = (LinearLayout) this.findViewById(R.id.linearLayout1);

        // Both views start blank; the caller fills them through setTitleText and setMessageText
        // after showing.
        titleView.setText("");
        messageView.setText("");

        singleButton.setOnClickListener(new MessageDialogMainClickListener(this));
        cancelButton.setOnClickListener(new MessageDialogCancelListener(this));
        confirmButton.setOnClickListener(new MessageDialogConfirmListener(this));

        // Mode 1 keeps the field defaults. Mode 2 makes the message bold and the confirm label
        // regular before applyStyle reads them.
        if (mode == 1) {
        } else if (mode == 2) {
            confirmBold = false;
            messageBold = true;
        }

        applyStyle();
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 设置各个部分的样式属性，包括背景色、各类字体颜色和大小等.
     */
    private void applyStyle() {
        // The window and the inner layout get the same background resource, so resetBackground
        // changes both.
        getWindow().setBackgroundDrawableResource(backgroundRes);
        this.dialogLayout.setBackgroundResource(backgroundRes);
        // Colour and size fields hold resource ids resolved here, except button colours given as
        // ARGB values through setCancelButton or setConfirmButton. Sizes are passed as raw pixels
        // because getDimensionPixelSize already converted them.
        this.titleView.setTextColor(resources.getColor(titleColor));
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(titleSize));
        this.titleView.getPaint().setFakeBoldText(titleBold);
        this.messageView.setTextColor(resources.getColor(messageColor));
        this.messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(messageSize));
        this.messageView.getPaint().setFakeBoldText(messageBold);
        this.singleButton.setTextColor(resources.getColor(buttonColor));
        this.singleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(buttonSize));
        this.singleButton.getPaint().setFakeBoldText(buttonBold);
        this.singleButton.setBackgroundResource(buttonBackground);
        // When the flag is set, the field holds an ARGB value from setCancelButton and is used
        // directly; otherwise it is a resource id resolved here.
        this.cancelButton.setTextColor(cancelColorIsValue ? cancelColor : resources.getColor(cancelColor));
        // With the custom theme on, this black overrides the colour set just above, including any
        // colour given to setCancelButton, each time applyStyle runs.
        if (AppConfig.useCustomTheme) {
            this.cancelButton.setTextColor(resources.getColor(R.color.black));
        }
        this.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(cancelSize));
        this.cancelButton.getPaint().setFakeBoldText(cancelBold);
        this.cancelButton.setBackgroundResource(cancelBackground);
        this.confirmButton.setTextColor(confirmColorIsValue ? confirmColor : resources.getColor(confirmColor));
        this.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(confirmSize));
        this.confirmButton.getPaint().setFakeBoldText(confirmBold);
        this.confirmButton.setBackgroundResource(confirmBackground);
    }

    /**
     * 将对话框背景和两个按钮的背景换成 dlg_msg_bg，并重新应用样式
     */
    public final void resetBackground() {
        // All three backgrounds change before applyStyle, which also reapplies every text colour,
        // size and bold field.
        this.cancelBackground = R.drawable.dlg_msg_bg;
        this.backgroundRes = R.drawable.dlg_msg_bg;
        this.confirmBackground = R.drawable.dlg_msg_bg;

        applyStyle();
    }

    /**
     * 单按钮的点击事件监听
     */
    public final void setMainClickListener(View.OnClickListener listener) {
        mainClickListener = listener;
    }

    public final void setTitleText(String titleText) {
        // A title that StringUtils.isEmpty rejects hides the view with GONE, so the layout closes
        // up its space.
        if (!StringUtils.isEmpty(titleText)) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(titleText);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
    }

    /**
     * 双按钮时与单按钮的显隐切换
     */
    public final void setTwoButtonMode(boolean mode) {
        // true shows the cancel/confirm pair and hides the single button, and false does the
        // reverse, so only one button set is visible at a time.
        if (mode) {
            twoButtonLayout.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);
        } else {
            twoButtonLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置取消按钮的文本和颜色
     */
    public final void setCancelButton(String text, int color) {
        cancelButton.setText(text);
        cancelColor = color;
        // Setting the flag makes later applyStyle calls keep this ARGB colour instead of resolving
        // it as a resource id.
        cancelColorIsValue = true;
        cancelButton.setTextColor(cancelColor);
    }

    public final void setActionListener(MessageDialogActionListener listener) {
        actionListener = listener;
    }

    public final void setMessageWhite() {
        // Applied at once but not stored, so a later applyStyle call through resetBackground
        // brings back messageColor.
        messageView.setTextColor(resources.getColor(R.color.white));
    }

    public final void setMessageText(String messageText) {
        if (!StringUtils.isEmpty(messageText)) {
            this.messageView.setVisibility(View.VISIBLE);
            this.messageView.setText(messageText);
        } else {
            // An empty message uses INVISIBLE rather than GONE, so the message area keeps its
            // space, unlike an empty title.
            this.messageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置确定按钮的文本和颜色
     */
    public final void setConfirmButton(String text, int color) {
        confirmButton.setText(text);
        confirmColor = color;
        // Same handling as setCancelButton, but confirm has no custom-theme override in
        // applyStyle.
        confirmColorIsValue = true;
        confirmButton.setTextColor(confirmColor);
    }

    /**
     * 标题的颜色
     */
    private int titleColor = R.color.black;
    
    /**
     * 标题的字体大小
     */
    private int titleSize = R.dimen.ts_20;
    
    /**
     * 标题是否加粗
     */
    private boolean titleBold = true;

    /**
     * 信息的颜色
     */
    private int messageColor = R.color.black;
    
    /**
     * 信息的字体大小
     */
    private int messageSize = R.dimen.ts_big;
    
    /**
     * 信息是否加粗
     */
    private boolean messageBold = false;

    /**
     * 单按钮的颜色
     */
    private int buttonColor = R.color.blue;
    
    /**
     * 单按钮的字体大小
     */
    private int buttonSize = R.dimen.ts_20;
    
    /**
     * Whether the single button's text is drawn with fake bold.
     */
    private boolean buttonBold = true;
    /**
     * 单按钮背景
     */
    private int buttonBackground = R.drawable.iheart_button_5_select;
    /**
     * 取消的颜色
     */
    private int cancelColor = R.color.blue;

    /**
     * True once setCancelButton has stored an ARGB value in cancelColor instead of a resource id.
     */
    private boolean cancelColorIsValue = false;
    
    /**
     * 取消的字体大小
     */
    private int cancelSize = R.dimen.ts_20;
    
    /**
     * Whether the cancel text is drawn with fake bold.
     */
    private boolean cancelBold = true;
    /**
     * 取消按钮的背景
     */
    private int cancelBackground = R.drawable.iheart_button_6_select;
    /**
     * 确定的颜色
     */
    private int confirmColor = R.color.blue;

    /**
     * True once setConfirmButton has stored an ARGB value in confirmColor.
     */
    private boolean confirmColorIsValue = false;
    
    /**
     * 确定的字体大小
     */
    private int confirmSize = R.dimen.ts_20;
    
    /**
     * 确定的是否加粗
     */
    private boolean confirmBold = true;
    /**
     * 确定按钮的背景
     */
    private int confirmBackground = R.drawable.iheart_button_7_select;
    /**
     * 当前的样式模式，为2时信息加粗、确定按钮不加粗
     */
    private int mode = 1;

    /**
     * 对话框背景
     */
    private int backgroundRes = R.drawable.dialog_message;
    
}
