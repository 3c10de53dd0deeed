/*
 * Binds a list of track entries to list rows, reusing each row's child views through a ViewHolder
 * kept in the row's tag. getView fills a row from items, tints the more button with theme colors,
 * loads artwork only while the list is not scrolling, and highlights the title when it matches the
 * active device's current track. Row taps and more-button taps go through ItemClickListener and
 * MoreClickListener, which read the callbacks on this adapter at click time, so a callback set
 * after rows are drawn still takes effect.
 */
package com.galsaza.adapter.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ximalaya.XimalayaTrack;

import java.util.ArrayList;
import java.util.List;

import config.ThemeColors;

public final class AnchorDetailAdapter extends BaseImageListAdapter {

    /**
     * Read by MoreClickListener on each tap; while null, more-button taps do nothing.
     */
    MoreClickCallback moreClickListener;
    /**
     * Read by ItemClickListener on each tap; while null, row taps do nothing.
     */
    ItemClickCallback itemClickListener;
    /**
     * Both strings are loaded once in the constructor; createAtFormat is used as a String.format
     * pattern taking one argument.
     */
    private String playCountLabel = "";
    private String createAtFormat = "";

    /**
     * context must be non-null, since the string resources are read from it here.
     */
    public AnchorDetailAdapter(Context context) {
        this.context = context;
        playCountLabel = context.getResources().getString(R.string.txt_xmly_play_count);
        createAtFormat = context.getResources().getString(R.string.xmly_track_create_at);
    }

    /**
     * Field initializers run before the constructor body wherever they sit in the class, so the
     * constructor's assignment is the value that stays.
     */
    private Context context = null;
    /**
     * getView casts every element to XimalayaTrack, so an element of any other AlbumInfo type
     * throws ClassCastException when its row is drawn.
     */
    List<AlbumInfo> items = new ArrayList<>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent, the row root's layout_width and layout_height are not applied as
            // layout params at inflation.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xmly_anchor_detail, null);

            holder.iconView = (ImageView) convertView.findViewById(R.id.vicon);
            holder.titleView = (TextView) convertView.findViewById(R.id.vtitle);
            holder.countView = (TextView) convertView.findViewById(R.id.vnum);
            holder.timeView = (TextView) convertView.findViewById(R.id.vupdtime);
            holder.moreButton = (Button) convertView.findViewById(R.id.vmore);

            // Kept so the whole row, not just one child, receives the item click listener.
            holder.rootView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        XimalayaTrack info = (XimalayaTrack) items.get(position);

        holder.moreButton.setVisibility(View.VISIBLE);
        // The drawable is wrapped and tinted with a normal/pressed color state list on every bind,
        // so theme colors in effect at bind time are used.
        Drawable icon = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more);
        Drawable wrappedDrawable = DrawableUtils.wrap(icon);
        DrawableCompat.setTintList(wrappedDrawable, DrawableUtils.createColorStateList(ThemeColors.normalColor, ThemeColors.pressedColor));
        holder.moreButton.setBackground(wrappedDrawable);

        holder.titleView.setText(info.title);
        holder.countView.setText(playCountLabel + " " + info.durationSeconds);
        holder.timeView.setText(String.format(createAtFormat, (info.streamUrl == null ? "" : info.streamUrl.length() > 10 ? info.streamUrl.substring(0, 10) : info.streamUrl)));

        // A new listener is set on each bind so a recycled row reports the position it now shows,
        // not the one it was first built for.
        holder.moreButton.setOnClickListener(new MoreClickListener(this, position));

        // While scrolling, the recycled view keeps the image it last showed until a later getView
        // call made while not scrolling.
        if (!isScrolling()) {
            ImageRequestBuilder builder = ImageRequestBuilder.from(ImageLoader.instance)
                    .centerCrop()
                    .fitCenter()
                    .placeholder(R.drawable.global_images)
                    .error(R.drawable.global_images)
                    .diskCachePolicy(ImageDiskCachePolicy.SOURCE);
            ImageRequestBuilder request = builder.build();
            ImageLoader.display(context, holder.iconView, info.albumArtUri, request);
        }


        // Reset first so a recycled row that was highlighted does not stay highlighted when there
        // is no active device.
        holder.titleView.setTextColor(ThemeColors.normalColor);
        // With an active device, currentTrack and its title, album and artist must all be non-null.
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus ds = WAApplication.instance.activeDevice.playerStatus;
            // All three of title, album and artist must match; equals is called on the current
            // track's fields, so a null field in info yields false.
            if (ds.currentTrack.title.equals(info.title) && ds.currentTrack.album.equals(info.album) && ds.currentTrack.artist.equals(info.artist)) {
                holder.titleView.setTextColor(ThemeColors.highlightColor);
            } else {
                holder.titleView.setTextColor(ThemeColors.normalColor);
            }
        }


        holder.rootView.setOnClickListener(new ItemClickListener(this, position));

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list, which setItems allows, gives zero rows.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<AlbumInfo> getItems() {
        return items;
    }

    public void setItems(List<AlbumInfo> items) {
        // Only the reference is replaced and notifyDataSetChanged is not called here, so the list
        // shows the new items once the caller notifies it.
        this.items = items;
    }

    public void setItemClickListener(ItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMoreClickListener(MoreClickCallback moreClickListener) {
        this.moreClickListener = moreClickListener;
    }
}
