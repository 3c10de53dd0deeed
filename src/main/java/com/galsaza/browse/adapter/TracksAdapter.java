/*
 * Binds TidalMediaItem entries to rows of a single layout that holds four alternative boxes,
 * showing one of them according to the mode set along with the list. Mode 0 shows a title, a track
 * count and a description; mode 1 shows an artist; mode 2 shows a title over an artist; mode 3
 * shows a full track row with duration, current-track highlighting and a more button. In each of
 * these modes ImageLoader.display loads artwork with a mode-specific placeholder. More-button taps
 * reach the listener through MyMusicMoreClickListener, which reads listener and items from this
 * adapter.
 */
package com.galsaza.browse.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.model.tidal.TidalTrackItem;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.ModelUtil;

public final class TracksAdapter extends BaseListAdapter {
    private Context context = null;
    /**
     * Taken from the application instance, not from the given context, and used for the strings
     * shown in mode 0.
     */
    private Resources resources = null;
    OnMyMusicMoreListener listener = null;
    /**
     * Shared by every row; values 0 to 3 select a box, and any other value leaves the row's boxes
     * as inflated or as a previous bind left them.
     */
    private int mode = 0;
    /**
     * Package-private so MyMusicMoreClickListener can hand the current list to the listener.
     */
    List<TidalMediaItem> items = new ArrayList<>();
    /**
     * When true, the more button in mode 3 is made invisible, keeping its space, only while an
     * active device exists.
     */
    private boolean moreHidden = false;

    /**
     * Sets mode and list in one call and triggers no redraw, so callers must notify the adapter
     * afterwards.
     */
    public final void setModeAndItems(int mode, List<TidalMediaItem> list) {
        items = list;
        this.mode = mode;
    }

    public final void setListener(OnMyMusicMoreListener listener) {
        this.listener = listener;
    }

    public final void setMoreHidden(boolean b) {
        moreHidden = b;
    }

    /**
     * The context is kept for inflating rows and loading images.
     */
    public TracksAdapter(Context c) {
        context = c;
        resources = WAApplication.instance.getResources();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TracksViewHolder holder = null;
        // The holder starts empty; its view fields are looked up again on each bind below, because
        // which views are needed depends on the mode.
        if (view == null) {
            holder = new TracksViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_tidal_mymusic_tracks, null);
            view.setTag(holder);
        } else {
            holder = (TracksViewHolder) convertView.getTag();
        }

        // position must lie within items; getCount keeps it there and reports no rows for a null
        // list.
        TidalMediaItem item = items.get(position);

