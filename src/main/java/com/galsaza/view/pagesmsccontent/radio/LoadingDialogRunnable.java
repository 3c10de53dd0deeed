/*
 * Shows, retitles or hides the page's loading dialog. It works on the dialog held in the
 * fragment's loadingDialog field, which all callers here reach through runOnUiThread. A show run
 * reuses a dialog that is already up, or else builds a new one with the given activity. A hide run
 * dismisses the dialog and clears the field. Any exception is printed and swallowed, so a dialog
 * call on a finishing activity does not crash the page.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.app.Activity;

import com.galsaza.utils.AppLog;
import com.galsaza.view.dialog.LoadingDialog;

final class LoadingDialogRunnable
  implements Runnable
{
  final RadioNetFragment fragment;

  final boolean show;

  final String message;

  final Activity activity;

  LoadingDialogRunnable(RadioNetFragment fragment, boolean show, String message, Activity activity)
  {
    this.fragment = fragment;
    this.show = show;
    this.message = message;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    try
    {
      if (show)
      {
        AppLog.log("appdlg", "1");
        // When a dialog is already up, only its title changes, so a second show does not stack a
        // second dialog.
        if ((fragment.loadingDialog != null) && (fragment.loadingDialog.isShowing()))
        {
          AppLog.log("appdlg", "3");
          fragment.loadingDialog.withTitle(message);
        }
        else
        {
          AppLog.log("appdlg", "2");
          fragment.loadingDialog = new LoadingDialog(activity);
          fragment.loadingDialog.withTitle(message);
          // Neither a touch outside nor the back key closes it; only a hide-mode run does.
          fragment.loadingDialog.setCanceledOnTouchOutside(false);
          fragment.loadingDialog.setCancelable(false);
          fragment.loadingDialog.show();
        }
      }
      else
      {
        AppLog.log("appdlg", "4");
        if ((fragment.loadingDialog != null) && (fragment.loadingDialog.isShowing()))
        {
          AppLog.log("appdlg", "5");
          fragment.loadingDialog.dismiss();
          // Clearing the field lets the next show build a fresh dialog rather than reuse a
          // dismissed one.
          fragment.loadingDialog = null;
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
