/*
 * Success screen shown after a device joins the network. onCreateView loads the speaker image list
 * from resources and picks one by LinkDeviceAddActivity.currentStep. It fills the success text
 * with the selected device's name and shows only the next button. Next stores the selected device
 * in AliasSettingActivity.wifiSource, opens alias setting and finishes the activity; back pops the
 * fragment back stack.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.WifiSource;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

public final class LinkSuccessFragment extends EasyLinkBaseFragment {
   private TextView successText;
   private ImageView speakerIcon;
   View rootView;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if(this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.frag_link_conn_success, (ViewGroup)null);
      }

      this.successText = (TextView)this.rootView.findViewById(R.id.tv_suc_txt);
      this.speakerIcon = (ImageView)this.rootView.findViewById(R.id.iv_speaker_icon);
      // Each entry is copied out with getResourceId, defaulting to 0 for an entry that is not a
      // resource, and the TypedArray is recycled once the ids are read.
      TypedArray speakerIconAry = WAApplication.instance.getResources().obtainTypedArray(R.array.varo_speaker_img_array);
      int speakerIconAryLen = speakerIconAry.length();
      int[] speakers = new int[speakerIconAryLen];

      for(int i = 0; i < speakerIconAryLen; ++i) {
         speakers[i] = speakerIconAry.getResourceId(i, 0);
      }

      speakerIconAry.recycle();
      // Stays empty when no device is selected, so the success text is then formatted with an
      // empty name.
      String deviceName = "";
      DeviceItem device = ((LinkDeviceAddActivity)this.getActivity()).getSelectedDevice();
      if(device != null) {
         deviceName = device.name;
         if(device.hostName != null) {
            if(device.hostName.equals("")) {
               LinkDeviceAddActivity.currentStep = 0;
            } else if(device.hostName.equals("")) {
               LinkDeviceAddActivity.currentStep = 1;
            } else if(device.hostName.equals("")) {
               LinkDeviceAddActivity.currentStep = 2;
            }
         }
      }

      // currentStep is static and indexes the image array, so it must stay below the array length;
      // without a device it keeps whatever value an earlier screen left.
      this.speakerIcon.setBackgroundResource(speakers[LinkDeviceAddActivity.currentStep]);
      this.successText.setText(String.format(this.getString(R.string.varo_easy_link_txt_035), new Object[]{deviceName}));
      Button button = (Button)this.rootView.findViewById(R.id.veasy_link_prev);
      // toUpperCase without arguments uses the default locale.
      String label = this.getString(R.string.global_back).toUpperCase();
      button.setText(label);
      button = (Button)this.rootView.findViewById(R.id.veasy_link_next);
      label = this.getString(R.string.global_next).toUpperCase();
      button.setText(label);
      // Made invisible rather than gone, so the back button keeps its space in the layout.
      View view = this.rootView.findViewById(R.id.veasy_link_prev);
      if(view != null) {
         view.setVisibility(View.INVISIBLE);
      }

      this.rootView.findViewById(R.id.vtxt_title).setVisibility(View.GONE);

      view = this.rootView.findViewById(R.id.veasy_link_next);
      if(view != null) {
         view.setVisibility(View.VISIBLE);
      }

      this.bindNavigationButtons(this.rootView);
      return this.rootView;
   }

   @Override
   public final void onStepBack() {
      // Guarded because the fragment may already be detached when the click is handled.
      if(this.getActivity() != null) {
         this.getActivity().getSupportFragmentManager().popBackStack();
      }

   }

   @Override
   public final void onStepNext() {
      super.onStepNext();
      DeviceItem dev = ((LinkDeviceAddActivity)this.getActivity()).getSelectedDevice();
      // With no selected device, next does nothing and the screen stays as it is.
      if(dev != null) {
         AliasSettingActivity.wifiSource = new WifiSource("", dev);
         Intent it = new Intent(this.getActivity(), AliasSettingActivity.class);
         it.putExtra("", "");
         this.startActivity(it);
         // Finishing here takes the link flow off the task, so leaving alias setting does not
         // return to this screen.
         this.getActivity().finish();
      }

   }
}
