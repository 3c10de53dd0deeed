/*
 * Supplies numbered rows for DeviceTrackB items. getView reuses or inflates a row, keeps its child
 * views in a SelectedByThemediaHolder tag, and fills in rank, title, description, two optional
 * info labels and artwork. It then ties a new SelectedByThemediaClickListener to that position.
 * Taps go to whichever SelectedByThemediaCallback setListener last stored, read from the
 * package-visible listener field when the tap happens.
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
import com.galsaza.model.data.DeviceTrackB;

import java.util.ArrayList;
import java.util.List;

public final class SelectedByThemediaAdapter extends ArtworkAdapter
{
    private Context context;
    private Fragment fragment;
    private List<DeviceModelBase> items;
    /**
     * Read by SelectedByThemediaClickListener at tap time, so a listener set after rows are shown
     * still receives their taps; null drops taps.
     */
    SelectedByThemediaCallback listener;

    public SelectedByThemediaAdapter(Context context, Fragment fragment)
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
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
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
        SelectedByThemediaHolder selectedbythemediaholder;
        if (view == null)
        {
            selectedbythemediaholder = new SelectedByThemediaHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_selectedbythemedia, null);
            selectedbythemediaholder.icon = (ImageView)view.findViewById(R.id.vicon);
            selectedbythemediaholder.titleText = (TextView)view.findViewById(R.id.vtitle);
            selectedbythemediaholder.numberText = (TextView)view.findViewById(R.id.vnum);
            selectedbythemediaholder.descriptionText = (TextView)view.findViewById(R.id.vdesc);
            selectedbythemediaholder.infoText1 = (TextView)view.findViewById(R.id.vinfo1);
            selectedbythemediaholder.infoText2 = (TextView)view.findViewById(R.id.vinfo2);
            selectedbythemediaholder.itemView = view;
            view.setTag(selectedbythemediaholder);
        } else
        {
            selectedbythemediaholder = (SelectedByThemediaHolder)view.getTag();
        }
        // A ClassCastException follows if the element is not a DeviceTrackB.
        DeviceTrackB devicetrackb = (DeviceTrackB)items.get(position);
        // Rank is position plus one, e.g. position 9 shows "10".
        String s = (new StringBuilder()).append(position + 1).toString();
        // Numbers above 999 are shortened to their first digit and an ellipsis
        if (position + 1 > 999)
        {
            // Only the leading digit of the rank is kept: rank 1000 shows "1..." and rank 2345
            // shows "2...".
            s = (new StringBuilder()).append(String.valueOf(position + 1).charAt(0)).toString();
            s = (new StringBuilder()).append(s).append("...").toString();
        }
        selectedbythemediaholder.numberText.setText(s);
        selectedbythemediaholder.titleText.setText(devicetrackb.title);
        selectedbythemediaholder.descriptionText.setText(devicetrackb.description);
        // Setting text as well as visibility in both branches keeps a reused row from showing a
        // previous item's label.
        if (devicetrackb.hires)
        {
            selectedbythemediaholder.infoText1.setVisibility(View.VISIBLE);
            selectedbythemediaholder.infoText1.setText(context.getResources().getString(R.string.HI_RES).toUpperCase());
        } else
        {
            selectedbythemediaholder.infoText1.setVisibility(View.GONE);
            selectedbythemediaholder.infoText1.setText("");
        }
        // A null title5 only hides the second label; its previous text is left in place.
        if (devicetrackb.title5 != null)
        {
            selectedbythemediaholder.infoText2.setVisibility(View.VISIBLE);
            selectedbythemediaholder.infoText2.setText(devicetrackb.title5);
        } else
        {
            selectedbythemediaholder.infoText2.setVisibility(View.GONE);
        }
        // Replaced on each bind because the position a recycled row stands for changes.
        selectedbythemediaholder.itemView.setOnClickListener(new SelectedByThemediaClickListener(this, position));
        // Passes the fragment, the icon view and the item's imageSmall to the inherited loadImage.
        loadImage(fragment, selectedbythemediaholder.icon, devicetrackb.imageSmall);
        return view;
    }

    public final void setItems(List<DeviceModelBase> list)
    {
        // Keeps the given list by reference; null makes getCount return 0.
        items = list;
    }

    public final void setListener(SelectedByThemediaCallback selectedbythemediacallback)
    {
        // Null disables tap delivery for all rows.
        listener = selectedbythemediacallback;
    }
}
