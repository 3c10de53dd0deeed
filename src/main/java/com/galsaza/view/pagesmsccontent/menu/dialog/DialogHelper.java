/*
 * Keeps one tracked MessageDialog at a time in a static field: each show method first dismisses a
 * tracked dialog that is still showing, then builds, shows and configures a new one. showDialog
 * gives a single-button dialog that cannot be cancelled. showDialogWithCallback gives a two-button
 * dialog whose buttons report through a listener. dismissDialog closes the tracked dialog.
 */
package com.galsaza.view.pagesmsccontent.menu.dialog;

import android.content.Context;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.MessageDialogActionListener;

import config.ThemeColors;

/**
 * 对话框工具类
 */
public final class DialogHelper {

    private static MessageDialog dialog;

    /**
     * 显示带标题和消息的对话框
     */
    public static void showDialog(Context context, String title, String message, String buttonText, View.OnClickListener listener) {
        // A tracked dialog that is no longer showing is not dismissed again; its reference is
        // simply replaced below.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new MessageDialog(context, R.style.CustomDialog);
        dialog.show();
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        // The confirm button keeps its default text and colour when buttonText is empty.
        if (dialog.confirmButton != null && !TextUtils2.isEmpty(buttonText)) {
            dialog.confirmButton.setText(buttonText);
            dialog.confirmButton.setTextColor(ThemeColors.primary);
        }
        dialog.setTwoButtonMode(false);
        dialog.setCanceledOnTouchOutside(false);

        // With cancelling and outside touches both turned off, the back key does not close this
        // dialog either.
        dialog.setCancelable(false);

        dialog.setMainClickListener(new ClickListenerWrapper(listener));
    }

    /**
     * 显示带取消和确定按钮的对话框
     */
    public static void showDialogWithCallback(Context context, String title, String message,
            String leftText, String rightText,
            MessageDialogActionListener listener) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new MessageDialog(context, R.style.CustomDialog);
        dialog.show();
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        dialog.cancelButton.setText(leftText);
        dialog.setConfirmButton(rightText, ThemeColors.primary);
        dialog.setTwoButtonMode(true);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setActionListener(new DialogCallbackWrapper(listener));
    }

    /**
     * 关闭对话框
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
