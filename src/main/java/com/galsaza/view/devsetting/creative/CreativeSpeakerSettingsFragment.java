/*
 * Builds the speaker settings page for one device: header, editable alias, source row, info row,
 * reset row and an optional group button. The caller must pass the device through setDevice, and
 * call hideMoreButton if needed, before the view is created, because onCreateView reads both only
 * once. Listener objects in this package receive the fragment and read its package-private views
 * and fields, so those fields must be assigned in onCreateView before any listener runs.
 * isAliasTaken is the shared duplicate-name check used by the alias editor.
 */
package com.galsaza.view.devsetting.creative;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;

import java.util.List;

import config.ThemeColors;

public final class CreativeSpeakerSettingsFragment extends Fragment {

    /** Root view */
    private View rootView = null;

    /** Back button */
    Button backButton = null;

    /** Title */
    private TextView titleView = null;

    /** More button */
    Button moreButton = null;

    /** Device alias text edit */
    EditText nameEditText = null;

    /** Alias clear button */
    ImageView clearButton = null;

    /** Info */
    RelativeLayout infoLayout = null;

    /** Source */
    RelativeLayout sourceLayout = null;

    /**
     * Its text comes from getSourceLabel, which maps the device's track source to one of three
     * labels.
     */
    private TextView sourceText = null;

    /** Reset (refactory) */
    RelativeLayout resetLayout = null;

    /**
     * Set by hideMoreButton and read only in onCreateView, where it hides the button after the
     * metered-flag logic has run.
     */
    private boolean moreHidden = false;

    /** Target device */
    DeviceItem device = null;

    /** Device alias */
    String alias = null;

    boolean pending = false;

