/*
 * Lists QobuzTrackEntry items as numbered track rows with an availability label and a more icon,
 * and colors the title of the track now playing on the active device. setItems, setRowListener and
 * setMoreListener configure it before display. getView binds each row, attaching a
 * TrackRowClickListener to the row and a TrackMoreClickListener to the more icon. Each holds the
 * position and forwards it to rowListener or moreListener.
 */
package com.galsaza.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.songs.QobuzTrackEntry;

import java.util.ArrayList;
import java.util.List;

public final class TrackAdapter extends ArtworkAdapter {

    /**
     * CONSTRUCTORS
     */

    public TrackAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * PUBLIC API : SET
     */

    public final void setRowListener(final TrackRowListener rowListener) {
        this.rowListener = rowListener;
    }

    public final void setMoreListener(final TrackMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    /**
     * Kept by reference; a null list makes getCount return zero.
     */
    public final void setItems(final List<DeviceModelBase> items) {
        this.items = items;
    }

    /**
     * Adapter METHODS
     */

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(final int position) {
        // Returns the boxed position, not the entry.
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        TrackViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new TrackViewHolder(this);
            LayoutInflater mInflater = LayoutInflater.from(context);
            View v = mInflater.inflate(R.layout.item_newrelease_detail_tracks, null);
            viewHolder.moreView = (ImageView) v.findViewById(R.id.vmore);
            viewHolder.titleView = (TextView) v.findViewById(R.id.vtitle);
            viewHolder.numberView = (TextView) v.findViewById(R.id.vnum);
            viewHolder.extractView = (TextView) v.findViewById(R.id.vextract);
            viewHolder.row = v;
            v.setTag(viewHolder);
            convertView = v;
        } else {
            viewHolder = (TrackViewHolder) convertView.getTag();
        }

        // Items must be QobuzTrackEntry, or this cast throws.
        final QobuzTrackEntry track = (QobuzTrackEntry) items.get(position);

        // A null title shows as empty text. The number is position + 1, so position 0 reads "1".
        viewHolder.titleView.setText(track.title == null ? "" : track.title);
        viewHolder.numberView.setText("" + (position + 1));
        viewHolder.row.setOnClickListener(new TrackRowClickListener(this, position));

        // Label choice: a track that is neither streamable nor sampleable shows the unavailable
        // text. One that is sampleable but not streamable shows the extract text. A streamable
        // track hides and clears the label whatever sampleable is.
        if (!track.streamable && !track.sampleable) {
            viewHolder.extractView.setVisibility(View.VISIBLE);
            viewHolder.extractView.setText(context.getResources().getString(R.string.unavailale));
        } else if (!track.streamable) {
            viewHolder.extractView.setVisibility(View.VISIBLE);
            viewHolder.extractView.setText(context.getResources().getString(R.string.extract));
        } else {

            viewHolder.extractView.setVisibility(View.GONE);
            viewHolder.extractView.setText("");
        }

        viewHolder.moreView.setOnClickListener(new TrackMoreClickListener(this, position));

        // The color is set only when a device is active. A title equal to the current track's
        // title after trimming both, such as " Intro" and "Intro", uses song_title_fg; any other
        // uses white. This needs the player status, its current track and both titles to be
        // non-null.
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
            int srcFgCol = context.getResources().getColor(R.color.song_title_fg);
            final String title = status.currentTrack.title.trim();
            if (!title.equals(track.title.trim())) {
                viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.titleView.setTextColor(srcFgCol);
            }
        }
        return convertView;
    }

    /**
     * FIELDS
     */

    private Context context = null;
    private List<DeviceModelBase> items = new ArrayList<>();
    TrackRowListener rowListener;
    TrackMoreListener moreListener;
}
