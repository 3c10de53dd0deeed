/*
 * Binds download entries to rows of one shared layout in one of two modes. In mode 2 each entry is
 * an AlbumItem in progress; in mode 1 each is a finished ExtraRecord. The value set by setMode
 * decides which half of the layout is shown and which cast is applied, so the list given to
 * setTasks must hold the matching type. Rows are reused through a DownloadViewHolder tag. Each
 * bind attaches new click listeners that capture the entry and route taps either to QueueUtils or
 * to the registered OnTaskSelectedListener and OnPlayListener.
 */
package com.galsaza.download.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequest;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.download.AlbumItem;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.ExtraRecord;
import com.galsaza.view.pagesmsccontent.download.DownloadMainFragment;

import java.util.ArrayList;
import java.util.List;

public final class DownloadAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * Stays 0 until setMode is called; only 1 and 2 bind any data, and for any other value getView
     * returns the row with nothing bound.
     */
    private int mode = 0;
    /**
     * Entries must be AlbumItem in mode 2 and ExtraRecord in mode 1, or the casts in getView throw
     * ClassCastException.
     */
    List<ExtraBase> tasks = new ArrayList<>();
    /**
     * Read by the listener objects when a tap happens, so a listener set after binding still
     * receives taps; while it is null, those taps do nothing.
     */
    OnTaskSelectedListener taskSelectListener = null;
    OnPlayListener playListener = null;

    public DownloadAdapter(Context context) {
        this.context = context;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setTaskSelectListener(OnTaskSelectedListener onTaskSelectedListener) {
        this.taskSelectListener = onTaskSelectedListener;
    }

    public final void setPlayListener(OnPlayListener onPlayListener) {
        this.playListener = onPlayListener;
    }

    public final void setTasks(List<ExtraBase> tasks) {
        this.tasks = tasks;
    }

    @Override
    public final int getCount() {
        if (this.tasks == null) {
            return 0;
        }
        return this.tasks.size();
    }

    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DownloadViewHolder holder;
        // Only the holder and root view are cached at inflation; the child views are looked up
        // again on every bind because the mode decides which of them are used.
        if (convertView == null) {
            holder = new DownloadViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_download_main, null);
            holder.rootView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (DownloadViewHolder) convertView.getTag();
        }
        // Mode 2 shows running downloads, mode 1 shows finished ones
        if (this.mode == 2) {
            ((RelativeLayout) convertView.findViewById(R.id.vfinishrelativebox)).setVisibility(View.GONE);
            ((RelativeLayout) convertView.findViewById(R.id.vcurrentdownrelativebox)).setVisibility(View.VISIBLE);
            // Holder fields are reassigned to the running-download views on each bind, so they
            // always match the mode the row was last bound in.
            holder.titleView = (TextView) convertView.findViewById(R.id.vitem11);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.vitem12);
            holder.sizeView = (TextView) convertView.findViewById(R.id.vsize1);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.vprogress1);
            holder.stateView = (TextView) convertView.findViewById(R.id.vdownstate1);
            holder.lineView = (ImageView) convertView.findViewById(R.id.vline1);
            holder.actionButton = (Button) convertView.findViewById(R.id.vicon1);
            AlbumItem task = (AlbumItem) this.tasks.get(position);
            // Records on the holder which task the row currently shows.
            holder.taskKey = task.taskId;
            holder.titleView.setText(task.title);
            holder.subtitleView.setText(task.artist);
            // The text reads as the formatted downloaded length, then "M/", then the formatted
            // total, then "M".
            holder.sizeView.setText(DownloadMainFragment.formatSize(task.length) + "M/" + DownloadMainFragment.formatSize(task.contextLength) + "M");
            // Guards against division by zero when the total is zero or unset. For example, length
            // 30 of contextLength 120 gives (30*100)/120 = 25, with integer division dropping any
            // fraction.
            if (task.contextLength > 0) {
                holder.progressBar.setProgress((task.length * 100) / task.contextLength);
            } else {
                holder.progressBar.setProgress(0);
            }
            // There are three tap targets. The state label and the whole row both run the same
            // status-based queue call, while the action button only reports the task to
            // taskSelectListener.
            holder.stateView.setOnClickListener(new TaskActionClickListener(this, task));
            holder.actionButton.setOnClickListener(new TaskSelectClickListener(this, task));
            holder.rootView.setOnClickListener(new TaskToggleClickListener(this, task));
            Resources r = WAApplication.instance.getResources();
            Drawable drawable = null;
            // Each known status sets a label and a left icon. Bounds are set from the icon's
            // minimum size because setCompoundDrawables draws only drawables that already have
            // bounds.
            if (task.status == 1) {
                holder.stateView.setText(r.getString(R.string.sourcemanage_currentdownload_003));
                drawable = r.getDrawable(R.drawable.select_btn_run);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            } else if (task.status == 0) {
                holder.stateView.setText(r.getString(R.string.sourcemanage_currentdownload_004));
                drawable = r.getDrawable(R.drawable.select_btn_ready);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            } else if (task.status == 3) {
                holder.stateView.setText(r.getString(R.string.sourcemanage_currentdownload_005));
                drawable = r.getDrawable(R.drawable.select_btn_checked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            } else if (task.status == 2) {
                holder.stateView.setText(r.getString(R.string.sourcemanage_currentdownload_007));
                drawable = r.getDrawable(R.drawable.select_btn_pause);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            } else if (task.status == -1) {
                holder.stateView.setText(r.getString(R.string.sourcemanage_currentdownload_006));
                Drawable pauseIcon = r.getDrawable(R.drawable.select_btn_pause);
                pauseIcon.setBounds(0, 0, pauseIcon.getMinimumWidth(), pauseIcon.getMinimumHeight());
                if (task.code == 706) {
                    holder.stateView.setText(r.getString(R.string.sourcemanage_currentdownload_013_001r));
                    drawable = r.getDrawable(R.drawable.select_btn_pause);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                } else {
                    drawable = pauseIcon;
                }
            }
            // For any other status drawable stays null, so the label and icon from the row's
            // previous bind remain.
            if (drawable != null) {
                holder.stateView.setCompoundDrawables(drawable, null, null, null);
            }
        } else if (this.mode == 1) {
            // Finished mode swaps which box is visible and points the holder fields at the
            // finished-row children.
            RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.vfinishrelativebox);
            rl.setVisibility(View.VISIBLE);
            RelativeLayout rl2 = (RelativeLayout) convertView.findViewById(R.id.vcurrentdownrelativebox);
            rl2.setVisibility(View.GONE);
            holder.titleView = (TextView) convertView.findViewById(R.id.vitem21);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.vitem22);
            holder.actionButton = (Button) convertView.findViewById(R.id.vbtndel);
            holder.iconView = (ImageView) convertView.findViewById(R.id.vicon);
            ExtraRecord item = (ExtraRecord) this.tasks.get(position);
            holder.titleView.setText(item.name);
            // The subtitle is the downloaded label string, a space, then the record's size.
            holder.subtitleView.setText(WAApplication.instance.getResources().getString(R.string.sourcemanage_downloaded_003) + " " + item.size);
            int length = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px60);
            ImageSize size = new ImageSize(length, length);
            ImageRequest imageRequest = ImageRequest.from(ImageLoader.defaultConfig).cacheInMemory().cacheOnDisk().placeholder(Integer.valueOf(R.drawable.global_images)).error(Integer.valueOf(R.drawable.global_images)).diskCacheStrategy(ImageDiskCachePolicy.SOURCE).override(size).build();
            // Art is loaded from item.path, the same path that a row tap later passes to onPlay.
            ImageLoader.displayImage(this.context, holder.iconView, item.path, imageRequest);
            // A row tap plays the record through playListener. The button reports the record
            // through taskSelectListener, the same callback that mode 2 uses for its action
            // button.
            holder.rootView.setOnClickListener(new FinishedPlayClickListener(this, item));
            holder.actionButton.setOnClickListener(new FinishedDeleteClickListener(this, item));
        }
        return convertView;
    }
}
