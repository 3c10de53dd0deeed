/*
 * Disables the more button for five seconds and sets the application's booting flag. It calls
 * release on the service dispatcher, which sends a search, shows a wait toast and schedules
 * EnableViewRunnable to re-enable the button.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class TemporaryDisableClickListener implements View.OnClickListener {
    final ContentHost owner;

    TemporaryDisableClickListener(ContentHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.moreButton.setEnabled(false);
        WAApplication.isBooting = true;
        WAApplication.instance.serviceDispatcher.release();
        WAApplication.instance.showToast(this.owner.getActivity(), this.owner.resources.getString(R.string.pleasewait));
        this.owner.handler.postDelayed(new EnableViewRunnable(this), 5000);
    }
}