    /** All-in-one click handler */
    View.OnClickListener clickListener = new SettingsClickListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.creative_speaker_settings, null);

        // 初始化UI
        backButton = (Button) rootView.findViewById(R.id.vback);
        backButton.setBackground(null);
        backButton.setTextColor(DrawableUtils.textColorSelector(ThemeColors.textColor, ThemeColors.textHighlightColor));
        Drawable backIcon = getResources().getDrawable(R.drawable.select_icon_menu_back);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon would have zero size.
        backIcon.setBounds(0, 0, backIcon.getMinimumWidth(), backIcon.getMinimumHeight());
        backButton.setCompoundDrawables(backIcon, null, null, null);
        backButton.setText(getResources().getString(R.string.speakers));

        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        titleView.setText(getResources().getString(R.string.speaker_settings));

        moreButton = (Button) rootView.findViewById(R.id.vmore);
        moreButton.setBackground(null);
        int padding = getResources().getDimensionPixelSize(R.dimen.px10);
        moreButton.setPadding(padding, padding, padding, padding);

        nameEditText = (EditText) rootView.findViewById(R.id.et_name);
        clearButton = (ImageView) rootView.findViewById(R.id.img_del);

        infoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_info);

        sourceLayout = (RelativeLayout) rootView.findViewById(R.id.rl_source);
        sourceText = (TextView) rootView.findViewById(R.id.tv_source);

        resetLayout = (RelativeLayout) rootView.findViewById(R.id.rl_refactory);

        // Device alias
        if (device != null) {
            // alias keeps the name shown when the page was created, and the editor compares typed
            // text against it to skip unchanged names. The cursor is placed at the end of the
            // text.
            alias = device.name;
            nameEditText.setText(alias);
            nameEditText.setSelection(alias.length());
            sourceText.setText(getSourceLabel());
        }

        // 事件定义
        nameEditText.addTextChangedListener(new AliasTextWatcher(this));
        nameEditText.setOnEditorActionListener(new AliasEditorActionListener(this));
        clearButton.setOnClickListener(new ClearAliasClickListener(this));
        backButton.setOnClickListener(clickListener);
        sourceLayout.setOnClickListener(clickListener);
        infoLayout.setOnClickListener(clickListener);
        resetLayout.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);

        rootView.findViewById(R.id.vheader).setBackgroundColor(ThemeColors.headerBackgroundColor);
        // With the metered flag set, the button becomes a group button, enabled only if some other
        // device is a master with no members in MultiRoomDeviceStore.
        if (WAApplication.instance.isNetworkMetered) {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setText(getResources().getString(R.string.group));

            // Grouping is possible only if another master without slaves exists
            boolean hasGroups = false;
            List<DeviceItem> devList = UpnpDeviceManager.getInstance().getAllDevices();
            if (devList.size() != 0) {
                for (DeviceItem dev : devList) {
                    // Example: devices A (this one), B (a master with two members) and C (a master
                    // with none). B is skipped and C sets hasGroups, so the button is enabled. The
                    // loop reads device.uuid, so device must already be set here.
                    if (!dev.uuid.equals(device.uuid) && dev.slaveRole.equals("master")) {
                        List<DeviceItem> group = MultiRoomDeviceStore.getInstance().getDevicesByOwner(dev.uuid);
                        if (group.size() == 0) {
                            hasGroups = true;
                            break;
                        }
                    }
                }
            }
            if (hasGroups) {
                moreButton.setEnabled(true);
                moreButton.setTextColor(DrawableUtils.textColorSelector(ThemeColors.textColor, ThemeColors.textHighlightColor));
            } else {
                moreButton.setEnabled(false);
                moreButton.setTextColor(getResources().getColor(R.color.color_4D4D4F));
            }
        } else {
            moreButton.setVisibility(View.GONE);
        }
        // Checked after the branch above, so hideMoreButton overrides whatever the metered-flag
        // logic chose.
        if (moreHidden) {
            moreButton.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
    }

    /**
     * Returns true when any device in UpnpDeviceManager or MultiRoomDeviceStore has a name equal
     * to alias, ignoring case; a null alias gives false. Devices with an empty name are skipped.
     * An exception while reading one entry, for example a null name, skips only that entry.
     */
    public static boolean isAliasTaken(String alias) {
        if (alias == null) {
            return false;
        }

        List<DeviceItem> masters = UpnpDeviceManager.getInstance().getAllDevices();
        // Collection.toArray returns a new array, so the loop below scans a snapshot of the
        // store's devices.
        DeviceItem[] slaves = MultiRoomDeviceStore.getInstance().getAllDevices().toArray(new DeviceItem[0]);

        for (int i = 0; i < masters.size(); i++) {
            try {
                DeviceItem device = masters.get(i);
                if (null != device && device.name.length() > 0) {
                    if (alias.equalsIgnoreCase(device.name)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                continue;
            }
        }

        for (int i = 0; i < slaves.length; i++) {
            try {
                DeviceItem device = slaves[i];
                if (null != device && device.name.length() > 0) {
                    if (alias.equalsIgnoreCase(device.name)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                continue;
            }
        }

        return false;
    }

    /**
     * Maps the track source, ignoring case: "line-in" gives the aux text, "bluetooth" gives the
     * Bluetooth text, and any other value, including an empty one, gives the Wi-Fi text. It needs
     * device and its playerStatus to be non-null.
     */
    private String getSourceLabel() {
        String mode = device.playerStatus.getTrackSource();
        if (mode.equalsIgnoreCase("line-in")) {
            return DrawableUtils.formatText(getString(R.string.plm_support_aux));
        } else if (mode.equalsIgnoreCase("bluetooth")) {
            return getResources().getString(R.string.plm_support_bt);
        }
        return getResources().getString(R.string.wifi);
    }

    /**
     * Takes effect only if called before onCreateView.
     */
    public final void hideMoreButton() {
        moreHidden = true;
    }

    /**
     * Only stores the device; the page reads it when the view is created, so this must be called
     * first.
     */
    public final void setDevice(DeviceItem device2) {
        device = device2;
    }

    /**
     * Called by SourceModeClickListener after a source change. It needs onCreateView to have run,
     * because sourceText is assigned there.
     */
    public final void refreshSourceLabel() {
        sourceText.setText(getSourceLabel());
    }

}
