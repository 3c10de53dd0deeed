/*
 * Receives either the entered password on confirm or a cancel from RepeatPasswordDialog.
 */
package com.galsaza.view.dialog;

/**
 * 按钮回调方法类
 */
public interface RepeatPasswordCallback {
    void onConfirm(String password);

    void onCancel();
}
