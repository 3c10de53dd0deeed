/*
 * Shows a list of Category entries as rows with a name and a cover image requested at a fixed
 * square size. getView reuses the row's cached views, sets the name in the theme's primary color,
 * and starts an image load on every bind, including while scrolling. No click handlers are
 * attached.
 */
package com.galsaza.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Category;
import com.galsaza.adapter.BaseImageListAdapter;
import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜马拉雅 -> 文件夹列表
 */
public final class FolderAdapter extends BaseImageListAdapter {
    Context context;
    /**
     * Replaced by setFolders through plain assignment; a null list gives zero rows.
     */
    List<Category> folders = new ArrayList<>();

    public FolderAdapter(Context context) {
        this.context = context;
    }

    public final List<Category> getFolders() {
        return folders;
    }

    public final void setFolders(List<Category> folders) {
        this.folders = folders;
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
    public final View getView(int position, View convertView, ViewGroup parent) {
        FolderHolder holder;
        // Child views are looked up only on a fresh inflate; recycled rows read them from the tag.
        if (convertView == null) {
            holder = new FolderHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ximalaya_folder, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
            holder.title = (TextView) convertView.findViewById(R.id.vtitle);

            convertView.setTag(holder);
        } else {
            holder = (FolderHolder) convertView.getTag();
        }

        Category folder = folders.get(position);
        holder.title.setText(folder.name);
        holder.title.setTextColor(ThemeColors.textPrimary);

        int placeholderRes = R.drawable.global_images;
        // The side length in pixels comes from the px60 dimension and is used for both the width
        // and height of the request.
        int size = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px60);
        ImageSize imageSize = new ImageSize(size, size);

        // Unlike FolderPickerAdapter, this load is not skipped while scrolling, and global_images
        // serves as both the placeholder and the error image.
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.of(ImageLoader.instance).cacheInMemory().cacheOnDisk().placeholder(placeholderRes).error(placeholderRes).diskCachePolicy(ImageDiskCachePolicy.SOURCE).size(imageSize).build();
        ImageLoader.display(context, holder.icon, folder.coverUrl, requestBuilder);

        return convertView;
    }
}
