/*
 * Dispatches taps on the about-device menu by the type of the tapped ConnectParams item, but only
 * while the activity's pendingFlag is true. DeviceInfoCallback clears that flag on failure, after
 * which every tap is ignored. Handled types open the SSID editor, the upgrade dialog unless a
 * backup warning is shown, the language dialog, the window dialog, the restore dialog or an option
 * picker.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;
import android.widget.AdapterView;

import config.RuntimeConfig;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ConnectParams;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.dialog.AliasEditorDialog;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
   final AboutDeviceActivity activity;

   MenuItemClickListener(AboutDeviceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if(this.activity.pendingFlag) {
         // position indexes infoAdapter's items directly, so the list view must be showing that
         // adapter's current items.
         ConnectParams item = this.activity.infoAdapter.getItems().get(position);
         // type picks the action. 2, 4–8, 12–15 and any unlisted value do nothing.
         switch(item.type) {
         case 1:
            AboutDeviceActivity host = this.activity;
            // SSID editing is offered only when RuntimeConfig enables it; otherwise the tap does
            // nothing.
            if(RuntimeConfig.ssidEditEnabled) {
               AliasEditorDialog ssidDialog = new AliasEditorDialog(host);
               ssidDialog.setTitleText(host.getString(R.string.title_setting_device_ssid));
               ssidDialog.setHint(host.getString(R.string.title_setting_device_ssid_holder));
               ssidDialog.callback = new SsidEditListener(host);
               ssidDialog.show();
            }

            return;
         case 2:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         case 12:
         case 13:
         case 14:
         case 15:
         default:
            return;
         case 3:
            // Case 3 looks the selected device up again in UpnpDeviceManager by uuid. When
            // showBackupWarning returns true the tap ends at the break; otherwise the upgrade
            // dialog opens for the selected device.
            DeviceItem selected = WAApplication.instance.selectedDevice;
            DeviceItem managed = UpnpDeviceManager.getInstance().getDevice(selected.uuid);
            if(!this.activity.showBackupWarning(managed)) {
               this.activity.showUpgradeDialog(selected);
               return;
            }
            break;
         case 9:
            // item.value is passed to the language dialog as text.
            this.activity.showLanguageDialog(item.value.toString());
            return;
         case 10:
            // The window dialog opens only when RuntimeConfig.windowDialogDisabled is false.
            if(!RuntimeConfig.windowDialogDisabled) {
               this.activity.showWindowDialog();
               return;
            }

            return;
         case 11:
            this.activity.showRestoreDialog();
            return;
         case 16:
            AboutDeviceActivity.showOptionPicker(this.activity);
            return;
         case 17:
            AboutDeviceActivity.doNothing();
            return;
         }
      }

   }
}
