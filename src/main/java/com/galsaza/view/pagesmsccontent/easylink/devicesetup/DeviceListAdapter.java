/*
 * Adapter that shows one row per Android ScanResult, each with a themed icon, the SSID and a
 * tinted Add label. Rows reuse views through an ItemViewHolder stored as the view tag. Each row's
 * Add label and container get click listeners bound to that row's position, and
 * setItemSelectListener fills the package-visible itemSelectListener field.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.ThemeColors;

import com.skin.DrawableUtils;
import com.skin.SkinResources;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

public final class DeviceListAdapter extends BaseAdapter {
   private Context context;
   /**
    * Backing list; it starts empty, and getCount treats null as empty.
    */
   List<ScanResult> scanResults = new ArrayList();
   ItemSelectListener itemSelectListener;

   /**
    * A recycled convertView already carries its holder in its tag, so only new views are inflated
    * and looked up. Either way every field is rebound for the given position, since a reused row
    * still shows the old data.
    */
   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View itemView;
      ItemViewHolder holder;
      if(convertView == null) {
         holder = new ItemViewHolder(this);
         itemView = LayoutInflater.from(this.context).inflate(R.layout.item_your_device, (ViewGroup)null);
         holder.itemContainer = (RelativeLayout)itemView.findViewById(R.id.relayout_item);
         holder.itemIcon = (ImageView)itemView.findViewById(R.id.iv_icon);
         holder.nameText = (TextView)itemView.findViewById(R.id.tv_name);
         holder.detailText = (TextView)itemView.findViewById(R.id.tv_add);
         itemView.setTag(holder);
      } else {
         holder = (ItemViewHolder)convertView.getTag();
         itemView = convertView;
      }

      // position must fall within scanResults; no bounds check is made here.
      ScanResult scanResult = this.scanResults.get(position);
      Drawable icon = SkinResources.getDrawable("setup_001");
      Context app = WAApplication.instance;
      holder.itemIcon.setBackground(icon);
      ViewUtils.setText(holder.nameText, scanResult.SSID);
      holder.nameText.setTextColor(ThemeColors.textColor);
      // A fresh background is built on every call: the default and highlighted drawables are
      // combined into a state list, wrapped, and tinted with the theme gradient colors.
      Drawable defaultDrawable = this.context.getResources().getDrawable(R.drawable.setup_003_default);
      Drawable highlightedDrawable = this.context.getResources().getDrawable(R.drawable.setup_003_highlighted);
      Drawable stateDrawable = DrawableUtils.createStateList(defaultDrawable, highlightedDrawable);
      Drawable addBackground = DrawableUtils.wrap(stateDrawable);
      DrawableCompat.setTintList(addBackground, DrawableUtils.createColorStateList(ThemeColors.gradientStart, ThemeColors.gradientEnd));
      holder.detailText.setBackground(addBackground);
      ViewUtils.setText(holder.detailText, "" + this.context.getResources().getString(R.string.Add));
      ColorStateList addTextColors = DrawableUtils.createColorStateList(ThemeColors.gradientStart, ThemeColors.gradientEnd);
      holder.detailText.setTextColor(addTextColors);
      // New listeners are created on each bind, so a recycled row reports its current position.
      holder.detailText.setOnClickListener(new HeaderClickListener(this, position));
      holder.itemContainer.setOnClickListener(new NoopClickListener(this, position));
      return itemView;
   }

   public DeviceListAdapter(Context context) {
      this.context = context;
   }

   @Override
   public final int getCount() {
      return this.scanResults == null?0:this.scanResults.size();
   }

   /**
    * Returns the position itself, not the ScanResult.
    */
   @Override
   public final Object getItem(int position) {
      return Integer.valueOf(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   public final void setItemSelectListener(ItemSelectListener listener) {
      this.itemSelectListener = listener;
   }
}
