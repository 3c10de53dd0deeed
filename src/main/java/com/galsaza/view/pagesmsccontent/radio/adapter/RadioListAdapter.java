/*
 * Binds radio stations, podcasts and episodes to list rows and picks one of two row layouts from
 * each item's shareUrl type. For each row it fills in the fields the station already has and
 * highlights the entry the active device is playing. It also asks ContentLoader for missing info
 * or details, and the callbacks created here later redraw the visible row through updateItemInfo.
 * Taps on a row's more button reach the ItemClickCallback set with setListener, but only while a
 * device is active.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;
import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.ModelUtil;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;

import config.ThemeColors;

public final class RadioListAdapter extends BaseListAdapter {
    
    /**
     * Receives more-button taps; while it is null, MoreClickListener ignores them.
     */
    ItemClickCallback listener;
    /**
     * While true, getView skips loading row images; setItems resets it to false.
     */
    public boolean dirty = false;
    private Context context = null;
    List<RadioStation> items = new ArrayList<RadioStation>();
    /**
     * Row cap for getCount; -1, the value the constructor sets, means no cap.
     */
    private int visibleCount = 0;
    /**
     * One loader serves the info and detail requests of every row.
     */
    ContentLoader loader;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListViewHolder viewHolder;
        RadioStation ik;

        // position must be below items.size(), which getCount ensures when visibleCount is -1.
        ik = items.get(position);

        // E.g. a recycled station row, whose holder has no durationStr, offered for an episode
        // item gives true != false, so a fresh episodes row is inflated; convertView is tested for
        // null first, so getTag is never called on null.
        if (convertView == null || ik.shareUrl.equals(ContentTypes.EPISODES)
                != (((ListViewHolder) convertView.getTag()).durationStr != null)) {
            viewHolder = new ListViewHolder();
            // The layout is chosen at inflation, and a recycled row whose layout does not match
            // the item is inflated again. durationStr is looked up only for the episodes layout.
            if (ik.shareUrl.equals(ContentTypes.EPISODES)) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_radiode_list_episodes, null);

                viewHolder.durationStr = (TextView) convertView
                        .findViewById(R.id.vsong_durationstr);
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_radiode_list, null);
            }

            viewHolder.moreButton = (ImageButton) convertView
                    .findViewById(R.id.vmore);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.vicon);
            viewHolder.title = (TextView) convertView
                    .findViewById(R.id.vsong_name);
            viewHolder.singer = (TextView) convertView
                    .findViewById(R.id.vsong_singername);
            viewHolder.parameter = (TextView) convertView
                    .findViewById(R.id.parameter);
            viewHolder.duration = (TextView) convertView
                    .findViewById(R.id.vsong_duration);

            viewHolder.view = convertView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListViewHolder) convertView.getTag();
        }

        // Episode rows hide the icon and show the description, a slice of published and the
        // provider where station rows show their own fields.
        if (ik.shareUrl.equals(ContentTypes.EPISODES)) {
            viewHolder.icon.setVisibility(View.GONE);

            viewHolder.title.setText(ik.title);
            viewHolder.parameter.setText((ik.description));
            // published must hold at least 16 characters, or substring throws; the row shows the
            // characters at indexes 4 to 15, twelve in all.
            viewHolder.singer.setText(ik.published.substring(4, 16));
            viewHolder.durationStr.setText(ik.provider);

            // isHidden lets the description wrap over several lines; otherwise it is cut to one
            // line.
            if (ik.isHidden) {
                viewHolder.parameter.setSingleLine(false);
            } else {
                viewHolder.parameter.setSingleLine(true);
            }
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);

            viewHolder.title.setText(ik.title);

                // The joined genres are written only when sourceName, sectionId and the genres are
                // all non-empty; otherwise the parameter text is not set here.
                if (TextUtils.isEmpty(ik.sourceName)
                        || TextUtils.isEmpty(ik.sectionId)
                        || TextUtils.isEmpty(ik.joinGenres())) {
                } else {
                    viewHolder.parameter.setText(ik.joinGenres());
                }
                
                viewHolder.singer.setText(ik.format5);
                viewHolder.singer.setTextColor(Color.WHITE);
                
                // An empty format5 starts a station-info load whose ItemInfoCallback redraws this
                // row once format5 is filled in; every bind of such a row starts another load.
                if (TextUtils.isEmpty(ik.format5)) {
                    loader.loadStationInfo(ik, ik.page, new ItemInfoCallback(this, ik, parent, position));
                }
        }
        
        viewHolder.moreButton.setVisibility(View.VISIBLE);
        
        // The more button's image follows isItemPlaying for this item.
        if (isItemPlaying(ik)) {
            viewHolder.moreButton.setImageResource(R.drawable.select_icon_mymusic_play);
        } else {
            viewHolder.moreButton.setImageResource(R.drawable.select_icon_mymusic_pause);
        }
        
        viewHolder.duration.setText(ModelUtil.toTimeString(ik.duration));

        // The placeholder and the error image are the same drawable, so a row shows it both while
        // its image loads and when imageUrl fails.
        if (!dirty) {
            ImageRequestBuilder builder = ImageRequestBuilder
                    .from(ImageLoader.DEFAULT_OPTIONS)
                    .diskCachePolicy(ImageDiskCachePolicy.SOURCE)
                    .placeholder(Integer.valueOf(R.drawable.global_images))
                    .errorImage(Integer.valueOf(R.drawable.global_images))
                    .build();
            ImageLoader.load(context, viewHolder.icon, ik.imageUrl, builder);
        }
            

        // noArtist overlaps the check above, so an item with an empty format5 starts both an info
        // load and a detail load for the same row.
        boolean noSource = TextUtils.isEmpty(ik.sourceName);
        boolean noPlayUri = TextUtils.isEmpty(ik.playUri);
        boolean noArtist = TextUtils.isEmpty(ik.format5);

        // Fetch the missing details and refresh the row when they arrive
        if (noSource || noPlayUri || noArtist) {
            loader.loadStationDetail(null, ik, ik.page, new ItemDetailCallback(this, ik, parent, position));
        }

        // Without an active device the title stays white and the more button gets no click
        // listener, so taps on it do nothing.
        if (WAApplication.instance.activeDevice != null) {

            DeviceItem device = WAApplication.instance.activeDevice;
            if (isItemPlaying(ik)) {
                viewHolder.title.setTextColor(ThemeColors.highlightColor);
            } else {
                viewHolder.title.setTextColor(context.getResources()
                        .getColor(R.color.white));
            }

            // The listener captures this row's position; the list it hands over is read from the
            // adapter at click time.
            viewHolder.moreButton.setOnClickListener(new MoreClickListener(this, position));
        } else {
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.moreButton.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Writes a station's details straight into its on-screen row without rebinding the list;
     * parent must be a ListView. Nothing changes when the row lies above the first visible one or
     * has no child view, as after it scrolls off.
     */
    static void updateItemInfo(RadioStation station, ViewGroup parent, int position) {
        ListView listView = (ListView) parent;
        if (listView != null) {
            int first = listView.getFirstVisiblePosition();
            String tag = (String) parent.getTag();
            // Rows of a list tagged with FragSearchMain are shifted by two: with first visible 10
            // and position 12, the child index becomes 4 instead of 2.
            if (tag != null && tag.contains("FragSearchMain"))
                first -= 2;
            if (position - first >= 0) {
                View child = listView.getChildAt(position - first);
                if (child != null) {
                    TextView parameterView = (TextView) child.findViewById(R.id.parameter);
                    if (parameterView != null) {
                        // E.g. sourceName 128, sectionId s1 and genres Jazz give the text "128
                        // kbps, s1, Jazz".
                        Object text = new StringBuilder()
                                .append(station.sourceName)
                                .append(" kbps, ")
                                .append(station.sectionId)
                                .append(", ")
                                .append(station.joinGenres())
                                .toString();
                        parameterView.setText(((CharSequence) (text)));
                    }
                    ((TextView) child.findViewById(R.id.vsong_singername)).setText(station.format5);
                }
            }
        }
    }

    /**
     * True only while the active device reports PLAYING and its current track matches the station.
     * A podcast matches when the track title contains the station title or format5, ignoring case
     * and skipping empty values. Stations and all other types need both the title and the playUri
     * to be equal, ignoring case.
     */
    private static boolean isItemPlaying(RadioStation station) {
        boolean flag = false;
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null) {
            PlayerStatus status = device.playerStatus;
            if (station.shareUrl.equals(ContentTypes.STATION)) {
                if (status.currentTrack.title.equalsIgnoreCase(station.title) && status.currentTrack.playUri.equalsIgnoreCase(station.playUri) && status.getPlayStatus().equals("PLAYING"))
                    flag = true;
            } else if (station.shareUrl.equals(ContentTypes.PODCAST)) {
                boolean titleMatch = !TextUtils.isEmpty(station.title) && status.currentTrack.title.toLowerCase().contains(station.title.toLowerCase());
                boolean artistMatch = !TextUtils.isEmpty(station.format5) && status.currentTrack.title.toLowerCase().contains(station.format5.toLowerCase());
                if ((titleMatch || artistMatch) && status.getPlayStatus().equals("PLAYING"))
                    flag = true;
            } else if (status.currentTrack.title.equalsIgnoreCase(station.title) && status.currentTrack.playUri.equalsIgnoreCase(station.playUri)
                    && status.getPlayStatus().equals("PLAYING")) {
                flag = true;
            }
        }
        return flag;
    }
    
    /**
     * context must be an Activity because the ContentLoader is built from it; the -1 makes
     * getCount return the whole list.
     */
    public RadioListAdapter(Context context) {
        this.context = context;
        this.visibleCount = -1;
        loader = new ContentLoader((Activity) context);
    }

    public List< RadioStation> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself, so later changes made through that list show up in the rows.
     */
    public void setItems(List< RadioStation> items) {
        this.items = items;
        dirty = false;
    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    /**
     * With visibleCount 5, eight items give 5 and three items give 3; a null list gives 0.
     */
    @Override
    public int getCount() {
        int cnt = 0;
        if (visibleCount == -1) {
            cnt = items != null ? items.size() : 0;

        } else {
            cnt = items != null ? (items.size() >= visibleCount ? visibleCount : items.size() ) : 0;

        }

        return cnt;
    }

    /**
     * Returns the position, not the station; callers read stations through getItems.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
