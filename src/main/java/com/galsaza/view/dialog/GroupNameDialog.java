/*
 * Asks for a name for a speaker group, shows the member devices and hands both to a
 * GroupNameListener on confirm. setupViews prefills a suggested name: the first device's current
 * label when it already has grouped members, otherwise the lowest free "Group N". Confirm goes
 * through GroupConfirmClickListener, which reads nameInput and groupAdapter.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceConfig;

import java.util.List;

public final class GroupNameDialog extends Dialog
{
  Context context = null;
  private View rootView = null;
  private Button confirmButton;
  private List<DeviceConfig> devices;
  private ListView listView = null;
  EditText nameInput;
  FabriqDeviceListAdapter groupAdapter;
  protected Handler handler = new Handler();
  GroupNameListener listener;

  public GroupNameDialog(Context ctx, List<DeviceConfig> devices)
  {
    super(ctx, R.style.ActionSheetDialogStyle);
    context = ctx;
    this.devices = devices;

    Window window = getWindow();
    // This must precede setContentView, because Android requires window features to be requested
    // first.
    window.requestFeature(Window.FEATURE_NO_TITLE);
    window.setBackgroundDrawable(new ColorDrawable());
    setCancelable(true);
    
    if (ctx != null)
    {
      rootView = LayoutInflater.from(context).inflate(R.layout.dlg_fabriq_device_list_option, null);
      setContentView(rootView);

      setupViews();
      listView.setOnItemClickListener(new GroupItemClickListener(this));

      confirmButton.setOnClickListener(new GroupConfirmClickListener(this));
    }
  }

  private void setupViews() {
      nameInput = (EditText)this.rootView.findViewById(R.id.et_dev_name);
      confirmButton = (Button)this.rootView.findViewById(R.id.btn_confirm);
      listView = (ListView)this.rootView.findViewById(R.id.list_view);
      // A null list closes the dialog and leaves the name empty and no adapter, but the
      // constructor still attaches both listeners.
      if (devices == null) {
          dismiss();
          return;
      }
      // Only the first device decides the suggestion, so at least one device is needed here.
      DeviceItem first = this.devices.get(0).getDevice();
      String str;
      if (MultiRoomDeviceStore.getInstance().getDevicesByOwner(first.uuid).size() <= 0) {
          // Suggest "Group N", stepping N past names already used by grouped masters
          str = new StringBuilder().append("Group").append(" 1").toString();
          List masters = UpnpDeviceManager.getInstance().getMasterDevices();
          int k = masters.size();
          int j = 1;
          // Setting m to -1 restarts the scan after each clash, so the order of masters does not
          // matter. With grouped masters labelled "Group 2" then "Group 1", the name goes from
          // Group 1 to Group 2, restarts, then goes to Group 3.
          for (int m = 0; m < k; m++) {
              DeviceItem d2 = (DeviceItem)masters.get(m);
              if ((MultiRoomDeviceStore.getInstance().getDevicesByOwner(d2.uuid).size() > 0) && (d2.label.equals(str))) {
                  j++;
                  str = "Group " + j;
                  m = -1;
              }
          }
      } else {
          // A device that already owns members keeps its current label as the suggestion.
          str = first.label;
      }
      nameInput.setText(str);
      nameInput.setSelection(str.length());
      groupAdapter = new FabriqDeviceListAdapter(this, context, devices);
      listView.setAdapter(groupAdapter);
  }
  
  public final void setListener(GroupNameListener listener) {
    this.listener = listener;
  }
}
