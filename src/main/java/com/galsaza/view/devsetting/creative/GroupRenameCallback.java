/*
 * Handles the reply to a rename-only save. saveGroup shows a please-wait message before sending,
 * and this callback hides it whether the request succeeds or fails.
 */
package com.galsaza.view.devsetting.creative;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.player.PlayerNotifier;

final class GroupRenameCallback extends StringResponseHandler {
    final SpeakerGroupSettingsFragment fragment;
    final String name;

    @Override
    public final void onText(String result) {
        super.onText(result);
        // The message is hidden before the label changes, so the wait indicator closes even if the
        // alias update or broadcast later throws.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        fragment.device.label = name;
        PlayerNotifier.getInstance().updateAlias();
        WAApplication.instance.sendBroadcast(new Intent("album info update "));
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
        // On error the label is left as it was and only the progress message is closed.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    GroupRenameCallback(SpeakerGroupSettingsFragment fragment, String s) {
        super();
        this.fragment = fragment;
        name = s;
    }
}