        // Each branch shows its own box and hides the other three, because a reused row may still
        // show the box of another mode.
        if (mode == 0) {
            ((RelativeLayout) view.findViewById(R.id.vbox1)).setVisibility(View.VISIBLE);
            ((RelativeLayout) view.findViewById(R.id.vbox2)).setVisibility(View.GONE);
            ((RelativeLayout) view.findViewById(R.id.vbox3)).setVisibility(View.GONE);
            ((RelativeLayout) view.findViewById(R.id.vbox4)).setVisibility(View.GONE);

            holder.iconView = (ImageView) view.findViewById(R.id.vicon1);
            holder.titleView = (TextView) view.findViewById(R.id.vtitle1);
            holder.descriptionView = (TextView) view.findViewById(R.id.vdescription1);
            holder.trackCountView = (TextView) view.findViewById(R.id.vtxt_tracks1);
            holder.titleView.setTextColor(ThemeColors.textPrimary);
            holder.titleView.setText(item.title);
            // The text is the track value, a space and the lowercased label; for example, a track
            // value of 12 gives "12 " followed by the label.
            holder.trackCountView.setText(item.track + " " + resources.getString(R.string.sourcemanage_tidal_007).toLowerCase());
            // Track items whose albumName equals USER in any letter case, such as "user", get one
            // description string, and all other items get another; albumName must be non-null for
            // track items.
            if (item instanceof TidalTrackItem &&
                    ((TidalTrackItem) item).albumName.toUpperCase().equals("USER".toUpperCase())) {
                holder.descriptionView.setText(resources.getString(R.string.sourcemanage_tidal_012));
            } else {
                holder.descriptionView.setText(resources.getString(R.string.sourcemanage_tidal_014));
            }

            // Artwork loads asynchronously into the icon, with the placeholder shown meanwhile and
            // on error; the other modes repeat this request with their own placeholders.
            ImageRequestBuilder imageRequest = ImageRequestBuilder.from(ImageLoader.defaultConfig)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.sourcemanage_tidalhome_012)
                    .error(R.drawable.sourcemanage_tidalhome_012)
                    .diskCacheStrategy(ImageDiskCachePolicy.SOURCE)
                    .build();
            ImageLoader.display(context, holder.iconView, item.albumArtUri, imageRequest);
        } else if (mode == 1) {
            ((RelativeLayout) view.findViewById(R.id.vbox1)).setVisibility(View.GONE);
            ((RelativeLayout) view.findViewById(R.id.vbox2)).setVisibility(View.VISIBLE);
            ((RelativeLayout) view.findViewById(R.id.vbox3)).setVisibility(View.GONE);
            ((RelativeLayout) view.findViewById(R.id.vbox4)).setVisibility(View.GONE);

            // Only the icon and title are looked up in mode 1, and the title view shows the
            // artist.
            holder.iconView = (ImageView) view.findViewById(R.id.vicon2);
            holder.titleView = (TextView) view.findViewById(R.id.vtitle2);
            holder.titleView.setTextColor(ThemeColors.textPrimary);
            holder.titleView.setText(item.artist);

            ImageRequestBuilder imageRequest = ImageRequestBuilder.from(ImageLoader.defaultConfig)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.sourcemanage_tidalhome_014)
                    .error(R.drawable.sourcemanage_tidalhome_014)
                    .diskCacheStrategy(ImageDiskCachePolicy.SOURCE)
                    .build();
            ImageLoader.display(context, holder.iconView, item.albumArtUri, imageRequest);
        } else if (mode == 2) {
            ((RelativeLayout) view.findViewById(R.id.vbox1)).setVisibility(View.GONE);
            ((RelativeLayout) view.findViewById(R.id.vbox2)).setVisibility(View.GONE);
            ((RelativeLayout) view.findViewById(R.id.vbox3)).setVisibility(View.VISIBLE);
            ((RelativeLayout) view.findViewById(R.id.vbox4)).setVisibility(View.GONE);

            // Mode 2 shows the title, with the artist as the description line.
            holder.iconView = (ImageView) view.findViewById(R.id.vicon3);
            holder.titleView = (TextView) view.findViewById(R.id.vtitle3);
            holder.descriptionView = (TextView) view.findViewById(R.id.vdescription3);
            holder.titleView.setTextColor(ThemeColors.textPrimary);
            holder.titleView.setText(item.title);
            holder.descriptionView.setText(item.artist);

            ImageRequestBuilder imageRequest = ImageRequestBuilder.from(ImageLoader.defaultConfig)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.sourcemanage_tidalhome_013)
                    .error(R.drawable.sourcemanage_tidalhome_013)
                    .diskCacheStrategy(ImageDiskCachePolicy.SOURCE)
                    .build();
            ImageLoader.display(context, holder.iconView, item.albumArtUri, imageRequest);
        } else if (mode == 3) {
            ((RelativeLayout) view.findViewById(R.id.vbox1)).setVisibility(View.GONE);
            ((RelativeLayout) view.findViewById(R.id.vbox2)).setVisibility(View.GONE);
            ((RelativeLayout) view.findViewById(R.id.vbox3)).setVisibility(View.GONE);
            ((RelativeLayout) view.findViewById(R.id.vbox4)).setVisibility(View.VISIBLE);

            // Mode 3 looks up every view of the track row, then shows the icon and the more button
            // and hides the number.
            holder.moreButton = (Button) view.findViewById(R.id.vmore4);
            holder.numberView = (TextView) view.findViewById(R.id.vnum4);
            holder.iconView = (ImageView) view.findViewById(R.id.vicon4);
            holder.artistView = (TextView) view.findViewById(R.id.vartist4);
            holder.titleView = (TextView) view.findViewById(R.id.vtitle4);
            holder.durationView = (TextView) view.findViewById(R.id.vduration4);

            holder.iconView.setVisibility(View.VISIBLE);
            holder.numberView.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.VISIBLE);

            // One-based, so position 0 shows 1.
            holder.numberView.setText((position + 1) + "");
            holder.titleView.setText(item.title);
            holder.artistView.setText(item.artist);
            // item.duration is turned into display text by ModelUtil.toTimeString.
            holder.durationView.setText(ModelUtil.toTimeString(item.duration));

            ImageRequestBuilder imageRequest = ImageRequestBuilder.from(ImageLoader.defaultConfig)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.sourcemanage_tidalhome_013)
                    .error(R.drawable.sourcemanage_tidalhome_013)
                    .diskCacheStrategy(ImageDiskCachePolicy.SOURCE)
                    .build();
            ImageLoader.display(context, holder.iconView, item.albumArtUri, imageRequest);

            // Highlighting and the more button's listener and tint need an active device; without
            // one the title gets the primary color and the button loses its listener.
            if (WAApplication.instance.activeDevice != null) {
                // A row counts as playing only when title, album and artist all match, so the same
                // title on another album is not highlighted; each currentTrack field must be
                // non-null.
                PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
                // highlight the track that is currently playing
                if (status.currentTrack.title.equals(item.title) &&
                        status.currentTrack.album.equals(item.album) &&
                        status.currentTrack.artist.equals(item.artist)) {
                    holder.titleView.setTextColor(ThemeColors.textHighlight);
                } else {
                    holder.titleView.setTextColor(ThemeColors.textPrimary);
                    holder.artistView.setTextColor(ThemeColors.textSecondary);
                    holder.durationView.setTextColor(ThemeColors.textSecondary);
                }

                // A new listener per bind captures the current position, so a reused row reports
                // the item it now shows.
                holder.moreButton.setOnClickListener(new MyMusicMoreClickListener(this, position));
                // INVISIBLE rather than GONE keeps the row layout the same whether or not the
                // button is hidden.
                holder.moreButton.setVisibility(moreHidden ? View.INVISIBLE : View.VISIBLE);

                // The more icon gets a tint that switches between the primary and secondary text
                // colors by state, and is then used as the button background.
                Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more);
                drawable = DrawableUtils.wrapDrawable(drawable);

                ColorStateList colorStateList = DrawableUtils.colorStateList(ThemeColors.textPrimary, ThemeColors.textSecondary);
                DrawableCompat.setTintList(drawable, colorStateList);

                holder.moreButton.setBackground(drawable);
            } else {
                holder.titleView.setTextColor(ThemeColors.textPrimary);
                // Clearing the listener stops a reused row from reporting a tap for an item bound
                // earlier.
                holder.moreButton.setOnClickListener(null);
            }
        }

        return view;
    }

    @Override
    public final int getCount() {
        // A null list, possible after setModeAndItems with null, is counted as empty.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the TidalMediaItem.
        return position;
    }
}
