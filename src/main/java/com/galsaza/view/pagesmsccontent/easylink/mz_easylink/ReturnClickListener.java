/*
 * Click handler that ignores the clicked view and calls onStepNext on the EasyLinkBaseFragment it
 * was built with.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;

final class ReturnClickListener implements View.OnClickListener {
    final EasyLinkBaseFragment step;
    
    ReturnClickListener(EasyLinkBaseFragment step) {
        this.step = step;
    }
    
    @Override
    public final void onClick(final View view) {
        this.step.onStepNext();
    }
}
