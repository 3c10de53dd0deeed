/*
 * Receives MessageDialog's two-button clicks; implementations must dismiss the dialog themselves.
 */
package com.galsaza.view.dialog;

/*
 * MessageDialog双按钮的交互接口
 */

public interface MessageDialogActionListener {
    public void onConfirm();

    public void onCancel();
}
