/*
 * Builds and keeps up to date the top-level list of music sources. The list holds local phone
 * tracks, a USB or TF-card row for the active device, optional UPnP servers, up to two recent
 * folders, all folders and recently played, with MORE rows after the device section, the folders
 * and the history. onCreateView inflates the layout and then runs initViews, bindListeners and
 * applyTheme. Each onResume rebuilds the list through refreshItems, which refills the items list
 * given to the adapter and then asks the device's PlayQueueController to browse its queue with a
 * PlaylistLoadCallback. From onCreate to onDestroy the fragment observes MenuModel, and update
 * posts adapter work to the static mainHandler.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlbumInfoDao;
import com.galsaza.action.LastPlayedDao;
import com.galsaza.action.MusicFolderDao;
import com.galsaza.adapter.MyMusicAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceListManager;
import com.galsaza.model.ItemType;
import com.galsaza.model.MusicList;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.PlayQueueController;
import com.galsaza.utils.InputMethodUtils;
import com.galsaza.utils.mcu.NIOUartClient;
import com.galsaza.view.dialog.AliasEditorDialog;

import org.dalradex.AudioLibrary;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 本地音源主目录
 */
public final class MyMusicHomeFragment extends BaseMusicFragment {
    /**
     * Inflated in onCreateView; every lookup in initViews and applyTheme goes through it, so it
     * must be set before either runs.
     */
    View rootView;
    Button backButton;
    Button moreButton;
    TextView titleView;
    View headerView;
    ListView listView;

    /**
     * Handed to the adapter in initViews; refreshItems clears and refills this same list object
     * and then calls adapter.refresh().
     */
    List<MusicList> items = new ArrayList<>();
    MyMusicAdapter adapter = null;
    MusicFolderDao playlistAction;
    AlbumInfoDao mediaInfoAction;
    LastPlayedDao recentPlayAction;
    AliasEditorDialog loadingDialog;
    /**
     * Set in initViews, which runs from onCreateView before onResume, so refreshItems can resolve
     * strings by the time it is called.
     */
    private Resources resources = null;
    private final int retryLimit = 5;
    /**
     * Counts consecutive failed queue browses. Every PlaylistLoadCallback of this fragment shares
     * it, incrementing it on failure and resetting it to zero on any result.
     */
    int retryCount = 0;
    /**
     * Static and created with no Looper argument, so it is bound to the thread that loads the
     * class; update and PlaylistLoadCallback post adapter redraws and list rebuilds through it.
     */
    static Handler mainHandler = new Handler();


    /**
     * Needs rootView already inflated. The adapter made here is the one bindListeners gives the
     * navigation listener to, and the resources set here are used later by refreshItems.
     */
    @Override
    public void initViews() {
        resources = WAApplication.instance.getResources();
        headerView = rootView.findViewById(R.id.vheader);
        listView = (ListView) rootView.findViewById(R.id.vlist);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        style(rootView);
        titleView.setText(getString(R.string.title_mymusic).toUpperCase());
        loadingDialog = new AliasEditorDialog(getActivity());
        moreButton.setText(R.string.my_music_edit);
        // INVISIBLE rather than GONE, so the button keeps its space in the header layout.
        moreButton.setVisibility(View.INVISIBLE);
        adapter = new MyMusicAdapter(getActivity(), items);
        listView.setAdapter(adapter);
    }

