/*
 * List adapter that always reports exactly one row, whose label is a fixed localized string; its
 * row views are inflated through the owning AboutFragment's activity.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class AboutMenuAdapter extends BaseAdapter {
    final AboutFragment outer;

    AboutMenuAdapter(AboutFragment aboutFragment) {
        this.outer = aboutFragment;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return 1;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // Rows carry no data object, so callers get null for any position.
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parent) {
        View convertView;
        TextView itemText;
        // A fresh row is inflated and its TextView stored as the tag. A recycled row must come
        // from this method, because the tag is cast straight back to TextView.
        if (view == null) {
            convertView = LayoutInflater.from(this.outer.getActivity()).inflate(R.layout.item_logo_menu_setting, (ViewGroup) null);
            itemText = (TextView) convertView.findViewById(R.id.vitem);
            convertView.setTag(itemText);
        } else {
            convertView = view;
            itemText = (TextView) view.getTag();
        }
        itemText.setText(WAApplication.instance.getResources().getString(R.string.sourcemanage_stereoboomm_002));
        return convertView;
    }
}
