/*
 * Holds the widgets of one list row so that the adapter and its callbacks can update them without
 * looking them up again. MasterImageCallback passes the holder to SetBitmapTask and
 * SetDefaultImageTask, which write into coverImage. VolumeButtonClickListener hands it to
 * SortViewAdapter.refreshChannelIcon.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.views.view.images.roundimage.RoundImageView;
import com.views.view.swipelayout.SwipeLayout;

public final class ListItemHolder {

    /**
     * Changed only from tasks run on the UI thread, either with a loaded bitmap or with the
     * default drawable.
     */
    public ImageView coverImage;
    public RoundImageView avatarImage;
    public TextView timeText;
    public TextView titleText;
    public TextView subtitleText;
    public TextView deviceNameText;
    public Button actionButton;
    public ImageView shareIcon;
    public ImageView statusIcon;
    public ImageView lockIcon;
    public TextView infoText;
    public ImageView moreIcon;
    public ImageView checkIcon;
    public ImageView arrowIcon;
    public ImageView volumeIcon;
    public SeekBar volumeBar;
    public SwipeLayout swipeLayout;
    public RelativeLayout rootLayout;
    public RelativeLayout contentLayout;
    public TextView sizeText;
    public View divider;
    public String label;

    /**
     * The adapter this row holder was created for, fixed at construction.
     */
    final SortViewAdapter owner;

    public ListItemHolder(SortViewAdapter adapter) {
        owner = adapter;
    }
}
