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

/**
 * List adapter for browse entries. Audio entries get a tinted action button that reports the
 * position to the ItemActionListener.
 */
public final class TuneBrowseAdapter extends BaseAdapter
{
    Context context;
    List<BrowseItem> items;
    ItemActionListener itemActionListener;
    int [] iconResIds = null;
    int viewMode = TuneInSectionType.REMOTE_IMAGES;
    private boolean hideIcons = false;
    
    public TuneBrowseAdapter(Context paramContext)
    {
        this.context = paramContext;
    }

    public final int getCount()
    {
        if (this.items == null)
            return 0;
        return this.items.size();
    }

    public final List<BrowseItem> getItems()
    {
        return this.items;
    }

    public final Object getItem(int paramInt)
    {
        // Returns the position, not the BrowseItem, so use getItems() for the data.
        return Integer.valueOf(paramInt);
    }

    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        ItemViewHolder localItemViewHolder;
        // Rows are recycled. The view holder is created once per inflated view and kept in its
        // tag.
        if (paramView == null)
        {
            localItemViewHolder = new ItemViewHolder(this);
            paramView = LayoutInflater.from(this.context).inflate(R.layout.item_tune_browse, null);
            localItemViewHolder.coverView = ((ImageView)paramView.findViewById(R.id.bar_cover));
            localItemViewHolder.titleView = ((TextView)paramView.findViewById(R.id.bar_title));
            localItemViewHolder.moreView = ((ImageView)paramView.findViewById(R.id.vmore));
            paramView.setTag(localItemViewHolder);
        }
        else
        {
            localItemViewHolder = (ItemViewHolder)paramView.getTag();
        }
        
        BrowseItem localBrowseItem = this.items.get(paramInt);
        localItemViewHolder.titleView.setText(localBrowseItem.text);
        localItemViewHolder.titleView.setTextColor(ThemeColors.normalColor);
        // Only type "audio" shows the action button, and other types hide it.
        if (localBrowseItem.type != null && localBrowseItem.type.equals("audio"))
        {
            Drawable localDrawable = DrawableUtils.wrap(
                    this.context.getResources()
                            .getDrawable(R.drawable.select_icon_msc_preset));
            DrawableCompat.setTintList(localDrawable, DrawableUtils.createColorStateList(ThemeColors.normalColor ,ThemeColors.iconTintColor));
            if (localDrawable != null)
            {
            	
                localItemViewHolder.moreView.setImageDrawable(localDrawable);
            }
            // INVISIBLE keeps the button's space, so titles stay aligned either way.
            if (UiConfig.hideMoreIcons || this.hideIcons)
                localItemViewHolder.moreView.setVisibility(View.INVISIBLE);
            else
                localItemViewHolder.moreView.setVisibility(View.VISIBLE);
            
            // A new listener is bound on every call because recycled rows move to other positions.
            localItemViewHolder.moreView.setOnClickListener(new ItemClickListener(this, paramInt));
            if (WAApplication.instance.activeDevice != null)
            {
                // highlight the station that is currently playing
                if (WAApplication.instance.activeDevice.playerStatus.currentTrack.title.trim().equals(localBrowseItem.text.trim())){
                    localItemViewHolder.titleView.setTextColor(ThemeColors.highlightColor);
                }else
                	localItemViewHolder.titleView.setTextColor(ThemeColors.normalColor);
            }
        }
        else
        {
            localItemViewHolder.moreView.setVisibility(View.INVISIBLE);
        }
        
        // This runs after the type-specific styling, so it sets the final button icon. In the
        // light theme it also replaces any title color set above with dimmedColor.
        if(AppConfig.isLightTheme){
        	Drawable localDrawable = WAApplication.instance.getResources()
                    .getDrawable(R.drawable.select_icon_msc_preset);
        	localDrawable = DrawableUtils.wrap(localDrawable);
        	DrawableCompat.setTintList(localDrawable, 
        			DrawableUtils.createColorStateList(ThemeColors.highlightColor ,ThemeColors.iconTintColor));        	 	
            localItemViewHolder.moreView.setImageDrawable(localDrawable);
           	localItemViewHolder.titleView.setTextColor(ThemeColors.dimmedColor);
        }else{
            Drawable localDrawable = DrawableUtils.wrap(this.context.getResources()
              .getDrawable(R.drawable.select_icon_msc_preset));
            DrawableCompat.setTintList(localDrawable, DrawableUtils.createColorStateList(ThemeColors.normalColor ,ThemeColors.iconTintColor));
            if (localDrawable != null)
            {
            	
                localItemViewHolder.moreView.setImageDrawable(localDrawable);
            }
        }
        
        // Local mode picks icons by position. Positions past the array, or a missing array, show
        // global_images.
        if(this.viewMode == TuneInSectionType.LOCAL_ICONS)
        {        	 
        	if(this.iconResIds!= null){
        		if(paramInt <this.iconResIds.length)
        			localItemViewHolder.coverView.setImageResource(this.iconResIds[paramInt]);
        		else
        			localItemViewHolder.coverView.setImageResource(R.drawable.global_images);
        	}        	             	
        	else{
                localItemViewHolder.coverView.setImageResource(R.drawable.global_images);
        	}
        }
        else
        {
        	// Remote images use global_images as both placeholder and error image, and the source
        	// is cached on disk.
        	ImageRequestBuilder localImageRequestBuilder = ImageRequestBuilder.from(ImageLoader.defaultRequest).crossFade().asBitmap().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
        	ImageLoader.load(this.context, localItemViewHolder.coverView, localBrowseItem.image, localImageRequestBuilder);        
        }
        return paramView;
    }

    /**
     * Takes effect on the next getView, because no refresh is triggered.
     */
    public final void setViewMode(int paramInt)
    {
    	this.viewMode = paramInt;
    	
    	if(this.viewMode == TuneInSectionType.LOCAL_ICONS){
    		// There are seven icons, so positions 0 to 6 get their own and later rows use the
    		// fallback. The array is kept when the mode changes back but is only read in local
    		// mode.
    		iconResIds = new int[]{R.drawable.icon_tunein_02, R.drawable.icon_tunein_02_02, R.drawable.icon_tunein_02_03, R.drawable.icon_tunein_02_04, 
    				R.drawable.icon_tunein_02_05, R.drawable.icon_tunein_02_06, R.drawable.icon_tunein_02_07};
    	}
    	
    }

    public final void setItemActionListener(ItemActionListener paramItemActionListener)
    {
        this.itemActionListener = paramItemActionListener;
    }

    public final void setItems(List<BrowseItem> paramList)
    {
        // The list is kept by reference. Later changes to it need another notifyDataSetChanged.
        this.items = paramList;
        notifyDataSetChanged();
    }

    /**
     * No refresh happens here, so rows already on screen keep their button until rebound.
     */
    public final void setIconsHidden(boolean paramBoolean)
    {
        this.hideIcons = paramBoolean;
    }
}
