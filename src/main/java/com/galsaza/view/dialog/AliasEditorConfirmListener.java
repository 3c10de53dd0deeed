/*
 * Checks the alias typed into AliasEditorDialog when confirm is tapped. A failing alias brings up
 * an error toast and leaves the dialog open. A valid one closes the dialog and hands the trimmed
 * text to the dialog's callback.
 */
package com.galsaza.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import config.RuntimeConfig;

final class AliasEditorConfirmListener implements View.OnClickListener {
    final AliasEditorDialog dialog;
    final Context context;

    @Override
    public final void onClick(View view) {
        String text = this.dialog.inputView.getText().toString().trim();
        boolean isNameOk = false;
        String s = text.trim();

        // The trimmed alias must be 1 to 29 characters long; a blank or longer alias fails
        // whatever its content.
        if (s.length() > 0
                && s.length() < 30) {

            s = s.replaceAll("[\u4e00-\u9fa5]", "")
                    .replaceAll("[0-9]", "")
                    .replaceAll("[-_]", "")
                    .replaceAll("[a-zA-Z]", "").replaceAll(" ", "");

            if (s.length() == 0) {
                isNameOk = true;
            }
        }


        // 更严格的过滤：额外允许常见的标点符号
        if (RuntimeConfig.strictNameCheck) {
            // The strict pass can only turn a failure into success. With it enabled, "Room!" is
            // accepted because the extra symbol classes remove the "!".
            s = text.trim();
            if (s.length() > 0
                    && s.length() < 30) {

                s = s.replaceAll("[\u4e00-\u9fa5]", "")
                        .replaceAll("[0-9]", "")
                        .replaceAll("[-_]", "")
                        .replaceAll("[a-zA-Z]", "").replaceAll(" ", "")
                        .replaceAll("[\u2018!\"#\u00a4/()=?@\uffe1\u00a3$?{}+-<>|,.;:~_*\u20ac]+", "")
                        .replaceAll("[~!@#$%^&*()_+|]+", "")
                        .replaceAll("[`=']+", "")
                        .replaceAll("[\\[\\]\\\\]+", "").replaceAll(" ", "");

                if (s.length() == 0) {
                    isNameOk = true;
                }
            }


        }

        if (!isNameOk) {
            String errMsg = String.format(WAApplication.instance.getString(R.string.msg_edittext_inputerror), WAApplication.instance.getString(R.string.msg_rename_error));
            // The context is cast to Activity here, so it must be one.
            WAApplication.instance.showToast((Activity) this.context, errMsg);
            return;
        }

        if (this.dialog.callback != null) {
            InputMethodManager inputManager = (InputMethodManager) this.dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.dialog.inputView.getWindowToken(), 0);
            this.dialog.dismiss();
            // Dismissal comes first, so the callback runs with the dialog already closed. With no
            // callback set, a valid name does nothing and the dialog stays open.
            this.dialog.callback.onDialogChoice(this.dialog, text);
        }
    }

    AliasEditorConfirmListener(AliasEditorDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }
}
