package com.galsaza.view.devsetting.creative;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.HttpHelper;

final class RestoreDefaultClickListener implements View.OnClickListener {

    final CreativeSpeakerSettingsFragment owner;

    RestoreDefaultClickListener(CreativeSpeakerSettingsFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The uuid goes to the callback. Later it is the value passed to removeDevice while
        // polling.
        String uuid = owner.device.uuid;
        WAApplication.instance.showMessageOnUi(owner.getActivity(), true, owner.getString(R.string.pleasewait));
        // Sends restoreToDefault to the speaker's own HTTP API at its IP address.
        HttpHelper.get("http://" + owner.device.ip + "/httpapi.asp?command=restoreToDefault", new RestoreDefaultCallback(owner, uuid));
    }

}
