/*
 * List adapter for LocalSettingActivity_tibo that shows one row per entry of the activity's
 * settingNames array, each row a text label styled by ViewUtils.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.skin.ViewUtils;

final class SettingListAdapter extends BaseAdapter {
    final LocalSettingActivity_tibo activity;

    SettingListAdapter(LocalSettingActivity_tibo activity) {
        this.activity = activity;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.activity.settingNames.length;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // The item is just the boxed position, matching getItemId.
        return Integer.valueOf(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        View contentView = convertView;
        // A recycled row is reused as it is. The text view is looked up again, and the label and
        // style are reapplied on every bind, so no state from the earlier position carries over.
        if (contentView == null) {
            contentView = LayoutInflater.from(this.activity).inflate(R.layout.item_setting_layout, (ViewGroup) null);
        }
        ((TextView) contentView.findViewById(R.id.item_setting_text)).setText(this.activity.settingNames[position]);
        ViewUtils.applyStyle((ViewGroup) contentView);
        return contentView;
    }
}
