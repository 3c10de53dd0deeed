/*
 * Shows a device's downloaded albums and its unfinished download tasks in one pull-to-refresh
 * list, with the static clickFlag choosing between them: 1 for downloaded, 2 for unfinished.
 * Service callbacks and media-manager events are handed to handler as Runnable tasks that refill
 * the DownloadAdapter, which receives downloadedItems in mode 1 and unfinishedItems in mode 2.
 * onActivityCreated installs the adapter on listView and emptyView, so initViews must have looked
 * them up first. Track events keep the counts in downloadedItems current without a reload, and a
 * RefreshThread polls the task list about once a second while the unfinished tab is selected.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.PullMode;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.download.adapters.DownloadAdapter;
import com.galsaza.model.download.AlbumItem;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.ExtraRecord;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.service.PagedListCallback;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.track.TrackInfo;
import com.galsaza.view.dialog.ConfirmDialog;
import com.galsaza.view.pagesmsccontent.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class DownloadMainFragment extends BaseFragment implements Observer {
   /**
    * Static, so every instance shares it and RefreshThread, PollRefreshTask and MediaCallback read
    * it directly; onCreate resets it to 1 unless saved state restores it.
    */
   public static int clickFlag = 1;
   View emptyView;
   private Button backButton = null;
   TextView oneKeyText = null;
   private TextView titleText = null;
   TextView freeText = null;
   PTRListView listView = null;
   /**
    * Tasks clear and refill this list in place rather than assigning a new one.
    */
   List<ExtraBase> unfinishedItems = new ArrayList<>();
   /**
    * Album records matched by name; the track events adjust each record's size as a track count.
    */
   List<ExtraBase> downloadedItems = new ArrayList<>();
   private RadioGroup radioGroup = null;
   RadioButton radioOne = null;
   RadioButton radioTwo = null;
   RefreshThread refreshThread = null;
   int loadState = 0;
   /**
    * Page number passed to searchService, starting at 1.
    */
   int pageIndex = 1;
   /**
    * Created with no Looper argument, so it binds to the thread that constructs the fragment;
    * posted tasks run on that thread.
    */
   Handler handler = new Handler();
   /**
    * List footer created in initViews, visible only while unfinishedItems has entries.
    */
   TextView footerView = null;
   PagedListCallback callback = new LoadCallback(this);

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Listeners are set before the adapter reaches the list; emptyView starts visible until data
      // arrives.
      DownloadAdapter adapter = new DownloadAdapter(getActivity());
      adapter.setTaskSelectListener(new ItemChangeListener(this));
      adapter.setPlayListener(new FragmentOpener(this));
      this.listView.setAdapter(adapter);
      this.listView.setEmptyView(this.emptyView);
      this.emptyView.setVisibility(View.VISIBLE);
      this.setContentVisible(true);
   }

   @Override
   public void onResume() {
      super.onResume();
      QueueUtils.clearQueue(new TfCardCallback(this));
   }

   @Override
   public void onPause() {
      super.onPause();
      // Clearing running ends the loop, interrupt wakes it from sleep, and the reference is
      // dropped because a finished Thread cannot be started again.
      if (this.refreshThread != null) {
         this.refreshThread.running = false;
         this.refreshThread.interrupt();
         this.refreshThread = null;
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.refreshThread != null) {
         this.refreshThread.running = false;
         this.refreshThread.interrupt();
         this.refreshThread = null;
      }
      List downloadedItems1 = this.downloadedItems;
      if (downloadedItems1 != null) {
         downloadedItems1.clear();
      }
      List uncompletedItems1 = this.unfinishedItems;
      if (uncompletedItems1 != null) {
         uncompletedItems1.clear();
      }
   }

   /**
    * Posts instead of updating directly, so callers on any thread reach the views through the
    * handler's thread.
    */
   void postItems(int mode, List list) {
      if (this.handler != null) {
         this.handler.post(new UpdateItemsTask(this, list, mode));
      }
   }

   /**
    * Without an active device only the empty state is set; otherwise a wait message is shown and
    * page pageIndex of the TotalAlbum browse is requested with callback.
    */
   void loadDownloaded() {
      if (WAApplication.instance.activeDevice == null) {
         this.setEmptyState(true);
      } else {
         this.setEmptyState(true);
         WAApplication.instance.showMessageOnUi(this.getActivity(), true,
               WAApplication.instance.getResources().getString(R.string.pleasewait));
         QueueUtils.searchService("DOWNLOAD", "BrowseMedia", "TotalAlbum", "", this.pageIndex, this.callback);
      }
   }

   /**
    * Same guard as loadDownloaded, but it fetches UnfinishedTasks with a DownloadStateCallback and
    * clears the empty state.
    */
   void loadUnfinished() {
      if (WAApplication.instance.activeDevice == null) {
         this.setEmptyState(true);
      } else {
         this.setEmptyState(false);
         WAApplication.instance.showMessageOnUi(this.getActivity(), true, this.getString(R.string.pleasewait));
         QueueUtils.fetchServiceTasks("UnfinishedTasks", new DownloadStateCallback(this));
      }
   }

   /**
    * Other clickFlag values leave the icon and text as they were, and the view is hidden in every
    * case at the end.
    */
   void updateOneKeyButton() {
      Resources resources = WAApplication.instance.getResources();
      if (clickFlag == 2) {
         Drawable drawable = resources.getDrawable(R.drawable.select_btn_checked);
         // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
         // minimum size first.
         drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
         this.oneKeyText.setCompoundDrawables(drawable, null, null, null);
         this.oneKeyText.setText(resources.getString(R.string.sourcemanage_currentdownload_002));
      } else if (clickFlag == 1) {
         Drawable drawable = resources.getDrawable(R.drawable.select_btn_loadedlist_delete);
         drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
         this.oneKeyText.setCompoundDrawables(drawable, null, null, null);
         this.oneKeyText.setText(resources.getString(R.string.sourcemanage_downloaded_002));
      }
      this.oneKeyText.setVisibility(View.GONE);
   }

   void onItemsLoaded(List list) {
      // Dismisses the wait message before the new list is posted.
      WAApplication.instance.showMessageOnUi(this.getActivity(), false, null);
      if (this.handler != null) {
         this.handler.post(new ListReplacer(this, list));
      }
   }

   void updateEmptyView() {
      ListAdapter adapter = this.listView.getRefreshableView().getAdapter();
      if (adapter != null && adapter.getCount() > 0) {
         this.emptyView.setVisibility(View.GONE);
      } else {
         this.emptyView.setVisibility(View.VISIBLE);
      }
   }

   // Appends only the albums that are not already in the downloaded list.
   void mergeDownloaded(List list) {
      // Matching uses only the records present before the call; new ones are gathered in newItems
      // and appended afterwards, so current isn't changed during the scan. Example: current [A, B]
      // and list [B, C] adds only C. Elements must be ExtraRecord or the cast throws.
      // ListLoadFinisher is posted even when nothing was added.
      List newItems = new ArrayList<>();
      List<ExtraBase> current = this.downloadedItems;
      if (list != null && list.size() > 0) {
         for (int i = 0; i < list.size(); i++) {
            ExtraRecord item = (ExtraRecord) list.get(i);
            boolean exists = false;
            for (int k = current.size() - 1; k >= 0; k--) {
               if (((ExtraRecord) current.get(k)).name.equals(item.name)) {
                  exists = true;
                  break;
               }
            }
            if (!exists) {
               newItems.add(item);
            }
         }
      }
      this.downloadedItems.addAll(newItems);
      if (this.handler != null) {
         this.handler.post(new ListLoadFinisher(this));
      }
   }

   void confirmDeleteTask(ExtraBase item) {
      // The item must be an AlbumItem. Nothing is deleted here; the task is handed to the dialog's
      // confirm listener.
      AlbumItem task = (AlbumItem) item;
      ConfirmDialog dialog = new ConfirmDialog(this.getActivity());
      dialog.setMessage(WAApplication.instance.getResources().getString(R.string.global_delete_msg));
      dialog.setConfirmListener(new DownloadDialogListener(this, task));
      dialog.show();
   }

   void confirmDeleteAlbum(ExtraBase item) {
      // Same as confirmDeleteTask, but for an ExtraRecord album.
      ExtraRecord album = (ExtraRecord) item;
      ConfirmDialog dialog = new ConfirmDialog(this.getActivity());
      dialog.setMessage(WAApplication.instance.getResources().getString(R.string.global_delete_msg));
      dialog.setConfirmListener(new AlbumDownloadDialogListener(this, album));
      dialog.show();
   }

   void refreshUnfinished() {
      // MediaCallback reads clickFlag when the reply arrives to decide which list to show.
      QueueUtils.fetchServiceTasks("UnfinishedTasks", new MediaCallback(this));
   }

   // One track of an album is gone: lowers its count and drops the album at zero.
   void onTrackRemoved(TrackInfo info) {
      String format = WAApplication.instance.getResources().getString(R.string.sourcemanage_downloaded_005_001r);
      // Each track event first refreshes the free-space label from info.freeSpace.
      this.freeText.setText(String.format(format, formatSize(info.freeSpace)));
      if (clickFlag == 1 && (this.downloadedItems != null || this.downloadedItems.size() > 0)) {
         boolean changed = false;
         // Only the first record with a matching name changes. Example: size 3 becomes 2 and the
         // record stays; size 1 becomes 0 and the record is removed. The break right after removal
         // stops the loop before the indices shift.
         for (int i = 0; i < this.downloadedItems.size(); i++) {
            ExtraRecord item = (ExtraRecord) this.downloadedItems.get(i);
            if (item.name.equals(info.albumName)) {
               item.size--;
               if (item.size <= 0) {
                  this.downloadedItems.remove(item);
               }
               changed = true;
               break;
            }
         }
         // The adapter is redrawn in mode 1 only when a record matched.
         if (changed) {
            DownloadAdapter adapter = this.getDownloadAdapter();
            if (adapter != null) {
               adapter.setMode(1);
               adapter.setTasks(this.downloadedItems);
               adapter.notifyDataSetChanged();
            }
         }
      }
   }

   /**
    * Drops the first record whose name matches info.albumName, whatever its size, then redraws in
    * mode 1 if one was found.
    */
   void onAlbumRemoved(TrackInfo info) {
      String format = WAApplication.instance.getResources().getString(R.string.sourcemanage_downloaded_005_001r);
      this.freeText.setText(String.format(format, formatSize(info.freeSpace)));
      if (clickFlag == 1 && (this.downloadedItems != null || this.downloadedItems.size() > 0)) {
         boolean changed = false;
         for (int i = 0; i < this.downloadedItems.size(); i++) {
            ExtraRecord item = (ExtraRecord) this.downloadedItems.get(i);
            if (item.name.equals(info.albumName)) {
               this.downloadedItems.remove(item);
               changed = true;
               break;
            }
         }
         if (changed) {
            DownloadAdapter adapter = this.getDownloadAdapter();
            if (adapter != null) {
               adapter.setMode(1);
               adapter.setTasks(this.downloadedItems);
               adapter.notifyDataSetChanged();
            }
         }
      }
   }

   // A track finished downloading: raises its album's count or adds the album.
   void onTrackAdded(TrackInfo info) {
      String format = WAApplication.instance.getResources().getString(R.string.sourcemanage_downloaded_005_001r);
      this.freeText.setText(String.format(format, formatSize(info.freeSpace)));
      if (clickFlag == 1) {
         boolean found = false;
         // Example: an album X with size 2 becomes 3, while an unknown album gets a new record
         // built from albumName and albumInfo with its size incremented once.
         for (int i = this.downloadedItems.size() - 1; i >= 0; i--) {
            ExtraRecord item = (ExtraRecord) this.downloadedItems.get(i);
            if (item.name.equals(info.albumName)) {
               item.size++;
               found = true;
               break;
            }
         }
         if (!found) {
            ExtraRecord item = new ExtraRecord();
            item.name = info.albumName;
            item.size++;
            item.path = info.albumInfo;
            this.downloadedItems.add(item);
         }
         // Unlike the removal handlers, this redraws whenever clickFlag is 1, because a record has
         // always changed by this point.
         DownloadAdapter adapter = this.getDownloadAdapter();
         if (adapter != null) {
            adapter.setMode(1);
            adapter.setTasks(this.downloadedItems);
            adapter.notifyDataSetChanged();
         }
      }
   }

   /**
    * Divides by 1024 × 1024 as a float and keeps one decimal: 1572864 gives 1.5 and 0 gives 0.0.
    */
   public static String formatSize(long size) {
      return new DecimalFormat("##0.0").format(size / 1048576.0F);
   }

   DownloadAdapter getDownloadAdapter() {
      Object result;
      if (this.listView == null) {
         result = null;
      } else if (this.listView.getRefreshableView().getAdapter() instanceof HeaderViewListAdapter) {
         result = (DownloadAdapter)((HeaderViewListAdapter)this.listView.getRefreshableView().getAdapter()).getWrappedAdapter();
      } else {
         result = (DownloadAdapter)this.listView.getRefreshableView().getAdapter();
      }

      return (DownloadAdapter)result;
   }

   @Override
   public void initViews() {
      this.backButton = (Button) this.contentView.findViewById(R.id.vback);
      this.oneKeyText = (TextView) this.contentView.findViewById(R.id.vonekey);
      this.freeText = (TextView) this.contentView.findViewById(R.id.vfree);
      this.titleText = (TextView) this.contentView.findViewById(R.id.vtitle);
      this.listView = (PTRListView) this.contentView.findViewById(R.id.vlist);
      this.radioGroup = (RadioGroup) this.contentView.findViewById(R.id.vradiogroup_one);
      this.radioOne = (RadioButton) this.contentView.findViewById(R.id.vradiobtn_one);
      this.radioTwo = (RadioButton) this.contentView.findViewById(R.id.vradiobtn_two);
      // Pulling at the bottom end triggers the OnRefreshListener that bindListeners sets.
      this.listView.setMode(PullMode.PULL_FROM_END);
      this.listView.getLoadingLayoutProxy().setLoadingTextColor(ColorStateList.valueOf(-1));
      this.titleText.setText(WAApplication.instance.getResources().getString(R.string.sourcemanage_home_005));
      this.emptyView = this.contentView.findViewById(R.id.vempty_loading_TFbox);
      this.showEmptyText(this.contentView, WAApplication.instance.getResources().getString(R.string.txt_empty));
      this.footerView = new TextView(this.getActivity());
      this.footerView.setText(R.string.sourcemanage_downloaded_004);
      this.footerView.setPadding(0xF, 0xF, 0xF, 0xF);
      this.footerView.setGravity(Gravity.CENTER);
      this.footerView.setTextColor(-7829368);
      this.footerView.setBackgroundColor(0);
      this.footerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.ts_bigger));
      // The footer stays in the list at all times; only its visibility changes, and it starts
      // hidden.
      this.listView.getRefreshableView().addFooterView(this.footerView);
      this.footerView.setVisibility(View.GONE);
   }

   public void loadData() {
   }

   @Override
   public void bindListeners() {
      this.backButton.setOnClickListener(new ControlClickListener(this));
      this.oneKeyText.setOnClickListener(new TabClickListener(this));
      this.radioGroup.setOnCheckedChangeListener(new TabCheckListener(this));
      this.listView.setOnRefreshListener(new DownloadedLoadMoreListener(this));
      this.listView.setOnItemClickListener(new ItemClickListener(this));
   }

   @Override
   protected int getLayoutId() {
      return R.layout.frag_download_main;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A fresh creation resets the static flag to 1, since it would otherwise keep the tab of a
      // previous instance.
      if (savedInstanceState != null) {
         clickFlag = savedInstanceState.getInt("ClickFlag");
      } else {
         clickFlag = 1;
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putInt("ClickFlag", clickFlag);
   }

   @Override
   public void update(Observable observable, Object data) {
      super.update(observable, data);
      if (data instanceof MenuEvent) {
         MenuEvent me = (MenuEvent)data;
         if (me.getType() == EventType.TYPE_MEDIA_MANAGER && me.getPayload() instanceof TrackInfo) {
            TrackInfo state = (TrackInfo)me.getPayload();
            this.handler.post(new StateDispatcher(this, state));
         }
      }
   }
}
