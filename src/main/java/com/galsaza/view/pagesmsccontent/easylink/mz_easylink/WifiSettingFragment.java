/*
 * Step that asks the user to join the device's own Wi-Fi through the system settings. Each
 * onResume checks WifiNetworkUtils.isTargetBssid. When it holds, the step shows continue, hides
 * the settings button and replaces the app-wide selected device with a new one built from the
 * gateway address and the current ssid. It also copies that ssid into LinkDeviceAddActivity's
 * static link fields. Next shows a progress message and starts a WifiConnectWaiter; back jumps to
 * the failed step.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.WifiIpUtils;
import com.galsaza.utils.WifiNetworkUtils;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

public final class WifiSettingFragment extends EasyLinkBaseFragment {
   /**
    * Inflated once and reused, so the views looked up from it stay the same across resumes.
    */
   private View rootView = null;
   private Button wifiSettingButton = null;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if(this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.frag_link_dev_wifi_setting, (ViewGroup)null);
      }

      this.wifiSettingButton = (Button)this.rootView.findViewById(R.id.btn_dev_wifi_setting);
      String back = this.getString(R.string.global_back);
      Button prevButton = (Button)this.rootView.findViewById(R.id.veasy_link_prev);
      prevButton.setText(back);
      View nextView = this.rootView.findViewById(R.id.veasy_link_next);
      if(nextView != null) {
         nextView.setVisibility(View.INVISIBLE);
      }

      // Opening settings leaves the app, and coming back triggers onResume, which re-checks the
      // connection and updates the buttons.
      this.wifiSettingButton.setOnClickListener(new WifiSettingsClickListener(this));
      this.bindNavigationButtons(this.rootView);
      return this.rootView;
   }

   @Override
   public final void onResume() {
      super.onResume();
      if(WifiNetworkUtils.isTargetBssid()) {
         this.rootView.findViewById(R.id.veasy_link_next).setVisibility(View.VISIBLE);
         String continueText = this.getString(R.string.global_continue);
         Button nextButton = (Button)this.rootView.findViewById(R.id.veasy_link_next);
         nextButton.setText(continueText);
         this.wifiSettingButton.setVisibility(View.INVISIBLE);
         // A fresh item replaces any previously selected device, with ip, ssid and name filled
         // from the current connection below.
         WAApplication.instance.selectedDevice = new DeviceItem();
         // The gateway of the network the phone is now on is taken as the device's ip.
         String gatewayAddress = WifiIpUtils.getGatewayAddress(this.getActivity());
         WAApplication.instance.selectedDevice.ip = gatewayAddress;
         WifiManager wifiManager = (WifiManager)WAApplication.instance.getSystemService("wifi");
         // WifiManager can report the ssid wrapped in double quotes; stripQuotes removes them
         // before the name is stored.
         String ssid = WAApplication.stripQuotes(wifiManager.getConnectionInfo().getSSID());
         WAApplication.instance.selectedDevice.ssid = ssid;
         WAApplication.instance.selectedDevice.name = ssid;
         LinkDeviceAddActivity.linkSsid = ssid;
         LinkDeviceAddActivity.linkPassword = ssid;
      } else {
         View nextView = this.rootView.findViewById(R.id.veasy_link_next);
         if(nextView != null) {
            nextView.setVisibility(View.INVISIBLE);
         }

         // Not on the target network: continuing is hidden and the settings button is offered
         // again.
         this.wifiSettingButton.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public final void onStepBack() {
      super.onStepBack();
      ((LinkDeviceAddActivity)this.getActivity()).showStep(LinkStep.LINK_FAILED);
   }

   @Override
   public final void onStepNext() {
      super.onStepNext();
      String switchMessage = this.getString(R.string.wifi_switch_to_end);
      // The progress message stays up after this method returns; WifiConnectWaiter is started here
      // and runs on its own.
      WAApplication.instance.showMessageOnUi(this.getActivity(), true, switchMessage);
      (new WifiConnectWaiter(this)).start();
   }

   @Override
   protected final boolean clearFlow() {
      return false;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }
}
