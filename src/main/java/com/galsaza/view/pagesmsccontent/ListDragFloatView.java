/*
 * Controls drag-and-drop on the sortable device list. startDrag decides whether a drag may begin,
 * onCreateFloatView builds the image that follows the finger, and onDestroyFloatView tears it
 * down. State is shared with the host: startDrag snapshots the adapter's devices into deviceItems,
 * records dragItem and pendingIndex, sets dragInProgress and clears the application's isFirstRun
 * flag. onDestroyFloatView clears dragItem and the drag line.
 */
package com.galsaza.view.pagesmsccontent;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.views.view.dslv.DragSortController;
import com.views.view.dslv.DragSortListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceProperty;
import com.ixbenix.util.DebugLog;

import java.util.Iterator;

final class ListDragFloatView extends DragSortController {
    /**
     * Copy of the dragged row's drawing cache; recycled and set to null in onDestroyFloatView.
     */
    private Bitmap floatBitmap;
    private ImageView floatImageView;
    /**
     * Built with the first float view and reused afterwards, holding a background image behind the
     * row image.
     */
    private FrameLayout floatContainer;
    private ImageView backgroundImageView;
    final ContentHost owner;
    final DragSortListView listView;
    private int floatBackgroundColor = -16777216;
    private int secondaryColor = -1442840576;

    ListDragFloatView(ContentHost owner, DragSortListView sortView, DragSortListView listView) {
        super(sortView);
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public final void onDestroyFloatView(View view) {
        DebugLog.log("onDestroyFloatView");
        if (view instanceof FrameLayout) {
            ((FrameLayout) view).setBackgroundDrawable(null);
        }
        this.floatBitmap.recycle();
        this.floatBitmap = null;
        this.owner.dragItem = null;
        this.owner.dragLineView.clearPoints();
        // The drag state is undone here only once dragInProgress is clear. A drag refused in
        // startDrag never sets it, so it counts as clear too. While it is still set, the code that
        // later clears it, such as the timer tasks, restores isFirstRun and refreshes instead.
        if (!this.owner.dragInProgress) {
            WAApplication.instance.isFirstRun = true;
            if (this.owner.handler != null) {
                this.owner.handler.post(new RefreshDeviceListRunnable(this.owner));
            }
        }
    }

    @Override
    public final void setBackgroundColor(int i) {
        this.floatBackgroundColor = i;
    }

    @Override
    public final boolean startDrag(int position, int deltaX, int deltaY) {
        DebugLog.log("startDrag(int position, int deltaX, int deltaY) = " + position + "    " + deltaX + "   " + deltaY);
        // The adapter's devices are copied one by one with copy(), so the drag works on a
        // snapshot. dragItem is the copy at the touched position.
        Object[] outs = this.owner.adapter.deviceList.toArray(new DeviceItem[0]);
        this.owner.deviceItems = new DeviceItem[outs.length];
        for (int i = 0; i < outs.length; i++) {
            this.owner.deviceItems[i] = ((DeviceItem) outs[i]).copy();
        }
        this.owner.dragItem = this.owner.deviceItems[position];
        Iterator it = this.owner.adapter.deviceList.iterator();
        // Counts devices whose uuid is neither end release value and stops at two, since only the
        // exactly-one case matters. For example, A, an end release row, then B stops at B with 2,
        // while A plus an end release row ends with 1.
        int num_valid_device = 0;
        while (it.hasNext()) {
            DeviceItem item = (DeviceItem) it.next();
            if (!(item.uuid.equals("end release first uuid") || item.uuid.equals("end release remain uuid"))) {
                num_valid_device++;
                if (num_valid_device >= 2) {
                    break;
                }
            }
        }
        // With exactly one real device the drag is cancelled; zero real devices does not take this
        // branch.
        if (num_valid_device == 1) {
            this.owner.listView.cancelDrag();
            return true;
        }
        if (this.owner.dragItem != null) {
            DeviceProperty status = this.owner.dragItem.devStatus;
            // A device whose project contains backup, in any letter case, is not dragged; the
            // adapter's checkBackupBuild is called for it instead.
            if (status.project != null && status.project.toLowerCase().contains("backup")) {
                this.owner.listView.cancelDrag();
                this.owner.adapter.checkBackupBuild(this.owner.dragItem);
                return true;
            }
        }
        // Only a drag that passes both checks records its index, marks the drag as running and
        // clears isFirstRun before the base controller starts it.
        this.owner.pendingIndex = position;
        this.owner.dragInProgress = true;
        WAApplication.instance.isFirstRun = false;
        return super.startDrag(position, deltaX, deltaY);
    }

    @Override
    public final View onCreateFloatView(int position) {
        DebugLog.log("onCreateFloatView");
        // List children cover only visible rows, including headers. So the child index is headers
        // plus position minus first visible: one header, position 4 and first visible 2 give child
        // 3. A row off screen gives null and no float view.
        View v = this.listView.getChildAt((this.listView.getHeaderViewsCount() + position) - this.listView.getFirstVisiblePosition());
        if (v == null) {
            return null;
        }
        v.setPressed(false);
        v.setDrawingCacheEnabled(true);
        // The bitmap is copied before the drawing cache is turned off, because turning it off
        // discards the cached bitmap.
        this.floatBitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        if (this.floatContainer == null) {
            this.floatContainer = new FrameLayout(this.listView.getContext());
            this.floatImageView = new ImageView(this.owner.getActivity());
            this.backgroundImageView = new ImageView(this.owner.getActivity());
            this.floatContainer.addView(this.backgroundImageView);
            this.floatContainer.addView(this.floatImageView);
            this.backgroundImageView.setBackgroundResource(R.drawable.ic_sortview_unknown_bg_black);
            this.floatContainer.setBackgroundResource(R.drawable.ic_sortview_unknown_bg_black);
        }
        this.floatImageView.setBackgroundColor(this.floatBackgroundColor);
        this.floatImageView.setPadding(0, 0, 0, 0);
        this.floatImageView.setImageBitmap(this.floatBitmap);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(v.getWidth(), v.getHeight());
        lp.gravity = Gravity.CENTER;
        this.floatImageView.setLayoutParams(lp);
        // This replaces the floatBackgroundColor set above on the image, so the image shows
        // percente_30_white while the container takes floatBackgroundColor.
        this.floatImageView.setBackgroundColor(this.owner.getResources().getColor(R.color.percente_30_white));
        this.backgroundImageView.setLayoutParams(lp);
        this.floatContainer.setBackgroundColor(this.floatBackgroundColor);
        this.floatContainer.setPadding(0, 0, 0, 0);
        this.floatContainer.setLayoutParams(new ViewGroup.LayoutParams(v.getWidth(), v.getHeight()));
        return this.floatImageView;
    }
}
