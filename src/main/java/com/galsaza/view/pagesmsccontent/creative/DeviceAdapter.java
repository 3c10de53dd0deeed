/*
 * Turns a list of DeviceItem into single-line rows for the device picker, each showing the device
 * name and a selection mark. The mark appears on the row whose uuid equals
 * WAApplication.instance.appName, the value DeviceItemClickListener writes when a device is
 * chosen.
 */
package com.galsaza.view.pagesmsccontent.creative;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

import java.util.List;

final class DeviceAdapter extends BaseAdapter {

    public final void setDevices(List<DeviceItem> list) {
        devices = list;
    }

    @Override
    public final int getCount() {
        // Before setDevices is called the list is null, which counts as zero rows.
        return devices != null ? devices.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        return devices.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports id 0; rows are told apart by position only.
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        TextView textview;
        // A new row stores its title TextView in the tag so recycled rows skip the lookup; the
        // icon and divider are hidden once, at inflation.
        if (view == null) {
            // Inflating with a null parent drops the root layout's size, which is why fixed layout
            // params are applied below on every call.
            view = LayoutInflater.from(activity).inflate(R.layout.creative_source_item, null);
            textview = (TextView) view.findViewById(R.id.source_title);
            view.findViewById(R.id.source_icon).setVisibility(View.GONE);
            view.findViewById(R.id.line).setVisibility(View.GONE);
            view.setTag(textview);
        } else {
            textview = (TextView) view.getTag();
        }
        DeviceItem deviceitem = devices.get(i);
        textview.setText(deviceitem.name);
        Resources resources = activity.getResources();
        // Width fills the list and height comes from the px60 dimension.
        android.widget.AbsListView.LayoutParams layoutparams = new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.px60));
        view.setLayoutParams(layoutparams);
        boolean flag;
        // A null appName marks no row.
        if (WAApplication.instance.appName != null && WAApplication.instance.appName.equals(deviceitem.uuid))
            flag = true;
        else
            flag = false;
        view.findViewById(R.id.isSelected).setVisibility(flag ? View.VISIBLE : View.GONE);
        return view;
    }

    final CreativeNowPlayingDevices activity;
    private List<DeviceItem> devices;

    DeviceAdapter(CreativeNowPlayingDevices creativenowplayingdevices) {
        super();
        activity = creativenowplayingdevices;
    }
}
