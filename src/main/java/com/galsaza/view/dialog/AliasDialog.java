/*
 * Lets the user rename the selected device by typing a name or picking one from a list of options,
 * then sends the rename and closes on success. The constructor wires the input, list and confirm
 * button to helper listeners that share this dialog's package-private fields, chiefly alias,
 * aliasInput and adapter. List and input changes reach the UI through uiHandler messages handled
 * by AliasHandler. Rename requests go through renameDevice or renameGroupedDevice, whose response
 * callbacks retry on error until retryCount passes maxRetries.
 */
package com.galsaza.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceAliasDao;
import com.galsaza.action.MultiroomApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.SelectableName;

import java.util.List;

public final class AliasDialog extends Dialog {
  Context context = null;
  private View contentView = null;
  private Button confirmButton;
  TextView titleView;
  EditText aliasInput;
  private ListView aliasList = null;
  AliasAdapter adapter;
  protected Handler handler = new Handler();
  /**
   * The current chosen name, written by the confirm and item-select listeners and read by
   * AliasHandler and the save callbacks.
   */
  String alias = "";
  List<SelectableName> aliasOptions;
  AliasCallback callback;
  DeviceAliasDao deviceStore = new DeviceAliasDao();
  /**
   * Each failed request adds one here; renameDevice and renameGroupedDevice stop once it exceeds
   * maxRetries.
   */
  int retryCount = 0;
  private final int maxRetries = 3;
  
  Handler uiHandler = new AliasHandler(this);

  public AliasDialog(Context ctx, List<SelectableName> options) {
    super(ctx, R.style.ActionSheetDialogStyle);
    context = ctx;
    aliasOptions = options;
    
    Window window = this.getWindow();
    // Android requires requestFeature before any content is set, so this has to come before
    // setContentView below.
    window.requestFeature(Window.FEATURE_NO_TITLE);
    window.setBackgroundDrawable(new ColorDrawable());
    setCancelable(true);
    if (ctx != null) {
      contentView = LayoutInflater.from(context).inflate(R.layout.dlg_fabriq_alias_option, null);
      setContentView(contentView);
      aliasInput = (EditText) contentView.findViewById(R.id.tv_dev_name);
      confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
      titleView = (TextView) contentView.findViewById(R.id.tv_title);
      confirmButton.setText(WAApplication.instance.getString(R.string.varo_easy_link_txt_041).toUpperCase());
      aliasList = (ListView) contentView.findViewById(R.id.list_view);
      // A null option list closes the dialog at once and leaves the list without an adapter; the
      // other listeners are still attached.
      if (aliasOptions == null) {
        this.dismiss();
      } else {
        adapter = new AliasAdapter(this, context, aliasOptions);
        aliasList.setAdapter(adapter);
      }

      contentView.setOnClickListener(new HideKeyboardClickListener(this));

      aliasList.setOnItemClickListener(new AliasItemClickListener(this));

      aliasInput.addTextChangedListener(new AliasTextWatcher(this));

      confirmButton.setOnClickListener(new AliasConfirmClickListener(this));
    }
  }
  
  /**
   * Reports whether any known device already has this name, ignoring case, so "kitchen" matches
   * "Kitchen". UPnP devices are checked first, then the multiroom store's devices. Null entries
   * and empty names are skipped, an exception on one entry skips only that entry, and a null name
   * returns false. No device is excluded, so the selected device's own current name also counts as
   * taken if that device is listed.
   */
  public static boolean isAliasInUse(String pAlias) {
    boolean result = false;
    if (pAlias == null) {
      return result;
    }

    List<DeviceItem> items =UpnpDeviceManager.getInstance().getAllDevices();
    DeviceItem[] aliasArray = MultiRoomDeviceStore.getInstance().getAllDevices().toArray(new DeviceItem[0]);
    for (int i = 0; i < items.size(); i++) {
      try {
        DeviceItem itemi = items.get(i);
        if (itemi == null || itemi.name.length() <= 0
            || !pAlias.equalsIgnoreCase(itemi.name)) {
          continue;
        }
        return true;
      } catch (Exception e) {
      }
    }
    for (int i = 0; i < aliasArray.length; i++) {
      try {
        DeviceItem itemi = aliasArray[i];
        if (itemi == null || itemi.name.length() <= 0
            || !pAlias.equalsIgnoreCase(itemi.name)) {
          continue;
        }
        return true;
      } catch (Exception ex) {
      }
    }
    return result;
  }

  /**
   * Each error raises retryCount and calls back here, so with maxRetries 3 requests go out at
   * counts 0 to 3, at most four in total. The call at count 4 ends the wait message and closes the
   * dialog.
   */
  final void renameDevice(DeviceItem item, String name) {
      if(retryCount > maxRetries) {
          WAApplication.instance.showMessageOnUi((Activity) context, false, null);
          dismiss();
          return;
      }
      MultiroomApi.setDeviceName(item, name, new AliasSaveCallback(this, item, name));
  }
  
  /**
   * item is the master and xitem the slave being renamed, as AliasConfirmClickListener passes
   * them; the retry limit is the same as in renameDevice.
   */
  final void renameGroupedDevice(DeviceItem item, DeviceItem xitem, String name) {
      if(retryCount > maxRetries) {
          WAApplication.instance.showMessageOnUi((Activity) context, false, null);
          dismiss();
          return;
      }
      MultiroomApi.setSlaveDeviceName(item, xitem, name, new GroupAliasSaveCallback(this, item, xitem, name));
  }

  /**
   * Hides the soft keyboard for the alias field; HideKeyboardClickListener calls it when the
   * dialog's background view is tapped.
   */
  protected final void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null & imm.isActive()) {
      imm.hideSoftInputFromWindow(aliasInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  public final void setInputTextColor(int color) {
    if (aliasInput != null) {
      aliasInput.setTextColor(color);
    }
  }

  public final void setCallback(AliasCallback aliasCallback) {
    callback = aliasCallback;
  }

  /**
   * Text that StringUtils reports as empty is ignored and the current input is kept; otherwise the
   * cursor moves to the end.
   */
  public final void setInputText(String text) {
    if (aliasInput != null && !StringUtils.isEmpty(text)) {
      aliasInput.setText(text);
      aliasInput.setSelection(text.length());
    }
  }

  public final void setTitleText(String title) {
    if (titleView != null) {
      titleView.setText(title);
    }
  }
}