    /**
     * The byte argument only selects MyMusicNavListener's package-visible constructor; its value
     * is ignored.
     */
    @Override
    public void bindListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        adapter.setListener(new MyMusicNavListener(this, (byte) 0));
    }

    /**
     * 创建本地音源视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. initViews needs rootView, bindListeners needs the adapter that
        // initViews made, and applyTheme needs the views found there.
        rootView = inflater.inflate(R.layout.frag_menu_mymusic_bar, null);
        initViews();
        bindListeners();
        applyTheme();
        return rootView;
    }

    /**
     * Title size and header and content colours change only when AppConfig.customTheme is set;
     * otherwise the layout's own styling stays.
     */
    @Override
    public void applyTheme() {
        rootView.findViewById(R.id.vcontent);
        if (AppConfig.customTheme) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_20));
            headerView.setBackgroundColor(ThemeColors.headerBackground);
            rootView.setBackgroundColor(ThemeColors.contentBackground);
        }
    }

    /**
     * Creates the three data-access objects that refreshItems queries and registers with
     * MenuModel, which onDestroy undoes. Without read access to external storage it requests it
     * with request code 10. onRequestPermissionsResult only hands the result to the superclass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playlistAction = new MusicFolderDao();
        recentPlayAction = new LastPlayedDao();
        mediaInfoAction = new AlbumInfoDao();
        MenuModel.getInstance().addObserver (this);

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE }, 10);
        }
    }

    /**
     * 在自身销毁时取消对消息的监听
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deregistering stops the MenuModel singleton from holding and notifying this fragment
        // after it is destroyed.
        MenuModel.getInstance().deleteObserver(this);
        InputMethodUtils.clearInputMethodLeak(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Rebuilds the whole list every time the fragment resumes, so device state and database
        // counts changed elsewhere are picked up.
        super.onResume();
        refreshItems();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Rebuilds items from scratch: it first makes every candidate row, then decides which ones to
     * add and in what order. The order is phone, device storage, UPnP servers unless hidden, MORE,
     * zero to two recent folders, all folders, MORE, recently played, MORE. The phone, folder and
     * history counts are set after their rows are added; this still works because the list holds
     * the same objects. After the adapter redraw it may start a browse of the device queue whose
     * callback fills the storage row.
     */
    final void refreshItems() {
        String phoneTitle = resources.getString(R.string.my_music_phone);
        MusicList phone = new MusicList(ItemType.PHONE, phoneTitle,
                R.drawable.icon_mymusic_phone, "icon_mymusic_phone");
        String usbDriveTitle = resources.getString(R.string.my_music_udisk);
        MusicList usbDrive = new MusicList(ItemType.USB_DISK, usbDriveTitle,
                R.drawable.icon_mymusic_usb, "icon_mymusic_usb");
        String wlanTitle = resources.getString(R.string.title_upnp_server);
        MusicList wlan = new MusicList(ItemType.UPNP_SERVER, wlanTitle,
                R.drawable.icon_mymusic_wlan, "icon_mymusic_wlan");
        MusicList usbDriveMore = new MusicList(ItemType.MORE, "",
                R.drawable.icon_local_more_n, "icon_local_more_n");
        String mySongsTitle = resources.getString(R.string.my_music_allsongs);
        MusicList mySongs1 = new MusicList(ItemType.PLAYLISTS, mySongsTitle,
                R.drawable.icon_mymusic_define_song, "icon_mymusic_define_song");
        String mySongs2Title = resources.getString(R.string.my_music_allsongs);
        MusicList mySongs2 = new MusicList(ItemType.PLAYLISTS, mySongs2Title,
                R.drawable.icon_mymusic_define_song, "icon_mymusic_define_song");
        String folderTitle = resources.getString(R.string.my_music_allsongs);
        MusicList folders = new MusicList(ItemType.FOLDERS, folderTitle,
                R.drawable.icon_mymusic_define_song, "icon_mymusic_define_song");
        MusicList myFolderMore = new MusicList(ItemType.MORE, "",
                R.drawable.icon_local_more_n, "icon_local_more_n");
        String lastPlayedTitle = resources.getString(R.string.my_music_recently_played);
        MusicList lastPlayed = new MusicList(ItemType.RECENTLY_PLAYED, lastPlayedTitle,
                R.drawable.icon_mymusic_lastplayed, "icon_mymusic_lastplayed");
        MusicList mylastPlayedMore = new MusicList(ItemType.MORE, "",
                R.drawable.icon_local_more_n, "icon_local_more_n");

        // Clearing first stops rows from piling up across repeated resumes.
        items.clear();
        items.add(phone);
        // With no active device, the default USB row made above is added without change.
        DeviceItem linkedDevice = WAApplication.instance.activeDevice;
        if (linkedDevice != null) {
            String udiskTitle = resources.getString(R.string.my_music_udisk);
            // Picks the storage row from the online and selected flags. If both are set, the
            // default row stays unless the icon contains the USB marker string or the model
            // contains NIOUartClient.mmcOnCommand; the model check comes second, so a device
            // matching both gets the TF-card row. Online only gives a loaded USB row. Selected
            // only gives a loaded TF-card row.
            if (linkedDevice.online && linkedDevice.selected) {
                if (linkedDevice.deviceIcon.contains("AXX+USB+001")) {
                    usbDrive = new MusicList(ItemType.USB_DISK, udiskTitle,
                            R.drawable.icon_mymusic_usb, "icon_mymusic_usb");
                    usbDrive.loaded = true;
                }
                if (linkedDevice.deviceModel.contains(NIOUartClient.mmcOnCommand)) {
                    String tfTitle = getString(R.string.my_music_udisk_r);
                    usbDrive = new MusicList(ItemType.TF_CARD, tfTitle,
                            R.drawable.icon_mymusic_tf, "icon_mymusic_tf");
                    usbDrive.loaded = true;
                }
            } else if (linkedDevice.online && !linkedDevice.selected) {
                usbDrive = new MusicList(ItemType.USB_DISK, udiskTitle,
                        R.drawable.icon_mymusic_usb, "icon_mymusic_usb");
                usbDrive.loaded = true;
            } else if (!linkedDevice.online && linkedDevice.selected) {
                String tfTitle = getString(R.string.my_music_udisk_r);
                usbDrive = new MusicList(ItemType.TF_CARD, tfTitle,
                        R.drawable.icon_mymusic_tf, "icon_mymusic_tf");
                usbDrive.loaded = true;
            } else {
                // Neither online nor selected: the default USB row is kept but marked not loaded.
                usbDrive.loaded = false;

            }
            // The current track source overrides the flag-based choice: songlist-local forces a
            // loaded USB row and songlist-local_tf a loaded TF-card row. A null source would throw
            // here, because equalsIgnoreCase is called on it.
            if (linkedDevice.playerStatus.getTrackSource().equalsIgnoreCase("songlist-local")) {
                String remoteMusicLabel = resources.getString(R.string.my_music_udisk);
                usbDrive = new MusicList(ItemType.USB_DISK, remoteMusicLabel,
                        R.drawable.icon_mymusic_usb, "icon_mymusic_usb");
                usbDrive.loaded = true;
            }
            if (linkedDevice.playerStatus.getTrackSource().equalsIgnoreCase("songlist-local_tf")) {
                String remoteMusicLabel = resources.getString(R.string.my_music_udisk_r);
                usbDrive = new MusicList(ItemType.TF_CARD, remoteMusicLabel,
                        R.drawable.icon_mymusic_tf, "icon_mymusic_tf");
                usbDrive.loaded = true;
            }
            // Every device row starts at -1. PlaylistLoadCallback replaces this with the track
            // count on a result, or with 0 after the last failure. MyMusicNavListener.onItemClick
            // opens a row only when its count is positive, so until then a click does nothing.
            usbDrive.count = -1;
        }
        items.add(usbDrive);
        // The same flag also skips the server count further down, so a hidden row is never
        // counted.
        if (!RuntimeConfig.hideUpnpServers) {
            items.add(wlan);
        }
        usbDriveMore.loaded = true;
        items.add(usbDriveMore);

        // Only one or two recent folder names add rows, each carrying its name and its track count
        // from countInFolder. Any other size adds neither row. For example, names [A, B] give row
        // A followed by row B.
        List<String> folderNames = playlistAction.getRecentFolderNames();
        if (folderNames.size() == 1) {
            String name = folderNames.get(0);
            mySongs1.name = name;
            mySongs1.count = mediaInfoAction.countInFolder(name);
            mySongs1.loaded = true;
            items.add(mySongs1);
        } else if (folderNames.size() == 2) {
            mySongs1.name = folderNames.get(0);
            mySongs2.name = folderNames.get(1);
            mySongs1.count = mediaInfoAction.countInFolder(mySongs1.name);
            mySongs2.count = mediaInfoAction.countInFolder(mySongs2.name);
            mySongs1.loaded = true;
            mySongs2.loaded = true;
            items.add(mySongs1);
            items.add(mySongs2);
        }

        // The folder and history rows and their MORE rows are added and marked loaded whatever the
        // device state.
        folders.loaded = true;
        myFolderMore.loaded = true;
        items.add(folders);
        items.add(myFolderMore);

        lastPlayed.loaded = true;
        mylastPlayedMore.loaded = true;
        items.add(lastPlayed);
        items.add(mylastPlayedMore);

        // These rows are already in items, so counts set now appear in the adapter.refresh()
        // below.
        phone.count = AudioLibrary.countTracks();
        phone.loaded = true;
        // The folders row counts folder names, while the recent-folder rows count tracks inside a
        // single folder.
        folders.count = playlistAction.getFolderNames().size();
        lastPlayed.count = recentPlayAction.count();
        if (!RuntimeConfig.hideUpnpServers) {
            wlan.count = DeviceListManager.getInstance().getCacheCount();
            // The server row counts as loaded only when the cached device list is non-empty;
            // update applies the same rule when that list changes.
            if (wlan.count == 0) {
                wlan.loaded = false;
            } else { 
                wlan.loaded = true;
            }
        }
        // Redraws with the local counts now; the device row is redrawn again when the browse
        // callback posts its result.
        adapter.refresh();

        // The callback gets the same usbDrive object that is in items, so its results update the
        // visible row in place. If no controller is available, no browse starts and the row keeps
        // count -1.
        if (linkedDevice != null && (linkedDevice.online || linkedDevice.selected)) {
            PlayQueueController controller = WAApplication.instance.getDeviceListener();
            if (controller != null) {
                controller.browseQueueUsbDisk(new PlaylistLoadCallback(this, usbDrive));
            }
        }
    }

    /**
     * TYPE_MDS_CHANGED updates only the first UPNP_SERVER row in the adapter's list, using
     * refreshItems' loaded rule, and posts a redraw. TYPE_LOC_MUSIC_BARS posts a full
     * refreshItems. Other data only reaches the superclass.
     */
    @Override
    public void update (Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            if (((MenuEvent) data).getType() == EventType.TYPE_MDS_CHANGED) {
                try {
                    // Registration happens in onCreate, so events can arrive before onCreateView
                    // has created the adapter.
                    if (adapter == null) return;
                    List<MusicList> items = adapter.getAllItems();
                    MusicList item = null;
                    for (int i = 0; i < items.size(); i++) {
                        item = items.get(i);
                        if (item.id == ItemType.UPNP_SERVER) {
                            item.count = DeviceListManager.getInstance().getCacheCount();
                            item.loaded = item.count != 0;
                            Runnable notifyAdapterRunnable = new NotifyMyMusicAdapterRunnable(this);
                            mainHandler.post(notifyAdapterRunnable);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception while updating the server row is printed and swallowed, so the
                    // observer stays registered and keeps receiving events.
                    e.printStackTrace();
                }
            } else if (((MenuEvent) data).getType() == EventType.TYPE_LOC_MUSIC_BARS) {
                mainHandler.post(new RefreshItemsRunnable(this));
            }
        }
    }
}
