/*
 * Answers the sign-out confirmation dialog. Cancel only dismisses it. Confirm shows a please-wait
 * message, arms LogoutTimeoutTask as a fallback, sends the logout with an AlexaLogoutCallback and
 * then dismisses the dialog.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.view.dialog.MessageDialogActionListener;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;

final class SignOutDialogListener implements MessageDialogActionListener {
    final AlexaLogoutFragment fragment;

    @Override
    public final void onCancel() {
        DialogHelper.dismissDialog();
    }

    @Override
    public final void onConfirm() {
        String str = fragment.resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, str);
        if (fragment.uiHandler != null) {
            LogoutTimeoutTask sr = new LogoutTimeoutTask(fragment);
            // 20000 ms is 20 seconds; the task is posted before the request is sent, so the
            // fallback is already pending when the logout starts.
            fragment.uiHandler.postDelayed(sr, 20000);
            AlexaLogoutCallback callback = new AlexaLogoutCallback(fragment);
            AlexaManager.logOut(fragment.deviceInfo.device, callback);
        }
        // The dialog is dismissed in both paths, after the request has been sent.
        DialogHelper.dismissDialog();
    }

    SignOutDialogListener(AlexaLogoutFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
