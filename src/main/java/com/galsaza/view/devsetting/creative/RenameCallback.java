package com.galsaza.view.devsetting.creative;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.player.PlayerNotifier;

/**
 * Reply to renaming the group from the group settings page: once the device accepts the name it
 * is kept on the device, listeners are told, and the page closes. A failure only hides the wait
 * message.
 */
final class RenameCallback extends StringResponseHandler {
    final SpeakerGroupSettingsFragment2 fragment;
    final String name;

    RenameCallback(SpeakerGroupSettingsFragment2 fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public final void onText(String result) {
        super.onText(result);
        fragment.device.name = name;
        PlayerNotifier.getInstance().updateAlias();
        SpeakerGroupSettingsFragment2.finishPage(fragment);
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
