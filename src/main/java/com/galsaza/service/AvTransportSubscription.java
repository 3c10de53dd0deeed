package com.galsaza.service;

import com.galsaza.model.PlayerStatus;
import com.galsaza.service.callback.event.DlnaEventParser;
import com.galsaza.utils.AppLog;

import java.util.Map;

import org.teleal.cling.model.gena.GENASubscription;
import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.model.meta.Service;

/**
 * Applies AVTransport events of one controller: transport state, track metadata and duration.
 * A failed subscription counts an attempt and subscribes again (PlayQueueController.subscribeAvTransport()).
 */
final class AvTransportSubscription extends org.teleal.cling.controlpoint.SubscriptionCallback {
    final PlayQueueController device;

    AvTransportSubscription(PlayQueueController device, Service service) {
        super(service);
        this.device = device;
    }

    @Override
    protected final void eventsMissed(GENASubscription subscription) {
        AppLog.trace("subscription", "AVTransport:Subscription:missed:" + subscription.getSubscriptionId());
    }

    @Override
    protected final void established(GENASubscription subscription) {
        AppLog.trace("subscription", "AVTransport:Subscription:established:" + subscription.getSubscriptionId());
    }

    @Override
    protected final void ended(GENASubscription subscription) {
        AppLog.trace("subscription", "AVTransport:Subscription:ended:" + subscription.getSubscriptionId());
    }

    @Override
    protected final void failed() {
        AppLog.trace("subscription", "AVTransport Subscription failed  :" + device.deviceInfo.ssid);
        device.avTransportAttempts++;
        device.subscribeAvTransport();
    }

    @Override
    protected final void eventReceived(GENASubscription subscription) {
        device.avTransportAttempts = 0;
        Map<String, String> map = DlnaEventParser.parseRenderingControl(subscription);
        if (map == null || device.deviceInfo == null) {
            return;
        }
        AppLog.log("M23", "makeDlnaSubscriptionAVTransport eventReceived:" + map);
        PlayerStatus status = device.deviceInfo.playerStatus;
        try {
            // the track's source first, as the polls do: the metadata is parsed and kept as played by it
            if (map.containsKey("TrackSource")) {
                status.updateSource(map.get("TrackSource"));
            }
            if (map.containsKey("CurrentTrackMetaData")) {
                status.updateAlbumInfo(map.get("CurrentTrackMetaData"));
            }
            // the speaker's play state is news from the speaker, as a poll's is: it is taken as the polls take it, once
            // the track it names is known, so a page redrawn on the change marks that track and a radio.net stream that
            // started is reported (updatePlayStatusFromDevice is for the state the user's own taps expect)
            if (map.containsKey("TransportState")) {
                status.updatePlayStatus(map.get("TransportState"));
            }
            if (map.containsKey("CurrentTrackDuration")) {
                status.setUpdateTime(ModelUtil.fromTimeString(map.get("CurrentTrackDuration")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
