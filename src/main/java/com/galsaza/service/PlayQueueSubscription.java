/*
 * Receives GENA events from a play-queue subscription and parses them with DlnaEventParser.
 * Selected keys become notifications: a playlist name or current index goes to MenuModel as a
 * PlayQueueMessage, and the loop-mode key updates the play mode. An "online" entry with "userinfo"
 * publishes login states for streaming services through StateNotifier, or through StateBus for
 * qobuz. Lifecycle callbacks only log or do nothing, so a failed subscription is not resubscribed
 * from here. eventReceived has no try block, so a non-numeric loop mode propagates out and the
 * rest of that event is skipped.
 */
package com.galsaza.service;

import com.galsaza.model.PlayQueueField;
import com.galsaza.model.PlayQueueMessage;
import com.galsaza.model.data.state.Flag;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateBus;
import com.galsaza.model.data.state.StateEvent;
import com.galsaza.model.event.MenuModel;
import com.galsaza.model.state.EventType;
import com.galsaza.model.state.PlaybackStatus;
import com.galsaza.model.state.StateNotifier;
import com.galsaza.model.state.TrackState;
import com.galsaza.service.callback.event.DlnaEventParser;
import com.galsaza.utils.AppLog;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzMainFragment;

import java.util.Map;

import org.teleal.cling.model.gena.GENASubscription;
import org.teleal.cling.model.meta.Service;

final class PlayQueueSubscription extends org.teleal.cling.controlpoint.SubscriptionCallback {
   /**
    * Supplies the uuid for queue messages and the playerStatus that receives play-mode changes.
    */
   final PlayQueueController device;

   PlayQueueSubscription(PlayQueueController device, Service service) {
      super(service);
      this.device = device;
   }

   @Override
   protected final void eventsMissed(GENASubscription subscription) {
   }

   @Override
   protected final void established(GENASubscription subscription) {
      com.galsaza.utils.AppLog.trace("subscription", "AVTransport:Subscription:established:" + subscription.getSubscriptionId());
   }

   @Override
   protected final void ended(GENASubscription subscription) {
      com.galsaza.utils.AppLog.trace("subscription", "AVTransport:Subscription:ended:" + subscription.getSubscriptionId());
   }

   @Override
   protected final void failed() {
   }

   @Override
   protected final void eventReceived(GENASubscription subscription) {
      Map map = DlnaEventParser.parsePlayQueue(subscription);
      // A null map from the parser drops the event silently.
      if(map != null) {
         AppLog.log("M23", (new StringBuilder())
             .append("makeDlnaSubscriptionPlayQueue eventReceived:")
             .append(map.toString()).toString());
         String s;
         PlayQueueMessage queueMsg = null;
         if (device.deviceInfo != null) {
             String uuid = device.deviceInfo.uuid;
             // Keys are matched literally as spelled here, so they must equal what DlnaEventParser
             // puts in the map.
             if (map.containsKey("CurretPlayListName")) {
                 s = (String)map.get("CurretPlayListName");
                 queueMsg = new PlayQueueMessage(uuid, PlayQueueField.CurretPlayListName, s);
             }
             if (map.containsKey("LoopMpde") &&
                 device.deviceInfo != null) {
                 device.deviceInfo.playerStatus.updatePlayMode(Integer.parseInt((String) map.get(
                     "LoopMpde")));
             }
             // If both keys arrive in one event, this message replaces the playlist-name one, and
             // only the CurrentIndex message is sent.
             if (map.containsKey("CurrentIndex")) {
                 s = (String)map.get("CurrentIndex");
                 queueMsg = new PlayQueueMessage(uuid, PlayQueueField.CurrentIndex, s);
             }
             if(queueMsg != null) {
                 MenuModel.getInstance().notifyPlayQueue(queueMsg);
             }
             if (map.containsKey("online")) {
                 s = (String)map.get("online");
                 // Matching uses contains, so an "online" value naming several services publishes
                 // one update per match. For example, "tidal,deezer" with userinfo publishes two.
                 if (s.contains("tidal") &&
                     map.containsKey("userinfo")) {
                     String userInfo = (String)map.get("userinfo");
                     TrackState loginState = new TrackState(EventType.TIDAL);
                     PlaybackStatus status = new PlaybackStatus();
                     // "logout" marks the status inactive; any other userinfo value, including
                     // empty, marks it active.
                     if (userInfo.equals("logout"))
                         status.active = false;
                     else
                         status.active = true;
                     loginState.setStatus(status);
                     StateNotifier.getInstance().publishUpdate(loginState);
                 }
                 if (s.contains("iheartradio") && map.containsKey("userinfo")) {
                     String userInfo = (String)map.get("userinfo");
                     TrackState loginState = new TrackState(EventType.IHEART_LOGIN_STATE);
                     PlaybackStatus status = new PlaybackStatus();
                     if (userInfo.equals("logout"))
                         status.active = false;
                     else
                         status.active = true;
                     loginState.setStatus(status);
                     StateNotifier.getInstance().publishUpdate(loginState);
                 }
                 if (s.contains("rhapsody") && map.containsKey("userinfo")) {
                     String userInfo = (String)map.get("userinfo");
                     TrackState loginState = new TrackState(EventType.LOGOUT);
                     PlaybackStatus status = new PlaybackStatus();
                     if (userInfo.equals("logout"))
                         status.active = false;
                     else
                         status.active = true;
                     loginState.setStatus(status);
                     StateNotifier.getInstance().publishUpdate(loginState);
                 }
                 if (s.contains("deezer") && map.containsKey("userinfo")) {
                     String userInfo = (String)map.get("userinfo");
                     TrackState loginState = new TrackState(EventType.PLAYBACK_STATUS);
                     PlaybackStatus status = new PlaybackStatus();
                     if (userInfo.equals("logout")) {
                         status.active = false;
                     } else {
                         status.active = true;
                         // Only the deezer update carries the userinfo text, XML-unescaped, as its
                         // message.
                         status.message = org.teleal.cling.support.c.a.f.XmlEscape.unescape(userInfo);
                     }
                     loginState.setStatus(status);
                     StateNotifier.getInstance().publishUpdate(loginState);
                 }
                 if (s.contains("qobuz")) {
                     // The static skipNextUpdate flag swallows exactly one qobuz event: while it
                     // is set, the event is ignored and the flag is cleared.
                     if (!QobuzMainFragment.skipNextUpdate) {
                         if (map.containsKey("userinfo")) {
                             String userInfo = (String)map.get("userinfo");
                             StateEvent qobuzEvent = new StateEvent(PlaybackType.PLAYBACK_STATE);
                             // Unlike the other services, qobuz login state is published as a Flag
                             // on StateBus rather than a PlaybackStatus on StateNotifier.
                             Flag loggedIn = new Flag();
                             if (userInfo.equals("logout"))
                                 loggedIn.value = false;
                             else
                                 loggedIn.value = true;
                             qobuzEvent.setState(loggedIn);
                             StateBus.getInstance().publish(qobuzEvent);
                         }
                     } else {
                         // Cleared whether or not the skipped event carried userinfo.
                         QobuzMainFragment.skipNextUpdate = false;
                     }
                 }

             }
         }
      }
   }
}
