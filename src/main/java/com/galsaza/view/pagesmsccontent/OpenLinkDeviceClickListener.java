/*
 * Opens LinkDeviceAddActivity when the view is clicked, with no flags or extras, unlike the
 * automatic launch in DeviceDiscoveryThread.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class OpenLinkDeviceClickListener implements View.OnClickListener {
    final ContentHost owner;

    OpenLinkDeviceClickListener(ContentHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Intent ita = new Intent(this.owner.getActivity(), LinkDeviceAddActivity.class);
        this.owner.startActivity(ita);
    }
}
