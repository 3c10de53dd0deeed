/*
 * Builds the rows of the device information list from ConnectParams entries, picking layout,
 * colors and controls from each entry's type and actionType. getView sets the base colors first,
 * lets the dark or custom theme flags from AppConfig override them, then sets up the trailing
 * icon, and last adds the switch or Wi-Fi password controls for the row types that have them. The
 * click and check listener objects made for each row receive this adapter and, for some, the row's
 * ConnectParams. setItems swaps in a new list and refreshes the view.
 */
package com.galsaza.adapter;

import config.AppConfig;
import config.ThemeColors;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ConnectParams;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备信息列表的adapter
 */
public final class DeviceInfoAdapter extends BaseAdapter {

    /**
     * Starts with an empty list, so getCount is 0 until setItems is called; the shared switch
     * state for type 18 rows starts unchecked.
     */
    public DeviceInfoAdapter(final Context context) {
        super();
        items = new ArrayList<ConnectParams>();
        clickListener = null;
        switchChecked = false;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * Returns the adapter's own list, not a copy; edits made through it show only after
     * notifyDataSetChanged.
     */
    public final List<ConnectParams> getItems() {
        return items;
    }

    /**
     * Returns the position itself, boxed, not the row's ConnectParams; the row data is reached
     * through getItems().
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final ConnectParams params = items.get(position);

        SelectableItemHolder holder;
        View itemView;
        // Every call inflates a fresh row. type 10 uses the Wi-Fi password layout, whose
        // content1/content2 views are read further down; all other rows use the plain layout.
        if (params.type == 10) {
            holder = new SelectableItemHolder(this);
            itemView = LayoutInflater.from(context).inflate(R.layout.item_about_device_wifipass, null);
            holder.nameView = (TextView) itemView.findViewById(R.id.vName);
            holder.detailView = (TextView) itemView.findViewById(R.id.vContent);
            holder.iconView = (ImageView) itemView.findViewById(R.id.vMore);
            holder.checkBox = (CheckBox) itemView.findViewById(R.id.onOff);
            holder.container = (ViewGroup) itemView.findViewById(R.id.rl_container);
        } else {
            holder = new SelectableItemHolder(this);
            itemView = LayoutInflater.from(context).inflate(R.layout.item_about_device, null);
            holder.nameView = (TextView) itemView.findViewById(R.id.vName);
            holder.detailView = (TextView) itemView.findViewById(R.id.vContent);
            holder.iconView = (ImageView) itemView.findViewById(R.id.vMore);
            holder.checkBox = (CheckBox) itemView.findViewById(R.id.onOff);
            holder.container = (ViewGroup) itemView.findViewById(R.id.rl_container);
            itemView.setTag(holder);
        }

        // title and value are shown as given; value is also read as text below for type 10 and 14
        // rows, so it must be non-null there, as must extra for type 10 rows.
        holder.nameView.setText(params.title);
        holder.detailView.setText(params.value);
        // type -1 is a group row and gets the group colors; every other row gets the item
        // colors.
        if (params.type == -1) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.deviceinfo_group_bg));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.deviceinfo_groupname_color));
            holder.detailView.setTextColor(context.getResources().getColor(R.color.deviceinfo_groupname_color));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            holder.detailView.setTextColor(context.getResources().getColor(R.color.gray));
        }

        // The theme branches run after the base colors, so their setters win, and dark mode takes
        // precedence over the custom theme. In the plain branch name and detail are reset to black
        // and gray for every row, group rows included, so only the group background set above
        // remains.
        if (AppConfig.isDarkMode) {
            // Group rows keep the detail color set above; only the background and name color
            // change.
            if (params.type == -1) {
                holder.container.setBackgroundColor(context.getResources().getColor(R.color.color_939498));
                holder.nameView.setTextColor(ThemeColors.highlightColor);
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.gray));
                holder.detailView.setTextColor(context.getResources().getColor(R.color.gray));
                holder.container.setBackgroundColor(ThemeColors.highlightColor);
            }
        } else if (AppConfig.isCustomTheme) {
            // The custom theme also resizes text: group names use ts_15, item names ts_bigger and
            // details ts_15, applied as pixels because getDimension returns pixels and
            // COMPLEX_UNIT_PX is passed.
            if (params.type == -1) {
                holder.nameView.setTextColor(ThemeColors.groupTextColor);
                holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_15));
                holder.container.setBackgroundColor(context.getResources().getColor(R.color.color_10ffffff));
            } else {
                holder.nameView.setTextColor(ThemeColors.itemTextColor);
                holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_bigger));
                holder.detailView.setTextColor(ThemeColors.detailTextColor);
                holder.detailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_15));
                holder.container.setBackgroundColor(ThemeColors.itemBackgroundColor);
            }
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            holder.detailView.setTextColor(context.getResources().getColor(R.color.gray));
        }

        // actionType 0 hides the trailing icon; 2 shows the backup or update state of the selected
        // device; any other value just shows the icon.
        if (params.actionType == 0) {
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            // This path needs a selected device with non-null devStatus and playerStatus.
            if (params.actionType == 2) {
                DeviceItem mDeviceItem = WAApplication.instance.selectedDevice;
                DeviceProperty mDeviceProperty = mDeviceItem.devStatus;
                // Case-insensitive match, and a null build counts as not backup. For example a
                // build of "V2-BACKUP" lowercases to "v2-backup" and selects the backup error
                // icon.
                boolean isBackUpBuildVersion = mDeviceProperty.build != null ? mDeviceProperty.build.toLowerCase()
                        .contains("backup") : false;
                if (isBackUpBuildVersion) {
                    holder.iconView.setImageResource(R.drawable.icon_build_backup_error);
                    holder.iconView.setVisibility(View.VISIBLE);
                } else {
                    holder.iconView.setImageResource(R.drawable.icon_dev_update_new);
                    // Only a version flag of exactly 1 shows the update icon; any other value
                    // makes it INVISIBLE, which keeps its space in the row, unlike GONE.
                    int isUpdate = mDeviceItem.playerStatus.getVersion();
                    if (isUpdate == 1) {
                        holder.iconView.setVisibility(View.VISIBLE);
                    } else {
                        holder.iconView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // type 14 is a switch row: value "0" means checked.
        if (params.type == 14) {
            // Switch rows replace both the trailing icon and the detail text with the check box.
            holder.iconView.setVisibility(View.GONE);
            holder.detailView.setVisibility(View.GONE);
            holder.checkBox.setBackgroundResource(R.drawable.select_icon_alarm_enableswitch);
            holder.checkBox.setVisibility(View.VISIBLE);

            // The icon's layout params object, with its right margin set, is handed to the check
            // box, so both views share that one params instance.
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.iconView.getLayoutParams();
            mLayoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.px10);
            holder.checkBox.setLayoutParams(mLayoutParams);

            if (params.value.equalsIgnoreCase("0"))
                holder.checkBox.setChecked(true);
            else
                holder.checkBox.setChecked(false);

            // The listener is attached after setChecked, so setting the initial state does not
            // reach it; it carries this row's params.
            holder.checkBox.setOnCheckedChangeListener(new SwitchCheckedListener(this, params));
        }

        // Wifi password item
        if (params.type == 10) {
            TextView content1 = (TextView) itemView.findViewById(R.id.content1);
            TextView content2 = (TextView) itemView.findViewById(R.id.content2);
            // extra other than "0" hides the icon and the first content line and shows a fixed
            // message; extra "0" shows both and formats value into the second line.
            if (!params.extra.equalsIgnoreCase("0")) {
                holder.iconView.setVisibility(View.GONE);
                content1.setVisibility(View.GONE);
                content2.setText(context.getString(R.string.item_about_device_wifipass_content2_1));
            } else {
                holder.iconView.setVisibility(View.VISIBLE);
                content1.setVisibility(View.VISIBLE);
                content2.setText(String.format(context.getString(R.string.item_about_device_wifipass_content2),
                        params.value));
            }

            holder.detailView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
            // Here the margin change stays on the icon's own params; nothing else receives them.
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.iconView.getLayoutParams();
            mLayoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.px10);

            WAApplication wa = WAApplication.instance;
            // The off text comes from the skin's string table, with a resource lookup as fallback
            // when the skin returns null.
            String source1 = "dev_password_status_off";
            String off = DrawableLoader.getString(source1);
            if (off == null)
                off = wa.getResources().getString(0);

            // The value is upper-cased before the search but the off text is not, so a match needs
            // the off text to be upper-case as well. isOn is fixed when the row is bound and
            // passed to both listeners.
            boolean isOn = params.value.toUpperCase().contains(off);
            ImageView iconView = holder.iconView;

            holder.iconView.setOnClickListener(new ImageClickListener(this, iconView, isOn, params));

            // The detail text is clickable only when extra is "0", the same state that shows the
            // icon.
            if (params.extra.equalsIgnoreCase("0")) {
                holder.detailView.setOnClickListener(new DetailTextClickListener(this, iconView, isOn, params));
            }
        } else if (params.type == 18) {
            holder.iconView.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            // This branch changes the check box's own params, unlike the type 14 row, which
            // borrows the icon's.
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.checkBox.getLayoutParams();
            mLayoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.px10);
            // Every type 18 row shows the adapter-wide switchChecked flag, not a value taken from
            // its own params.
            holder.checkBox.setChecked(switchChecked);
            // The forwarder gets only the adapter, not the row's params.
            holder.checkBox.setOnCheckedChangeListener(new CheckedChangeForwarder(this));
        }

        return itemView;
    }

    public final void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public final void setClickListener(SimpleCallback clickListener) {
        this.clickListener = clickListener;
    }

    public final void setReloadCallback(ReloadCallback listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and refreshes the view at once.
     */
    public final void setItems(List<ConnectParams> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Callbacks stored by the setters; getView does not call them itself but hands this adapter to
     * the per-row listeners.
     */
    ReloadCallback listener;
    CompoundButton.OnCheckedChangeListener checkedListener;
    private Context context;
    List<ConnectParams> items;
    SimpleCallback clickListener;
    private boolean switchChecked;
}
