/*
 * Supplies numbered list rows for DeviceTrackAlt items. getView inflates or reuses a row, caches
 * its child views in a SelectedByQobuzHolder tag, and fills in rank, title, description, two
 * optional info labels and artwork. It then attaches a fresh SelectedByQobuzClickListener for that
 * position. A tap reaches the SelectedByQobuzCallback registered with setListener, which the
 * listener reads from the package-visible listener field at click time.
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
import com.galsaza.model.data.DeviceTrackAlt;

import java.util.ArrayList;
import java.util.List;

public final class SelectedByQobuzAdapter extends ArtworkAdapter
{
    private Context context;
    private Fragment fragment;
    private List<DeviceModelBase> items;
    /**
     * Package-visible so SelectedByQobuzClickListener can read it when a row is tapped; while it
     * is null, taps are ignored.
     */
    SelectedByQobuzCallback listener;

    public SelectedByQobuzAdapter(Context context, Fragment fragment)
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
        SelectedByQobuzHolder selectedqobuzholder;
        if (view == null)
        {
            selectedqobuzholder = new SelectedByQobuzHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_qobuz_selectedbyqobuz, null);
            selectedqobuzholder.icon = (ImageView)view.findViewById(R.id.vicon);
            selectedqobuzholder.titleText = (TextView)view.findViewById(R.id.vtitle);
            selectedqobuzholder.numberText = (TextView)view.findViewById(R.id.vnum);
            selectedqobuzholder.descriptionText = (TextView)view.findViewById(R.id.vdesc);
            selectedqobuzholder.infoText1 = (TextView)view.findViewById(R.id.vinfo1);
            selectedqobuzholder.infoText2 = (TextView)view.findViewById(R.id.vinfo2);
            selectedqobuzholder.itemView = view;
            view.setTag(selectedqobuzholder);
        } else
        {
            selectedqobuzholder = (SelectedByQobuzHolder)view.getTag();
        }
        // Throws ClassCastException if the element is not a DeviceTrackAlt.
        DeviceTrackAlt devicetrackalt = (DeviceTrackAlt)items.get(position);
        // Ranks are one-based, so position 0 shows "1".
        String s = (new StringBuilder()).append(position + 1).toString();
        // Numbers above 999 are shortened to their first digit and an ellipsis
        if (position + 1 > 999)
        {
            // E.g. position 1499 gives rank 1500, shown as "1..."; rank 999 still shows in full.
            s = (new StringBuilder()).append(String.valueOf(position + 1).charAt(0)).toString();
            s = (new StringBuilder()).append(s).append("...").toString();
        }
        selectedqobuzholder.numberText.setText(s);
        selectedqobuzholder.titleText.setText(devicetrackalt.title);
        selectedqobuzholder.descriptionText.setText(devicetrackalt.description);
        // Each branch sets both visibility and text, so a recycled row does not carry the label
        // over from another item.
        if (devicetrackalt.hires)
        {
            selectedqobuzholder.infoText1.setVisibility(View.VISIBLE);
            selectedqobuzholder.infoText1.setText(context.getResources().getString(R.string.HI_RES).toUpperCase());
        } else
        {
            selectedqobuzholder.infoText1.setVisibility(View.GONE);
            selectedqobuzholder.infoText1.setText("");
        }
        // When title5 is null the row hides the second label but keeps its old text.
        if (devicetrackalt.title5 != null)
        {
            selectedqobuzholder.infoText2.setVisibility(View.VISIBLE);
            selectedqobuzholder.infoText2.setText(devicetrackalt.title5);
        } else
        {
            selectedqobuzholder.infoText2.setVisibility(View.GONE);
        }
        // A new listener is made on every bind because a recycled row may now stand for a
        // different position.
        selectedqobuzholder.itemView.setOnClickListener(new SelectedByQobuzClickListener(this, position));
        // Hands the fragment, the icon view and smallImage to the inherited loadImage.
        loadImage(fragment, selectedqobuzholder.icon, devicetrackalt.smallImage);
        return view;
    }

    public final void setItems(List<DeviceModelBase> list)
    {
        // Stores the caller's list by reference; a null list gives a count of 0.
        items = list;
    }

    public final void setListener(SelectedByQobuzCallback selectedbyqobuzcallback)
    {
        // Passing null turns off click delivery.
        listener = selectedbyqobuzcallback;
    }
}
