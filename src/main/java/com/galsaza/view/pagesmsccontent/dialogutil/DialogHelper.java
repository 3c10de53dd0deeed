package com.galsaza.view.pagesmsccontent.dialogutil;

import android.content.Context;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.dialog.MessageDialog;

import config.ThemeColors;

/**
 * Небольшие хелперы для создания message/confirm диалогов.
 *
 * Хранит ссылку на текущий диалог, чтобы закрывать его перед показом нового.
 */
public final class DialogHelper {

    /**
     * Only one dialog is tracked at a time, shared by both show methods. A new call replaces it.
     */
    private static MessageDialog currentDialog = null;

    /**
     * Простое сообщение с одной кнопкой.
     * Если диалог уже показан — закрывает его и создаёт новый.
     */
    public static void showDialog(Context ctx, String title, String message, String confirmText, View.OnClickListener listener) {
        // A previous dialog is dismissed only if it is still showing. A hidden one is simply
        // overwritten.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }

        currentDialog = new MessageDialog(ctx, R.style.CustomDialog);
        // show() comes first; title, message and buttons are filled in on the already visible
        // dialog.
        currentDialog.show();
        currentDialog.setTitleText(title);
        currentDialog.setMessageText(message);

        // подгоняем текст и цвет подтверждающей кнопки
        MessageDialog dialog = currentDialog;
        int confirmColor = ThemeColors.confirmColor;
        // If confirmButton is null or confirmText is empty, the button keeps its default text and
        // color.
        if (dialog.confirmButton != null && !TextUtils2.isEmpty(confirmText)) {
            dialog.confirmButton.setText(confirmText);
            dialog.confirmButton.setTextColor(confirmColor);
        }

        // Single-button mode. Neither the back key nor an outside touch closes this dialog.
        currentDialog.setTwoButtonMode(false);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);

        // The wrapper tolerates a null listener.
        currentDialog.setMainClickListener(new ForwardingClickListener(listener));
    }

    /**
     * Явно закрывает текущий диалог, если он открыт.
     */
    public static void dismissDialog() {
        // Does nothing when no tracked dialog is showing.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    /**
     * Показывает диалог с двумя кнопками (cancel / confirm).
     * Закрывает предыдущий (если был) и создаёт новый.
     */
    public static void showConfirmDialog(Context ctx, String title, String message, String cancelText, String confirmText, com.galsaza.view.dialog.MessageDialogActionListener l) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }

        currentDialog = new MessageDialog(ctx, R.style.CustomDialog);
        currentDialog.show();
        currentDialog.setTitleText(title);
        currentDialog.setMessageText(message);

        // установка цветов кнопок через публичные методы
        currentDialog.setCancelButton(cancelText, ThemeColors.cancelColor);
        currentDialog.setConfirmButton(confirmText, ThemeColors.confirmColor);

        currentDialog.setTwoButtonMode(true);
        // Unlike showDialog, setCancelable is not called, so the back key keeps the dialog's
        // default behaviour.
        currentDialog.setCanceledOnTouchOutside(false);

        // The wrapper tolerates a null listener.
        currentDialog.setActionListener(new ForwardingDialogListener(l));
    }
}
