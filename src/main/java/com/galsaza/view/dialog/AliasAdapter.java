/*
 * Lists alias options for AliasDialog and highlights the one that is both marked selected and
 * equal to the dialog's current input text. Each row is bound through a reused ViewHolder, and
 * each bind installs an AliasItemSelectListener that updates the selection flags and the dialog's
 * alias. The list is redrawn through notifyDataSetChanged whenever AliasHandler or the select
 * listener asks for it.
 */
package com.galsaza.view.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.SelectableName;

import java.util.List;

final class AliasAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  List<SelectableName> items;

  final AliasDialog owner;

  public AliasAdapter(AliasDialog dialog, Context context, List items) {
    owner = dialog;
    inflater = LayoutInflater.from(context);
    this.items = items;
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // Every row reports the same id, 0.
    return 0;
  }

  @Override
  public final View getView(int pos, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.dlg_fabriq_alias_list_option_item, null);
      holder = new ViewHolder(owner);
      holder.nameLabel = ((TextView) convertView.findViewById(R.id.tv_name));
      convertView.setTag(holder);
      // The row's original background is kept under the tv_name tag key, so a highlighted row can
      // get it back after it was painted white.
      convertView.setTag(R.id.tv_name, convertView.getBackground());
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    SelectableName option = (SelectableName) getItem(pos);
    String name = option.getName();
    holder.nameLabel.setText(name);

    // A row is highlighted only when its flag is set and the input is non-empty and equal to its
    // name, so typing over the name removes the highlight.
    if (option.isSelected() && !StringUtils.isEmpty(owner.aliasInput.getText().toString())
        && owner.aliasInput.getText().toString().equals(name)) {
      holder.nameLabel.setTextColor(WAApplication.instance.getResources().getColor(
          R.color.white));
      convertView.setBackgroundDrawable((Drawable) convertView.getTag(R.id.tv_name));
    } else {
      holder.nameLabel.setTextColor(WAApplication.instance.getResources().getColor(
          R.color.gray));
      // -1 is the ARGB int 0xFFFFFFFF, opaque white.
      int white = -1;
      convertView.setBackgroundColor(white);
    }

    // A fresh listener on each bind captures this row's name and position, because a recycled view
    // would otherwise keep those of an earlier row.
    convertView.setOnClickListener(new AliasItemSelectListener(this, name, pos));
    return convertView;
  }
}
