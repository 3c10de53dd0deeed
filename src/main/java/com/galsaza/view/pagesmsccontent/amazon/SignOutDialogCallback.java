/*
 * Reacts to the sign-out confirmation dialog. Cancel only dismisses it. Confirm shows a
 * please-wait message, schedules DismissLoadingTask 20 seconds later, sends the logout for the
 * fragment's device with a LogOutCallback and then dismisses the dialog.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.os.Handler;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dialog.MessageDialogActionListener;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;

final class SignOutDialogCallback implements MessageDialogActionListener {
    private AlexaVoiceFragment fragment;

    SignOutDialogCallback(AlexaVoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
        DialogHelper.dismissDialog();
    }

    @Override
    public final void onConfirm() {
        String waitText = this.fragment.resources.getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), true, waitText);
        Handler handler;
        if ((handler = this.fragment.uiHandler) != null) {
            // The delayed dismissal hides the wait message even if no logout reply arrives.
            // fragment.device must be set at this point.
            handler.postDelayed(new DismissLoadingTask(this.fragment), 20000L);
            AlexaManager.logOut(this.fragment.device.device, new LogOutCallback(this.fragment));
        }

        DialogHelper.dismissDialog();
    }
}
