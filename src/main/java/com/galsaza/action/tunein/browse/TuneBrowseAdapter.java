/*
 * Binds a list of BrowseItem entries to rows, each showing a cover, a title and a more icon.
 * getView reuses rows through ItemViewHolder. It shows and wires the more icon only for audio
 * entries, and highlights the entry whose title matches the active device's current track. It then
 * applies theme colors and takes the cover either from position-indexed local icons or from a
 * remote image. Taps on the more icon go through ItemClickListener to the ItemActionListener,
 * together with the position and this list.
 */
package com.galsaza.action.tunein.browse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import config.UiConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import java.util.List;

public final class TuneBrowseAdapter extends BaseAdapter
{
    Context context;
    List<BrowseItem> items;
    ItemActionListener itemActionListener;
    /**
     * Filled only by setViewMode for LOCAL_ICONS, with seven icons; rows past the array fall back
     * to global_images.
     */
    int [] iconResIds = null;
    int viewMode = TuneInSectionType.REMOTE_IMAGES;
    /**
     * Combined with UiConfig.hideMoreIcons: either one being set hides the more icon on audio
     * rows.
     */
    private boolean hideIcons = false;
    
    public TuneBrowseAdapter(Context context)
    {
        this.context = context;
    }

    public final int getCount()
    {
        // A null list shows no rows, so getView is only called once setItems has supplied a list.
        if (this.items == null)
            return 0;
        return this.items.size();
    }

    public final List<BrowseItem> getItems()
    {
        return this.items;
    }

    public final Object getItem(int position)
    {
        // Returns the boxed position, not the BrowseItem; callers that need the entries use
        // getItems.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ItemViewHolder holder;
        // A new row inflates its views once and stores the holder in the tag; a recycled row reads
        // the holder back from the tag.
        if (convertView == null)
        {
            holder = new ItemViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_tune_browse, null);
            holder.coverView = ((ImageView)convertView.findViewById(R.id.bar_cover));
            holder.titleView = ((TextView)convertView.findViewById(R.id.bar_title));
            holder.moreView = ((ImageView)convertView.findViewById(R.id.vmore));
            convertView.setTag(holder);
        }
        else
        {
            holder = (ItemViewHolder)convertView.getTag();
        }
        
        BrowseItem item = this.items.get(position);
        holder.titleView.setText(item.text);
        holder.titleView.setTextColor(ThemeColors.normalColor);
        // Only audio entries get a visible, clickable more icon; every other type hides it.
        if (item.type != null && item.type.equals("audio"))
        {
            Drawable drawable = DrawableUtils.wrap(
                    this.context.getResources()
                            .getDrawable(R.drawable.select_icon_msc_preset));
            DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(ThemeColors.normalColor ,ThemeColors.iconTintColor));
            if (drawable != null)
            {
            	
                holder.moreView.setImageDrawable(drawable);
            }
            if (UiConfig.hideMoreIcons || this.hideIcons)
                holder.moreView.setVisibility(View.INVISIBLE);
            else
                holder.moreView.setVisibility(View.VISIBLE);
            
            holder.moreView.setOnClickListener(new ItemClickListener(this, position));
            if (WAApplication.instance.activeDevice != null)
            {
                // highlight the station that is currently playing
                if (item.text != null && WAApplication.instance.activeDevice.playerStatus.currentTrack.title.trim().equals(item.text.trim())){
                    holder.titleView.setTextColor(ThemeColors.highlightColor);
                }else
                	holder.titleView.setTextColor(ThemeColors.normalColor);
            }
        }
        else
        {
            holder.moreView.setVisibility(View.INVISIBLE);
        }
        
        // This block runs after the audio block, so its drawable replaces the one set there. In
        // the light theme, its dimmed title color also replaces the normal or highlight color.
        if(AppConfig.isLightTheme){
        	Drawable lightMoreIcon = WAApplication.instance.getResources()
                    .getDrawable(R.drawable.select_icon_msc_preset);
        	lightMoreIcon = DrawableUtils.wrap(lightMoreIcon);
        	DrawableCompat.setTintList(lightMoreIcon, 
        			DrawableUtils.createColorStateList(ThemeColors.highlightColor ,ThemeColors.iconTintColor));        	 	
            holder.moreView.setImageDrawable(lightMoreIcon);
           	holder.titleView.setTextColor(ThemeColors.dimmedColor);
        }else{
            Drawable moreIcon = DrawableUtils.wrap(this.context.getResources()
              .getDrawable(R.drawable.select_icon_msc_preset));
            DrawableCompat.setTintList(moreIcon, DrawableUtils.createColorStateList(ThemeColors.normalColor ,ThemeColors.iconTintColor));
            if (moreIcon != null)
            {
            	
                holder.moreView.setImageDrawable(moreIcon);
            }
        }
        
        // In LOCAL_ICONS mode the position picks the icon: position 3 gets the fourth entry, and
        // position 7 or above gets global_images.
        if(this.viewMode == TuneInSectionType.LOCAL_ICONS)
        {        	 
        	if(this.iconResIds!= null){
        		if(position <this.iconResIds.length)
        			holder.coverView.setImageResource(this.iconResIds[position]);
        		else
        			holder.coverView.setImageResource(R.drawable.global_images);
        	}        	             	
        	else{
                holder.coverView.setImageResource(R.drawable.global_images);
        	}
        }
        else
        {
        	// Both the placeholder and the error image are global_images, so an empty or failing
        	// image url still shows a cover.
        	ImageRequestBuilder imageRequest = ImageRequestBuilder.from(ImageLoader.defaultRequest).crossFade().asBitmap().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
        	ImageLoader.load(this.context, holder.coverView, item.image, imageRequest);        
        }
        return convertView;
    }

    public final void setViewMode(int viewMode)
    {
    	this.viewMode = viewMode;
    	
    	// The array is assigned only when switching to LOCAL_ICONS. Other modes leave any earlier
    	// array in place, but getView ignores it.
    	if(this.viewMode == TuneInSectionType.LOCAL_ICONS){
    		iconResIds = new int[]{R.drawable.icon_tunein_02, R.drawable.icon_tunein_02_02, R.drawable.icon_tunein_02_03, R.drawable.icon_tunein_02_04, 
    				R.drawable.icon_tunein_02_05, R.drawable.icon_tunein_02_06, R.drawable.icon_tunein_02_07};
    	}
    	
    }

    public final void setItemActionListener(ItemActionListener listener)
    {
        this.itemActionListener = listener;
    }

    public final void setItems(List<BrowseItem> items)
    {
        this.items = items;
        // The list is kept by reference, and notifyDataSetChanged makes the view re-query getCount
        // and getView.
        notifyDataSetChanged();
    }

    public final void setIconsHidden(boolean hidden)
    {
        // Nothing is refreshed here; the flag takes effect the next time rows are bound.
        this.hideIcons = hidden;
    }
}
