/*
 * Scheduled by ShowErrorMessageTask two seconds after an error appears; it returns the dialog to
 * the idle view by posting ShowIdleStateTask.
 */
package com.galsaza.view.dlg.voicesearch;

final class ErrorDismissTask implements Runnable {

    final ShowErrorMessageTask errorTask;

    ErrorDismissTask(ShowErrorMessageTask errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public void run() {
        errorTask.dialog.mainHandler.post(new ShowIdleStateTask(errorTask.dialog));
    }
}
