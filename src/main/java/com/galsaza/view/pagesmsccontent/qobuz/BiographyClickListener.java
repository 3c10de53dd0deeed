/*
 * Closes the biography screen when its back button is tapped, by finishing the BiographyActivity
 * it was built with.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;

/**
 *
 * BiographyActivity点击监听器
 */
final class BiographyClickListener implements View.OnClickListener {

    final BiographyActivity activity;

    BiographyClickListener(final BiographyActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击方法
     *
     * @param view view
     */
    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}
