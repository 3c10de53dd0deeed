/*
 * Reacts to the explicit-content checkbox by showing a please-wait message and sending the new
 * setting to IHeartClient.saveCustomRadio for the fragment's sourceName: "1" when checked, "0"
 * when not. ExplicitSettingCallback handles the reply, updating the stored user info on success
 * and restoring the checkbox on error.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.widget.CompoundButton;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.app.WAApplication;

final class ExplicitCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ExplicitContentFragment owner;

    ExplicitCheckedListener(ExplicitContentFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String msg = this.owner.getActivity().getString(R.string.pleasewait);
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), true, msg);
        if (this.owner.handler != null) {
            this.owner.handler.postDelayed(new EmptyRunnable(this), 10000L);
            String explicitValue = isChecked ? "1" : "0";
            // The callback gets isChecked as well as the string, so that on failure it can flip
            // the box back.
            IHeartClient.saveCustomRadio(this.owner.sourceName, explicitValue, new ExplicitSettingCallback(this, explicitValue, isChecked));
        }
    }
}
