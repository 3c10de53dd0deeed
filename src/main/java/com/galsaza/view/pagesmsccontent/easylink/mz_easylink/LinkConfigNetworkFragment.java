/*
 * Shows an animated waiting screen while the device joins the network. In onCreate it starts a
 * timer whose PollDeviceTask looks for the device by uuid every two seconds. The poller reads
 * deviceName and deviceUuid from this fragment and posts step changes through handler. Both
 * setters must therefore have run before the first tick, which is scheduled with no delay.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galsaza.MusicMecca.R;

import java.util.Timer;

public final class LinkConfigNetworkFragment extends EasyLinkBaseFragment {
   /**
    * Kept across onCreateView calls; on reuse it is detached from its old parent first so it can
    * be returned and attached again.
    */
   private View rootView = null;
   private ImageView waitingIcon = null;
   String deviceName;
   String deviceUuid;
   /**
    * Bound to the looper of the thread that creates the fragment, so runnables the poller posts
    * run on that thread.
    */
   Handler handler = new Handler();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if(this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.frag_link_config_network, (ViewGroup)null);
      } else if(this.rootView.getParent() != null) {
         ((ViewGroup)this.rootView.getParent()).removeView(this.rootView);
      }

      this.waitingIcon = (ImageView)this.rootView.findViewById(R.id.connect_wating);
      this.rootView.findViewById(R.id.veasy_link_prev).setVisibility(View.GONE);
      this.rootView.findViewById(R.id.veasy_link_next).setVisibility(View.GONE);
      this.rootView.findViewById(R.id.vtxt_title).setVisibility(View.GONE);
      if(this.waitingIcon != null) {
         // The icon's background must be an AnimationDrawable or this cast throws;
         // setOneShot(false) makes the frames loop until the view goes away.
         AnimationDrawable frameAnimation = (AnimationDrawable)this.waitingIcon.getBackground();
         frameAnimation.setOneShot(false);
         frameAnimation.start();
      }

      return this.rootView;
   }

   public final void setDeviceName(String name) {
      this.deviceName = name;
   }

   public final void setDeviceUuid(String uuid) {
      this.deviceUuid = uuid;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      long startTime = System.currentTimeMillis();
      Timer timer = new Timer();
      long checkIntervalMillis = 2000;
      // The first run fires immediately; PollDeviceTask holds this timer and cancels it on timeout
      // or success.
      timer.scheduleAtFixedRate(new PollDeviceTask(this, startTime, timer), 0, checkIntervalMillis);
   }
}
