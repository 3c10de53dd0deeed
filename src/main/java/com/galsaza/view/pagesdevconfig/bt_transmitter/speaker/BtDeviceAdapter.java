/*
 * Binds the paired-device rows for BtDevicesFragment. Each row shows the device name, or the
 * address when the name is empty. The connected flag expands the action area and flips the arrow,
 * and state 1 or 0 picks the highlighted or default colour and icon. Every bind attaches new click
 * listeners carrying the row position, which forward to the AdapterListener given to setListener.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public final class BtDeviceAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference through setDevices; a null list makes getCount return
     * 0.
     */
    private List<BtDeviceInfo> devices = new ArrayList<BtDeviceInfo>();
    private Context context;
    AdapterListener listener;

    public BtDeviceAdapter(Context ctx) {
        context = ctx;
    }

    public final void setListener(AdapterListener adapterListener) {
        listener = adapterListener;
    }

    public final void setDevices(List<BtDeviceInfo> devicesPara) {
        devices = devicesPara;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not a device; DeviceActionListener reads entries from the
        // fragment's list instead.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflating and looking up child views happen only for a new row. A recycled row reuses
        // the ViewHolder kept in its tag.
        if (view == null) {
            viewHolder = new ViewHolder(this);
            // With no parent passed, the root layout parameters in the item layout are not
            // applied, and the ListView supplies its defaults.
            view = LayoutInflater.from(context).inflate(R.layout.item_btdevices, null);
            viewHolder.ivIcon = ((ImageView) view.findViewById(R.id.iv_icon));
            viewHolder.tvName = ((TextView) view.findViewById(R.id.tv_name));
            viewHolder.tvMore = ((TextView) view.findViewById(R.id.tv_more));
            viewHolder.layoutActions = ((LinearLayout) view.findViewById(R.id.vlayout_02));
            viewHolder.tvDisconnect = ((TextView) view.findViewById(R.id.tv_disconnect));
            viewHolder.tvForget = ((TextView) view.findViewById(R.id.tv_forget));
            viewHolder.rootView = view;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // position comes from the ListView and stays below getCount, so it indexes an existing
        // entry.
        BtDeviceInfo paringBtDeviceInfo = devices.get(position);
        if (StringUtils.isEmpty(paringBtDeviceInfo.name))
            viewHolder.tvName.setText(paringBtDeviceInfo.address);
        else {
            viewHolder.tvName.setText(paringBtDeviceInfo.name);
        }

        // connected marks the expanded row. ActionHandler's More toggles it, and Disconnect clears
        // it.
        if (paringBtDeviceInfo.connected) {
            viewHolder.layoutActions.setVisibility(View.VISIBLE);
            viewHolder.tvForget.setVisibility(View.VISIBLE);
            // Disconnect is offered only when state is 1, which ActionHandler sets after an index
            // item action.
            if (1 == paringBtDeviceInfo.state) {
                viewHolder.tvDisconnect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvDisconnect.setVisibility(View.GONE);
            }
            viewHolder.tvMore.setText("↓");
        } else {
            viewHolder.layoutActions.setVisibility(View.GONE);
            viewHolder.tvForget.setVisibility(View.GONE);
            viewHolder.tvDisconnect.setVisibility(View.GONE);
            viewHolder.tvMore.setText("→");
        }

        // A state other than 0 or 1 leaves the colour and icon as the recycled view last had them.
        if (1 == paringBtDeviceInfo.state) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.prog_fg));
            viewHolder.ivIcon.setBackgroundResource(R.drawable.deviceaddflow_bluetooth_001_selected);
        } else if (paringBtDeviceInfo.state == 0) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.ivIcon.setBackgroundResource(R.drawable.deviceaddflow_bluetooth_001_default);
        }
        // Listeners are rebuilt on every bind, so a recycled row reports its current position and
        // not the one it was first built for.
        viewHolder.rootView.setOnClickListener(new ItemClickListener(this, position));
        viewHolder.tvMore.setOnClickListener(new MoreClickListener(this, position));
        viewHolder.tvForget.setOnClickListener(new ForgetClickListener(this, position));
        viewHolder.tvDisconnect.setOnClickListener(new DisconnectClickListener(this, position));
        return view;
    }
}
