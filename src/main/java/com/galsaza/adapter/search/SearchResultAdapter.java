/*
 * Binds search results of one kind (albums, anchors or tracks) into list rows. The kind is chosen
 * by resultType, which applies to the whole list rather than to each item. The caller sets
 * results, resultType and the optional listeners, and the list then calls getCount and getView.
 * Each getView call inflates or reuses a row, casts the result to the subtype for resultType,
 * fills in text and icons, and attaches new click handlers bound to that position. Those handlers
 * read itemClickListener, moreClickListener and results from the adapter when tapped, so later
 * setter calls also affect rows already on screen.
 */
package com.galsaza.adapter.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.ximalaya.convert.XimalayaAlbumInfo;
import com.galsaza.model.ximalaya.convert.XimalayaAnchorInfo;
import com.galsaza.model.ximalaya.convert.XimalayaConverter;
import com.galsaza.model.ximalaya.convert.XimalayaObject;
import com.galsaza.model.ximalaya.convert.XimalayaTrackInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */

public final class SearchResultAdapter extends BaseImageListAdapter {
    private Context context = null;
    /**
     * Read on every bind, so it must match the element subtype in results; for example, 2 requires
     * each element to be an XimalayaTrackInfo.
     */
    private int resultType = 0;
    /**
     * Package-visible so the click handler classes can hand this same list to listeners.
     * setResults replaces it with the caller's list by plain assignment.
     */
    List<XimalayaObject> results = new ArrayList<>();
    /**
     * Both format strings are loaded once in the constructor. trackFormat takes the shortened
     * creation text; albumFormat takes the track count and a short description.
     */
    final String trackFormat;
    final String albumFormat;

    public SearchResultAdapter(Context context2) {
        context = context2;


        albumFormat = context.getResources().getString(R.string.xmly_album_details);
        trackFormat = context.getResources().getString(R.string.xmly_track_create_at);
    }

    public final List<XimalayaObject> getResults() {
        return results;
    }

    public final void setResultType(int resultType2) {
        resultType = resultType2;
    }

