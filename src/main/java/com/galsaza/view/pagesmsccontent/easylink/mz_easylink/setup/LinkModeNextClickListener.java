/*
 * Forwards a click on the mode page's next button to LinkModeFragment.onStepNext, which stops the
 * fallback animation and advances the flow.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

final class LinkModeNextClickListener implements View.OnClickListener
{
    LinkModeNextClickListener(final LinkModeFragment f)
    {
        fragment = f;
    }


    @Override
    public final void onClick(View param1View)
    {
        fragment.onStepNext();
    }

    final LinkModeFragment fragment;
}
