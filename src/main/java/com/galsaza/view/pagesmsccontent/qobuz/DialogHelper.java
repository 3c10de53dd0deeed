/*
 * Keeps one MessageDialog in a static field. Each show method first dismisses a dialog that is
 * still showing, then creates, shows and configures a new one. showDialog builds a one-button
 * dialog that only its button can close. showDialogWithCallback builds a two-button dialog that
 * reports confirm or cancel. Listeners are wrapped, so a null one is ignored.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import config.ThemeColors;

import android.content.Context;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.MessageDialogActionListener;

public final class DialogHelper {

    /**
     * Holds the most recently shown dialog. dismissDialog and both show methods dismiss and clear
     * it only while it is showing.
     */
    private static MessageDialog dialog;

    public static void showDialog(Context context, String title, String content, String confirmText, View.OnClickListener listener) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new MessageDialog(context, R.style.dialog_tran);
        dialog.show();
        dialog.setTitleText(title);
        dialog.setMessageText(content);

        MessageDialog dialog = DialogHelper.dialog;
        int buttonTextColor = ThemeColors.buttonTextColor;

        // The button text and color change only when a single button exists and confirmText is
        // non-empty. Otherwise the button keeps its default text.
        if (dialog.singleButton != null && !TextUtils2.StringUtils.isEmpty(confirmText)) {
            dialog.singleButton.setText(confirmText);
            dialog.singleButton.setTextColor(buttonTextColor);
        }
        DialogHelper.dialog.setTwoButtonMode(false);
        DialogHelper.dialog.setCanceledOnTouchOutside(false);
        // Neither Back nor an outside tap closes this dialog, so the button is the way out.
        DialogHelper.dialog.setCancelable(false);
        DialogHelper.dialog.setMainClickListener(new ClickListenerWrapper(listener));
    }

    public static void showDialogWithCallback(Context context, String title, String message, String cancelText, String confirmText, MessageDialogActionListener listener) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new MessageDialog(context, R.style.dialog_tran);
        dialog.show();
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        dialog.cancelButton.setText(cancelText);
        dialog.setConfirmButton(confirmText, ThemeColors.buttonTextColor);
        dialog.setTwoButtonMode(true);
        // Only outside taps are blocked here. setCancelable is not called, so Back keeps the
        // dialog's default behavior.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setActionListener(new DialogCallbackWrapper(listener));
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
