/*
 * Supplies numbered chart rows. getView inflates or reuses a row, caches its child views in a
 * StreamingChartsHolder tag, and fills in rank, title, artist name, two optional info labels and
 * artwork from the item. Every bind attaches a StreamingChartsClickListener for that position.
 * That listener reports taps to the StreamingChartsCallback held in the package-visible listener
 * field and set through setListener.
 */
package com.galsaza.adapter3;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.DeviceTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for numbered chart rows. Every item must be a DeviceTrack, or getView throws
 * ClassCastException.
 */
public final class StreamingChartsAdapter extends ArtworkAdapter
{
    private Context context;
    private Fragment fragment;
    private List<DeviceModelBase> items;
    /**
     * Read when a row is tapped rather than when it is bound, so setListener may be called after
     * the list is shown; while it is null, taps are ignored.
     */
    StreamingChartsCallback listener;

    public StreamingChartsAdapter(Context context, Fragment fragment)
    {
        this.context = null;
        items = new ArrayList<DeviceModelBase>();
        this.fragment = null;
        listener = null;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final int getCount()
    {
        // A null list, which setItems accepts, counts as empty.
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the boxed position, not the DeviceTrack, so a caller must index its own list.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup)
    {
        StreamingChartsHolder streamingchartsholder;
        if (view == null)
        {
            streamingchartsholder = new StreamingChartsHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_streaming_charts, null);
            streamingchartsholder.icon = (ImageView)view.findViewById(R.id.vicon);
            streamingchartsholder.titleText = (TextView)view.findViewById(R.id.vtitle);
            streamingchartsholder.numberText = (TextView)view.findViewById(R.id.vnum);
            streamingchartsholder.descriptionText = (TextView)view.findViewById(R.id.vdesc);
            streamingchartsholder.infoText1 = (TextView)view.findViewById(R.id.vinfo1);
            streamingchartsholder.infoText2 = (TextView)view.findViewById(R.id.vinfo2);
            streamingchartsholder.itemView = view;
            view.setTag(streamingchartsholder);
        } else
        {
            streamingchartsholder = (StreamingChartsHolder)view.getTag();
        }
        DeviceTrack devicetrackc = (DeviceTrack)items.get(position);
        // Ranks count from one: position 0 shows "1", and position 41 shows "42".
        String s = (new StringBuilder()).append(position + 1).toString();
        // Numbers above 999 are shortened to their first digit and an ellipsis
        if (position + 1 > 999)
        {
            // Beyond 999 only the first digit is kept, so every rank from 1000 to 1999 shows
            // "1..." and rank 2345 shows "2...".
            s = (new StringBuilder()).append(String.valueOf(position + 1).charAt(0)).toString();
            s = (new StringBuilder()).append(s).append("...").toString();
        }
        streamingchartsholder.numberText.setText(s);
        streamingchartsholder.titleText.setText(devicetrackc.title);
        streamingchartsholder.descriptionText.setText(devicetrackc.artistName);
        // Setting the text in both branches stops a reused row from showing the previous track's
        // label.
        if (devicetrackc.hires)
        {
            streamingchartsholder.infoText1.setVisibility(View.VISIBLE);
            streamingchartsholder.infoText1.setText(context.getResources().getString(R.string.HI_RES).toUpperCase());
        } else
        {
            streamingchartsholder.infoText1.setVisibility(View.GONE);
            streamingchartsholder.infoText1.setText("");
        }
        // With title5 null the second label is hidden but keeps whatever text it had.
        if (devicetrackc.title5 != null)
        {
            streamingchartsholder.infoText2.setVisibility(View.VISIBLE);
            streamingchartsholder.infoText2.setText(devicetrackc.title5);
        } else
        {
            streamingchartsholder.infoText2.setVisibility(View.GONE);
        }
        // Recreated on every bind because recycled rows change position; the listener captures the
        // position, not the track.
        streamingchartsholder.itemView.setOnClickListener(new StreamingChartsClickListener(this, position));
        // Hands the fragment, the icon view and smallImage to the inherited loadImage.
        loadImage(fragment, streamingchartsholder.icon, devicetrackc.smallImage);
        return view;
    }

    public final void setItems(List<DeviceModelBase> list)
    {
        // Keeps the caller's list by reference, so edits to it are seen by the next getCount or
        // getView call.
        items = list;
    }

    public final void setListener(StreamingChartsCallback streamingchartscallback)
    {
        // Replaces any earlier callback; null stops tap delivery.
        listener = streamingchartscallback;
    }
}