    public final void setItemClickListener(OnResultClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Null until set, and the click handlers do nothing while it is null.
     */
    OnResultClickListener itemClickListener;

    public final void setMoreClickListener(OnResultMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    OnResultMoreClickListener moreClickListener;
    /**
     * When true, track rows hide the more icon with INVISIBLE, which keeps its space in the
     * layout.
     */
    private boolean moreHidden = false;


    /**
     * Takes the caller's list as it is; this method does not notify the list view of the change.
     */
    public final void setResults(List<XimalayaObject> results2) {
        results = results2;
    }

    public final void setMoreHidden(boolean hidden) {
        moreHidden = hidden;
    }

    // 0 = album, 1 = anchor, 2 = track
    @Override
    public final int getItemViewType(int position) {
        // Every position gets the same type because the result depends only on resultType. Values
        // 0, 1 and 2 map to themselves, and any other value gives -1.
        int i = 1;
        if (resultType == 0) {
            i = 0;
        } else if (resultType != 1) {
            i = resultType == 2 ? 2 : -1;
        }
        return i;
    }

    @Override
    public final int getViewTypeCount() {
        // Matches the three types, 0 to 2, that getItemViewType returns for those resultType
        // values.
        return 3;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so no row is requested.
        return results == null ? 0 : results.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, boxed, not the result object.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        SearchResultHolder holder = null;
        switch (getItemViewType(position)) {
            case 0:
                // A null convert view means there is no row to recycle. The layout is inflated,
                // its children are looked up once, and the holder is stored as the view's tag for
                // reuse.
                if (v == null) {
                    holder = new SearchResultHolder();
                    v = LayoutInflater.from(context).inflate(R.layout.item_xmly_searchpage_album, null);
                    holder.icon = (ImageView) v.findViewById(R.id.vicon);
                    holder.titleText = (TextView) v.findViewById(R.id.vtitle);
                    holder.moreIcon = (ImageView) v.findViewById(R.id.vmore);
                    holder.detailsText = (TextView) v.findViewById(R.id.vdetails);
                    holder.positionTag = v.findViewById(R.id.vpos_tag);
                    holder.root = v;
                    v.setTag(holder);
                } else {
                    holder = (SearchResultHolder) v.getTag();
                }
                // Refreshed on every bind, because a recycled row may still carry the position of
                // another item.
                holder.positionTag.setTag(position);
                break;
            case 1:
                if (v == null) {
                    holder = new SearchResultHolder();
                    v = LayoutInflater.from(context).inflate(R.layout.item_xmly_searchpage_zhubo, null);
                    holder.icon = (ImageView) v.findViewById(R.id.vicon);
                    holder.titleText = (TextView) v.findViewById(R.id.vtitle);
                    holder.moreIcon = (ImageView) v.findViewById(R.id.vmore);
                    holder.detailsText = (TextView) v.findViewById(R.id.vdetails);
                    holder.positionTag = v.findViewById(R.id.vpos_tag);
                    holder.root = v;
                    v.setTag(holder);
                } else {
                    holder = (SearchResultHolder) v.getTag();
                }
                holder.positionTag.setTag(position);
                break;
            case 2:
                if (v == null) {
                    holder = new SearchResultHolder();
                    // Only the track layout supplies nickname and duration views, and its more
                    // icon uses a different id from the other two layouts.
                    v = LayoutInflater.from(context).inflate(R.layout.item_xmly_searchpage_track, null);
                    holder.icon = (ImageView) v.findViewById(R.id.vicon);
                    holder.titleText = (TextView) v.findViewById(R.id.vtitle);
                    holder.detailsText = (TextView) v.findViewById(R.id.vdetails);
                    holder.nicknameText = (TextView) v.findViewById(R.id.vxmly_nickname);
                    holder.durationText = (TextView) v.findViewById(R.id.vxmly_duration);
                    holder.moreIcon = (ImageView) v.findViewById(R.id.vxmly_more);
                    holder.positionTag = v.findViewById(R.id.vpos_tag);
                    holder.root = v;
                    v.setTag(holder);
                } else {
                    holder = (SearchResultHolder) v.getTag();
                }
                holder.positionTag.setTag(position);
                break;
        }

        // The casts below must match resultType; an element of any other subtype throws
        // ClassCastException.
        XimalayaObject item = results.get(position);
        ImageRequestBuilder requestBuilder;
        if (resultType == 0) {
            XimalayaAlbumInfo album = (XimalayaAlbumInfo) item;

            holder.titleText.setText(album.title);
            holder.titleText.setTextColor(ThemeColors.textPrimary);
            String details = album.intro;
            // Keeps at most the first ten characters. A 25-character intro becomes its first 10,
            // and a null intro becomes empty.
            details = details == null ? "" : (details.length() > 10 ? details.substring(0, 10) : details);
            // Falls back to tags when the shortened intro is blank, for example an intro starting
            // with ten spaces. The tags are shortened the same way.
            if (details.trim().length() == 0) {
                details = album.tags;
                details = details == null ? "" : (details.length() > 10 ? details.substring(0, 10) : details);
            }

            // Fills albumFormat with the track count first and the short text second.
            holder.detailsText.setText(String.format(albumFormat, album.tracksCount, details));

            // While the list is scrolling no image request is made, so a recycled row keeps its
            // previous icon until it is bound again.
            if (!isScrolling()) {
                // Caches in memory and on disk, and shows global_images both while loading and on
                // failure.
                requestBuilder = ImageRequestBuilder.of(ImageLoader.instance).cacheInMemory().cacheOnDisk().placeholder(R.drawable.global_images).error(R.drawable.global_images).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
                ImageLoader.display(context, holder.icon, album.coverMiddle, requestBuilder);
            }
        } else if (resultType == 1) {
            XimalayaAnchorInfo anchor = (XimalayaAnchorInfo) item;

            holder.titleText.setText(anchor.nickname);
            holder.titleText.setTextColor(ThemeColors.textPrimary);
            holder.detailsText.setText(anchor.personDescribe);

            if (!isScrolling()) {
                String albumIcon = anchor.avatarMiddle;
                requestBuilder = ImageRequestBuilder.of(ImageLoader.instance).cacheInMemory().cacheOnDisk().placeholder(R.drawable.global_images).error(R.drawable.global_images).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
                ImageLoader.display(context, holder.icon, albumIcon, requestBuilder);
            }
        } else if (resultType == 2) {
            XimalayaTrackInfo track = (XimalayaTrackInfo) item;
            holder.moreIcon.setVisibility(View.VISIBLE);
            // The more icon is re-tinted on every bind from the two theme colors handed to
            // DrawableUtils.colorStateList.
            Drawable moreDrawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_search_more));
            DrawableCompat.setTintList(moreDrawable, DrawableUtils.colorStateList(ThemeColors.textPrimary, ThemeColors.iconTint));
            holder.moreIcon.setBackground(moreDrawable);

            holder.titleText.setText(track.title);
            holder.nicknameText.setText("by " + track.nickname);
            String details = track.createdAt;
            // Applies the same ten-character cut as the album text, here to createdAt, before
            // filling trackFormat.
            details = details == null ? "" : (details.length() > 10 ? details.substring(0, 10) : details);
            holder.detailsText.setText(String.format(trackFormat, details));
            // duration as mm:ss
            int durationSeconds = XimalayaConverter.parseMillis(track.duration) / 1000;
            // Example: parseMillis returning 125000 gives 125 seconds, which is 2 minutes with 5
            // seconds left, shown as 02:05. Minutes are not capped, so 6000 seconds shows as
            // 100:00.
            int durationMinutes = durationSeconds / 60;
            durationSeconds -= durationMinutes * 60;
            // Only single digits get a leading zero; values of ten or more are printed as they
            // are.
            String minuteText = durationMinutes < 10 ? "0" + durationMinutes : String.valueOf(durationMinutes);
            String secondText = durationSeconds < 10 ? "0" + durationSeconds : String.valueOf(durationSeconds);
            holder.durationText.setText(minuteText + ":" + secondText);

            // A new handler on each bind replaces the one left from the row's previous position.
            holder.moreIcon.setOnClickListener(new SearchMoreClickListener(this, position));
            holder.moreIcon.setVisibility(moreHidden ? View.INVISIBLE : View.VISIBLE);

            if (!isScrolling()) {
                requestBuilder = ImageRequestBuilder.of(ImageLoader.instance).cacheInMemory().cacheOnDisk().placeholder(R.drawable.global_images).error(R.drawable.global_images).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
                ImageLoader.display(context, holder.icon, track.coverUrl, requestBuilder);
            }

            // The default color is set first, so when no device is active the title is not left
            // highlighted from an earlier bind.
            holder.titleText.setTextColor(ThemeColors.textPrimary);
            // highlight the track that is currently playing
            if (WAApplication.instance.activeDevice != null) {
                PlayerStatus deviceStatus = WAApplication.instance.activeDevice.playerStatus;
                // The row is highlighted only when its title, album title and nickname all equal
                // the current track's title, album and artist, using exact, case-sensitive equals.
                if (deviceStatus.currentTrack.title.equals(track.title) //
                        && deviceStatus.currentTrack.album.equals(track.albumTitle) //
                        && deviceStatus.currentTrack.artist.equals(track.nickname)) {
                    holder.titleText.setTextColor(ThemeColors.textHighlight);
                } else {
                    holder.titleText.setTextColor(ThemeColors.textPrimary);
                }
            }
        }
        // Set for every type after the type-specific binding, so a tap anywhere on the row reports
        // this position.
        holder.root.setOnClickListener(new SearchItemClickListener(this, position));

        return v;
    }

}
