/*
 * Lists Category entries with a name and cover, where mode decides how covers are shown, and
 * reports row taps through an OnFolderClickListener. getView reuses cached row views, writes the
 * position into the title's tag, and sets the title in the primary color. It then binds by mode
 * and attaches a FolderClickListener that reads listener and getFolders when tapped.
 */
package com.galsaza.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import config.ThemeColors;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Category;
import com.galsaza.adapter.BaseImageListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FolderPickerAdapter extends BaseImageListAdapter {
    /**
     * Package-visible for FolderClickListener; while it is null, taps are ignored.
     */
    OnFolderClickListener listener;
    private List<Category> folders = new ArrayList<>();
    private Context context = null;
    /**
     * Mode 0 shows the placeholder for selected entries and loads covers for the rest; mode 1
     * loads every cover. Other values set neither the title text nor the image.
     */
    private int mode = 0;

    public FolderPickerAdapter(Context context) {
        this.context = context;
    }

    public final List<Category> getFolders() {
        return folders;
    }

    public final void setMode(int mode2) {
        mode = mode2;
    }

    public final void setListener(OnFolderClickListener listener2) {
        listener = listener2;
    }

    public final void setFolders(List<Category> folders2) {
        folders = folders2;
    }

    @Override
    public final int getCount() {
        return folders == null ? 0 : folders.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        FolderItemHolder holder;
        if (v == null) {
            holder = new FolderItemHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_ximalaya_folder, null);
            holder.icon = (ImageView) v.findViewById(R.id.vicon);
            holder.title = (TextView) v.findViewById(R.id.vtitle);
            holder.root = v;
            v.setTag(holder);
        } else {
            holder = (FolderItemHolder) v.getTag();
        }

        Category folder = folders.get(position);
        // Updated on each bind so the tag holds this row's current position.
        holder.title.setTag(position);
        holder.title.setTextColor(ThemeColors.textPrimary);


        // This resource comes from the base adapter and is used as the placeholder, the error
        // image and the fixed icon for selected entries.
        int placeholderRes = getPlaceholderRes();
        ImageRequestBuilder requestBuilder;

        if (mode == 0) {
            holder.title.setText(folder.name);
            // selected entries only show the placeholder image
            if (folder.selected) {
                // Set directly rather than through the loader, so it appears even while scrolling.
                holder.icon.setImageResource(placeholderRes);
            } else {
                // Skipped during scrolling, which leaves the recycled row's previous icon.
                if (!isScrolling()) {
                    requestBuilder = ImageRequestBuilder.of(ImageLoader.instance).cacheInMemory().cacheOnDisk().placeholder(placeholderRes).error(placeholderRes).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
                    ImageLoader.display(context, holder.icon, folder.coverUrl, requestBuilder);
                }
            }
        } else if (mode == 1) {
            holder.title.setText(folder.name);

            if (!isScrolling()) {
                requestBuilder = ImageRequestBuilder.of(ImageLoader.instance).cacheInMemory().cacheOnDisk().placeholder(placeholderRes).error(placeholderRes).diskCachePolicy(ImageDiskCachePolicy.SOURCE).build();
                ImageLoader.display(context, holder.icon, folder.coverUrl, requestBuilder);
            }
        }
        // A new handler is created on each bind, bound to this position.
        holder.root.setOnClickListener(new FolderClickListener(this, position));

        return v;
    }

}
