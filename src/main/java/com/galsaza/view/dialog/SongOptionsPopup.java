/*
 * Full-width popup listing actions for one song. Its header shows the song's title, artist and
 * cover, and a cancel row sits at the bottom. bindSong fills the header and starts an asynchronous
 * cover load; CoverLoadCallback stores the bitmap and messages coverHandler, which sets the image.
 * updateOptions replaces the option rows, and SongOptionClickListener turns taps into calls to the
 * cancel and option listeners, which those helper classes read from package-private fields.
 */
package com.galsaza.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.OptionAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceStatus;
import com.galsaza.model.m.a.StationItem;

import java.util.ArrayList;
import java.util.List;

public final class SongOptionsPopup extends PopupWindow
{
    View cancelView;
    private Context context;
    Bitmap coverBitmap;
    /**
     * Created in the constructor, so its messages run on the looper of the thread that built the
     * popup.
     */
    protected Handler coverHandler;
    ImageView coverImage;
    private View rootView;
    public int selectedIndex;
    /**
     * Fallback cover resource chosen in bindSong; CoverUpdateHandler uses it when no bitmap is
     * stored.
     */
    int iconResId;
    public List<AlbumInfo> items;
    OptionsCancelListener cancelListener;
    OptionSelectListener optionListener;
    private ListView optionList;
    private TextView subtitleView;
    private TextView titleView;

    public SongOptionsPopup(Context context)
    {
        super(context);
        this.context = null;
        rootView = null;
        coverImage = null;
        titleView = null;
        subtitleView = null;
        optionList = null;
        cancelView = null;
        coverBitmap = null;
        coverHandler = new CoverUpdateHandler(this);
        cancelListener = null;
        optionListener = null;
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dlg_song_options, null);
        setContentView(rootView);
        optionList = (ListView)rootView.findViewById(R.id.vlist);
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_option_header_info, null);
        coverImage = (ImageView)view.findViewById(R.id.vicon);
        titleView = (TextView)view.findViewById(R.id.vtitle);
        subtitleView = (TextView)view.findViewById(R.id.vname);
        // accentStyle only sets the title colour. The newStyle text sizes, the title colour and
        // the header background below apply only when accentStyle is off.
        if (config.AppConfig.accentStyle)
        {
        	titleView.setTextColor(config.ThemeColors.accent);
        }
        else
        {
            if (config.AppConfig.newStyle)
            {
            	titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_bigger));
            	subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_15));
            }
            titleView.setTextColor(config.ThemeColors.text);
            view.setBackgroundColor(config.ThemeColors.background);
        }
        view.setClickable(false);
        // The header is added as unselectable and before setAdapter. That makes it position 0 and
        // makes the list wrap the adapter in a HeaderViewListAdapter.
        optionList.addHeaderView(view, null, false);
        cancelView = LayoutInflater.from(this.context).inflate(R.layout.item_cancel_layout, null);
        TextView cancelText = (TextView)cancelView.findViewById(R.id.vtitle);
        cancelText.setText(R.string.cancel);
        cancelText.setEnabled(false);
        if (config.AppConfig.newStyle)
        {
            	view.setBackgroundColor(config.ThemeColors.background);
            	optionList.setBackgroundColor(config.ThemeColors.background);
            	cancelText.setTextColor(config.ThemeColors.highlightText);
            	cancelText.setBackgroundColor(config.ThemeColors.background);
            	rootView.setBackgroundColor(config.ThemeColors.background);
        }
        else
        {
        	cancelText.setTextColor(config.ThemeColors.text);
        	cancelText.setBackgroundColor(config.ThemeColors.background);
        }
        // The footer becomes the last list position; SongOptionClickListener recognises taps on it
        // by comparing the view with cancelView.
        optionList.addFooterView(cancelView);
        optionList.setAdapter(new OptionAdapter(this.context));
        optionList.setOnItemClickListener(new SongOptionClickListener(this));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup do not dismiss it.
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(config.ThemeColors.background));
        setAnimationStyle(R.style.dlg_favorite_anim_style);
    }

    /**
     * Keeps only the statuses whose hidden flag is true, in their original order, and shows them
     * as the option rows. For example, A (hidden), B (not hidden) and C (hidden) give rows A and
     * C. The list passed in is not changed, and nothing happens if no adapter is found.
     */
    public final void updateOptions(List<DeviceStatus> filter) {
    	List<DeviceStatus> list = new ArrayList<DeviceStatus>();
        List<DeviceStatus> status = filter;
        for (DeviceStatus deviceStatus : status)
            if (deviceStatus.hidden)
                list.add(deviceStatus);

        OptionAdapter adapter = getOptionsAdapter();
        if (adapter != null)
        {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unwraps the HeaderViewListAdapter that the ListView creates once header or footer views
     * exist, returning the OptionAdapter inside it. Returns null when the list view is missing or
     * has no adapter.
     */
    final OptionAdapter getOptionsAdapter() {
    	if(optionList == null)
    		return null;
    	else if(optionList.getAdapter() instanceof HeaderViewListAdapter)
    		return (OptionAdapter)((HeaderViewListAdapter)optionList.getAdapter()).getWrappedAdapter();
    	else
    		return (OptionAdapter)optionList.getAdapter();
    }

    public final void setCancelListener(OptionsCancelListener cancel) {
        cancelListener = cancel;
    }

    public final void setOptionListener(OptionSelectListener listener) {
        optionListener = listener;
    }

    /**
     * Sets items and selectedIndex, and when songs is not null, shows the song at position in the
     * header and loads its album art; position must be a valid index into songs. The fallback icon
     * appears at once, and a loaded bitmap replaces it later through CoverLoadCallback and
     * coverHandler.
     */
    public final void bindSong(List<AlbumInfo> songs, int position) {
        items = songs;
        selectedIndex = position;
        if (items != null) {
        	titleView.setText(items.get(position).title);
        	subtitleView.setText(items.get(position).artist);
            if (coverImage != null) {
                // StationItem entries get the station artwork when that runtime flag is set; all
                // other items use the generic image.
                if (config.RuntimeConfig.iHeartEnabled && (songs.get(position) instanceof StationItem))
                    iconResId = R.drawable.iheart_artwork;
                else
                    iconResId = R.drawable.global_images;
                coverImage.setImageResource(iconResId);
                // Requests a square image px80 on each side, cached in memory and on disk, with
                // the generic image as both placeholder and error image.
                int i = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px80);
                ImageSize size = new ImageSize(i, i);
                ImageRequestBuilder builder = 
                		ImageRequestBuilder.newBuilder(ImageLoader.instance)
                		.cacheInMemory()
                		.cacheOnDisk()
                		.placeholder(Integer.valueOf(R.drawable.global_images))
                		.error(Integer.valueOf(R.drawable.global_images))
                		.diskCachePolicy(ImageDiskCachePolicy.SOURCE)
                		.size(size)
                		.build();
                ImageLoader.loadBitmap(context, 
                		songs.get(position).albumArtUri, 
                		builder, 
                		new CoverLoadCallback(this));
            }
        }
    }
}
