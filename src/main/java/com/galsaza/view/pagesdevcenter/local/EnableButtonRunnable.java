/*
 * Delayed task posted by ApplyClickListener that re-enables the DeviceSettingFragment apply button
 * it disabled.
 */
package com.galsaza.view.pagesdevcenter.local;

final class EnableButtonRunnable implements Runnable {
    final ApplyClickListener clickListener;

    EnableButtonRunnable(ApplyClickListener applyClickListener) {
        this.clickListener = applyClickListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.clickListener.outer.applyButton.setEnabled(true);
    }
}
