/*
 * Builds the left-hand menu of music sources and device playback modes, and turns each tap into a
 * content page, an external app launch, an account lookup or a device mode switch. The fragment
 * observes MenuModel and, when enabled, PlayerNotifier; update and handleMenuEvent move menu
 * notifications onto the handler, so list rebuilds, adapter refreshes and the internet notice
 * change on the handler's thread. Menu items live in sourceItems and are deduplicated by key
 * before reaching MenuAdapter, and the tapped position is kept in selectedIndex so a rebuilt
 * adapter can restore it. onMenuItemClicked gates many entries on a device feature bit via
 * supportsFeature before acting, and fragment pages are swapped into the vfrag container through
 * FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.douban.DoubanPlaylistManager;
import com.galsaza.action.iheartradio.IHeartRadioLoginManager;
import com.galsaza.action.iheartradio.api.IHeartRadioRequest;
import com.galsaza.action.pandora.PandoraLogin;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.rhapsody.UserManager;
import com.galsaza.adapter.MenuAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.MenuItem;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuModel;
import com.galsaza.model.player.PlayerEvent;
import com.galsaza.model.player.PlayerEventType;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.source.CapabilityMask;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.PlaylistCallback;
import com.galsaza.view.dialog.TipsDialog;
import com.galsaza.view.pagesdevcenter.AddMoreServicesActivity;
import com.galsaza.view.pagesdevcenter.local.LocalSettingActivity;
import com.galsaza.view.pagesmsccontent.download.DownloadMainFragment;
import com.galsaza.view.pagesmsccontent.favorite.FavoriteFragment;
import com.galsaza.view.pagesmsccontent.help.HelpMainActivity;
import com.galsaza.view.pagesmsccontent.iheartradio.IHeartRadioMainFragment;
import com.galsaza.view.pagesmsccontent.listloader.SearchFragment;
import com.galsaza.view.pagesmsccontent.mymusic.MyMusicHomeFragment;
import com.galsaza.view.pagesmsccontent.mymusic.PlayHistoryFragment;
import com.galsaza.view.pagesmsccontent.mymusic.tfcard.TfCardMusicFragment;
import com.galsaza.view.pagesmsccontent.qingting.QingtingMainFragment;
import com.galsaza.view.pagesmsccontent.radio.RadioFragment;
import com.galsaza.view.pagesmsccontent.tidal.TidalInitFragment;
import com.galsaza.view.pagesmsccontent.charts.ChartsFragment;
import com.galsaza.view.pagesmsccontent.tunein.TuneInBrowseFragment;
import com.galsaza.view.pagesmsccontent.vtuner.VTunerMainFragment;
import com.galsaza.view.pagesmsccontent.detail2.XmlyMainFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class MenuContentLeftFragment extends BaseMenuFragment implements Observer {
	private static final String TAG = "AUDIO-UI";
	
	/**
	 * Layout
	 */
	ListView menuList;
	Button settingsButton;
	TextView internetText;
	
	Activity activity;
	View rootView;
	/**
	 * Null until onActivityCreated assigns it, so the event and click paths that use it depend on
	 * that having run.
	 */
	MenuAdapter adapter ;
	
	/**
	 * Source Lists
	 */
	List<MenuItem> sourceItems;

	/**
	 * Set in initViews; the click handler reads strings from it, so it is null until the view has
	 * been created.
	 */
	Resources resources = null;

	/**
	 * Action manager
	 */
	PandoraLogin manager;
	private DoubanPlaylistManager actionManager = null;

	/**
	 * Created with the fragment, so it posts to the looper of the thread that constructed it; menu
	 * notifications and the delayed progress tasks are routed through it.
	 */
	Handler handler = new Handler();
	
	/**
	 * Built in onCreate and posted with zero delay whenever a page is opened, so it runs on the
	 * handler's next pass after the click handling returns.
	 */
	Runnable timeoutRunnable = null;

	/**
	 * Position of the last opened menu row, or -1 when none; kept apart from the adapter so
	 * setupAdapter can reapply it after a rebuild.
	 */
	int selectedIndex = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The view is inflated once and kept; on later calls it is detached from its old parent
		// first, because a view that still has a parent cannot be added to a new container.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.frag_menu_content_left, null);
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (null != parent) {
				parent.removeView(rootView);
			}
		}
		
		// Runs on every call, so the view fields and the internet notice follow the reused view.
		initViews();

		settingsButton.setOnClickListener(new LocalSettingsClickListener(this));

		applyTheme();

		return rootView;
	}

	/**
	 * Checks whether the active device reports the given feature bit.
	 * Returns true when no device is active.
	 */
    private static boolean supportsFeature(int feature) {
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        
        if (deviceItem == null) {
            return true;
        }

        int bitsA = deviceItem.devStatus.streams;
        int bitsB = deviceItem.devStatus.capability;
        int bitsC = deviceItem.devStatus.plmSupport;

        int bitsD = deviceItem.devStatus.streamsAll;

        CapabilityMask mask;

        // The third mask word comes from streamsAll unless it is -1, in which case streams is
        // used instead.
        if (bitsD != -1) {
            mask = new CapabilityMask(bitsC, bitsB, bitsD);
        } else {
            mask = new CapabilityMask(bitsC, bitsB, bitsA);
        }

        boolean has = false;
        
        // Only bits 0 to 31 fit in an int, so any larger feature number yields false. For example
        // feature 11 gives bit 1 << 11 = 2048, and the check passes only if that bit is set in
        // featureBitsC.
        if (feature < 32) {
            int bit = (1 << feature);
            has = (mask.featureBitsC & bit) == bit;
        }

        return has;
    }
    
    @Override
    public final void applyTheme() {
        // The large-layout theme takes precedence: when both flags are set only the background and
        // button colours change, and when neither is set the layout's own styling stays.
        if (AppConfig.useLargeLayout) {
            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            updateButtonColors(ThemeColors.buttonNormalColor, ThemeColors.buttonPressedColor);
        } else if (AppConfig.useLargeText) {
            internetText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            settingsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            updateButtonColors(ThemeColors.buttonNormalColor, ThemeColors.buttonPressedColor);
        }
    }

	@Override
	public void update(Observable observable, Object data) {

		if (handler == null) {
			return;
		}

		// Observable calls observers on the notifying thread, so menu events are reposted to the
		// handler before any view is touched.
		if (data instanceof MenuEvent) {
			handler.post(new DeliverEventTask(this, data));
		} else if (data instanceof PlayerEvent) {
			PlayerEvent event = (PlayerEvent) data;
			// When notifications are off, player events are dropped here even if the observer was
			// registered earlier.
			if (!RuntimeConfig.playerNotifyEnabled)
				return;

			PlayerEventType type = event.getType();
			String keyword = null;
			Object eventData = event.getData();
			// The keyword is the artist, a space, then the trimmed song name, with missing values
			// taken as empty: artist "A" with songname " B " gives "A B", and neither present
			// gives a single space. When the data is not a map the keyword stays null.
			if (eventData instanceof Map) {
				Map<String, String> extra = (Map<String, String>) eventData;

				String artist = extra.get("artist");
				if (artist == null) {
					artist = "";
				}
				String title = extra.get("songname");
				if (title == null) {
					title = "";
				}

				keyword = artist + " " + title.trim();
			}
			// Only this player event type opens a page: the pager's back stack is cleared and a
			// tabbed search for the keyword, marked with a pending sort, replaces the vfrag
			// content.
			if (type == PlayerEventType.TYPE_SEARCH_DOSSTINGBA_MUSICS) {
				updateContentPager();

				SearchFragment fragment = new SearchFragment();
				fragment.enableTabs();

				fragment.markSortPending();

				fragment.setKeyword(keyword);

				FragmentActivity fa = (FragmentActivity) activity;

				// A missing activity or a layout without vfrag means the search page is not shown.
				if (fa != null && fa.findViewById(R.id.vfrag) != null) {
					FragmentNavigator.replaceFragment(fa,
							R.id.vfrag, fragment, false);
				}
			}
		}

	}

	/**
	 * Builds a fresh adapter over the deduplicated items, which also replaces sourceItems,
	 * attaches it and the click listener to the list, and reapplies selectedIndex when a row had
	 * been chosen; the caller stores the result in adapter.
	 */
	final MenuAdapter setupAdapter() {
		MenuAdapter adp = new MenuAdapter((FragmentActivity) activity);

		adp.setItems(removeDuplicates(sourceItems));
		menuList.setAdapter(adp);

		menuList.setOnItemClickListener(new ListItemClickListener(this));

		if (selectedIndex != -1) {
			adp.setSelectedIndex(selectedIndex);
			adp.notifyDataSetChanged();
		}

		return adp;
	}

	/**
	 * Records the index before touching the adapter, so the choice survives even when no adapter
	 * is built yet and is restored by setupAdapter later.
	 */
	static void selectItem(MenuContentLeftFragment fragment, int index) {
		fragment.selectedIndex = index;
		if (fragment.adapter != null) {
			fragment.adapter.setSelectedIndex(index);
			fragment.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Posts ListRefreshRunnable for a new menu list, ResetAdapterRunnable for a changed device id,
	 * RefreshAdapterRunnable or ListRefreshRunnable for a playback-mode change depending on
	 * whether an adapter exists, and an InternetTextToggle for an internet change; other event
	 * types are ignored.
	 */
	static void handleMenuEvent(MenuContentLeftFragment fragment, MenuEvent event) {
		if (event.getType() == EventType.TYPE_SUPPORT_MENU) {
			if (fragment.handler != null) {
				fragment.handler.post(new ListRefreshRunnable(fragment, event));
			}
		} else if (event.getType() == EventType.TYPE_UUID_CHANGED) {
			Log.i(TAG, "TYPE_UUID_CHANGED adapter: " + fragment.adapter);
			if (fragment.handler != null) {
				fragment.handler.post(new ResetAdapterRunnable(fragment));
			}
		} else if (event.getType() == EventType.TYPE_SUPPORT_PLM_CHANGED) {
			Log.i(TAG, "TYPE_SUPPORT_PLM_CHANGED adapter: " + fragment.adapter);
			if (fragment.adapter != null) {
				fragment.handler.post(new RefreshAdapterRunnable(fragment, event));
			} else {
				fragment.handler.post(new ListRefreshRunnable(fragment, event));
			}
		} else if (event.getType() == EventType.TYPE_INTERNET_CHANGED && fragment.handler != null) {
			// No toggle is posted when no device is active.
			DeviceItem device = WAApplication.instance.activeDevice;
			if (device != null) {
				boolean connected = device.devStatus.isInternetOk();
				fragment.handler.post(new InternetTextToggle(fragment, connected));
			}
		}
	}

	/**
	 * Opens the content page or performs the action bound to the clicked menu entry.
	 */
	static void onMenuItemClicked(MenuContentLeftFragment fragment, int index, MenuItem item) {
		PlayerStatus playInfo = null;
		// The player header is shown on every click, including entries that return early.
		BottomPlayFragment.showHeader();
		String key = item.key;
		// This entry only starts an account lookup: a task is scheduled 20000 ms later, and
		// AlexaAuthHandler receives the index to act on the reply; nothing is selected here.
		if (key.equals("Amazon")) {
			String message = fragment.resources.getString(R.string.pleasewait);
			WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, message);
			if (fragment.handler != null) {
				fragment.handler.postDelayed(new DismissAmazonProgressTask(fragment), 20000L);
				AlexaManager.fetchUserInfoFromApp("ALEXA", new AlexaAuthHandler(fragment, index));
			}
			return;
		}

		// Each branch either sets target to a page, sets it to null after launching an activity or
		// for an unknown key, or returns early; a null target falls through to the playback-mode
		// handling below.
		Fragment target;
		if (key.equals("favorite")) {
			target = new FavoriteFragment();
		} else if (key.equals("music")) {
			target = new MyMusicHomeFragment();
		} else if (key.equals("recentPlay")) {
			PlayHistoryFragment recentFragment = new PlayHistoryFragment();
			recentFragment.setTitle(fragment.getString(R.string.my_music_recently_played));
			// The recent items are read from LastPlayedDao when the page's views are made.
			target = recentFragment;
		} else if (key.equals("HymShop")) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(fragment.getActivity().getString(R.string.hym_shop_url)));
			fragment.startActivity(intent);
			target = null;
		} else if (key.equals("HymMusic")) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(fragment.getActivity().getString(R.string.hym_music_url)));
			fragment.startActivity(intent);
			target = null;
		} else if (key.equals("search")) {
			SearchFragment searchFragment = new SearchFragment();
			searchFragment.enableTabs();
			target = searchFragment;
		} else if (key.equals("douban")) {
			// Entries guarded this way need the given feature bit on the active device; without it
			// a firmware notice is shown and nothing is selected.
			if (!supportsFeature(11)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			selectItem(fragment, index);
			fragment.updateContentPager();
			BottomPlayFragment.setFooterVisible(false);
			// Posting with zero delay queues the runnable behind the current message rather than
			// running it now.
			fragment.handler.postDelayed(fragment.timeoutRunnable, 0L);
			String message = ((FragmentActivity) fragment.activity).getString(R.string.pleasewait);
			WAApplication.instance.showMessageOnUi((FragmentActivity) fragment.activity, true, message);
			DoubanPlaylistManager.loadPlaylist(WAApplication.instance.activeDevice, new ContentHostFragment(fragment));
			target = null;
		} else if (key.equals("pandora")) {
			if (!supportsFeature(21)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			selectItem(fragment, index);
			fragment.handler.postDelayed(fragment.timeoutRunnable, 0L);
			String message = ((FragmentActivity) fragment.activity).getString(R.string.pleasewait);
			WAApplication.instance.showMessageOnUi((FragmentActivity) fragment.activity, true, message);
			PlaylistCallback callback = new PandoraPlaylistCallback(fragment);
			PlayQueueController provider = WAApplication.instance.getActiveDeviceListener();
			// With no queue controller the callback's failure path is run directly, so the outcome
			// is reported the same way as a failed browse.
			if (provider == null) {
				new IllegalArgumentException(" dlna service provider is null");
				callback.onFailure();
			} else {
				provider.browseQueue(callback);
			}
			target = null;
		} else if (key.equals("TTPod")) {
			if (!supportsFeature(10)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			target = new ChartsFragment();
		} else if (key.equals("TuneIn")) {
			if (!supportsFeature(16)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			target = new TuneInBrowseFragment();
		} else if (key.equals("Ximalaya")) {
			if (!supportsFeature(15)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Build.VERSION.SDK is a string, so it is parsed; below API 14 the click is dropped
			// without a message.
			if (Integer.parseInt("" + Build.VERSION.SDK) < 14) {
				return;
			}
			target = new XmlyMainFragment();
		} else if (key.equals("spotify")) {
			if (!supportsFeature(22)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (fragment.getActivity() == null) {
				return;
			}
			PackageManager packageManager = WAApplication.instance.getApplicationContext().getPackageManager();
			Intent launchIntent = new Intent();
			// A null launch intent means the package is not installed; the dialog's confirm
			// listener takes over, and the row is only selected once the app can be launched.
			launchIntent = packageManager.getLaunchIntentForPackage("com.spotify.music");
			if (launchIntent == null) {
				TipsDialog dialog = new TipsDialog((FragmentActivity) fragment.activity);
				dialog.setMessage(fragment.resources.getString(R.string.Spotify_is_not_installed_would_you_like_to_download));
				dialog.setButtonColor(ThemeColors.dialogButtonColor);
				dialog.onConfirmListener = new MarketInstallDialogListener(fragment);
				dialog.show();
				return;
			}
			selectItem(fragment, index);
			fragment.startActivity(launchIntent);
			target = null;
		} else if (key.equals("light_ctrl")) {
			return;
		} else if (key.equals("IHeartRadio")) {
			if (!supportsFeature(17)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// When login is required the pending request callbacks are cleared first, and the
			// check runs only with a known player status and a handler; otherwise the click ends
			// with no page shown.
			if (RuntimeConfig.iHeartRadioLoginRequired) {
				IHeartRadioRequest.clearLoginCallback(null);
				IHeartRadioRequest.clearTokenCallback(null);
				IHeartRadioRequest.clearProfileCallback(null);
				DeviceItem device = WAApplication.instance.activeDevice;
				if (device != null) {
					playInfo = device.playerStatus;
				}
				if (playInfo != null) {
					String message = fragment.resources.getString(R.string.pleasewait);
					WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, message);
					if (fragment.handler != null) {
						fragment.handler.postDelayed(new DismissIHeartProgressTask(fragment), 20000L);
						IHeartRadioLoginManager.getInstance().checkLogin(WAApplication.instance.activeDevice,
								"iHeartRadio", new IHeartUserInfoHandler(fragment, playInfo, index));
						return;
					}
				}
				return;
			}
			target = new IHeartRadioMainFragment();
		} else if (key.equals("Qingtingfm")) {
			if (!supportsFeature(14)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			target = new QingtingMainFragment();
		} else if (key.equals("tfcard")) {
			target = new TfCardMusicFragment();
		} else if (key.equals("downloaded")) {
			target = new DownloadMainFragment();
		} else if (key.equals("QQPlayer")) {
			if (!supportsFeature(3)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			PackageManager packageManager = WAApplication.instance.getApplicationContext().getPackageManager();
			Intent launchIntent = new Intent();
			launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.qqmusic");
			if (launchIntent == null) {
				WAApplication.instance.showToast(fragment.getActivity(),
						WAApplication.instance.getResources().getString(R.string.sourcemanage_qqplayer_002));
				return;
			}
			fragment.startActivity(launchIntent);
			target = null;
		} else if (key.equals("TiDal")) {
			if (!supportsFeature(18)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			target = new TidalInitFragment();
			// The static flag is set on the class, so it affects the next TidalInitFragment shown,
			// not only this instance.
			TidalInitFragment.loginPending = true;
		} else if (key.equals("radiode")) {
			target = new RadioFragment();
		} else if (key.equals("add_musice_service")) {
			fragment.getActivity().startActivity(new Intent(fragment.getActivity(), AddMoreServicesActivity.class));
			return;
		} else if (key.equals("about_us")) {
			fragment.getActivity().startActivity(new Intent(fragment.getActivity(), LocalSettingActivity.class));
			return;
		} else if (key.equals("vTuner")) {
			target = new VTunerMainFragment();
		} else if (key.equals("Rhapsody")) {
			// This lookup needs the device's uuid, so it ends before the feature check when no
			// device is active.
			DeviceItem rhapsodyDevice = WAApplication.instance.activeDevice;
			if (rhapsodyDevice == null) {
				return;
			}
			if (!supportsFeature(23)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			String message = fragment.resources.getString(R.string.loading);
			WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, message);
			if (fragment.handler != null) {
				fragment.handler.postDelayed(new DismissRhapsodyProgressTask(fragment), 20000L);
				UserManager.getInstance().getUserInfo(rhapsodyDevice.uuid,
						"Rhapsody", new RhapsodyUserInfoHandler(fragment, index));
			}
			return;
		} else if (key.equals("deezer")) {
			if (!supportsFeature(28)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			String message = fragment.resources.getString(R.string.loading);
			WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, message);
			if (fragment.handler != null) {
				fragment.handler.postDelayed(new DismissDeezerProgressTask(fragment), 20000L);
				DeezerApi.getInstance().getUserInfo("Deezer", new DeezerUserInfoHandler(fragment, index));
			}
			return;
		} else if (key.equals("deezer") || key.equals("Rhapsody")) {
			WAApplication.instance.showToast(fragment.getActivity(),
					WAApplication.instance.getResources().getString(R.string.title_coming_soon_disabled));
			return;
		} else if (key.equals("Qobuz")) {
			if (!supportsFeature(27)) {
				Toast.makeText(WAApplication.instance.getApplicationContext(),
						WAApplication.instance.getResources().getString(R.string.pls_download_firmware),
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (fragment.handler != null) {
				DeviceItem device = WAApplication.instance.activeDevice;
				// The lookup only starts when a player status is known; the 20000 ms task is
				// queued before the browse begins and the index goes to the reply handler.
				if ((device != null ? device.playerStatus : null) != null) {
					fragment.handler.postDelayed(new DismissProgressTask(fragment), 20000L);
					PlayQueueController provider = WAApplication.instance.getActiveDeviceListener();
					if (provider == null) {
						WAApplication.instance.showMessageOnUi((FragmentActivity) fragment.activity, false, null);
					}
					String message = ((FragmentActivity) fragment.activity).getString(R.string.pleasewait);
					WAApplication.instance.showMessageOnUi((FragmentActivity) fragment.activity, true, message);
					CatalogJsonParser.browseDlnaContainer(provider, "Qobuz", new QobuzUserInfoHandler(fragment, index));
					return;
				}
			}
			return;
		} else if (key.equals("help")) {
			fragment.startActivity(new Intent((FragmentActivity) fragment.activity, HelpMainActivity.class));
			target = null;
		} else if (key.equals("Settings")) {
			fragment.startActivity(new Intent(fragment.getActivity(), LocalSettingActivity.class));
			return;
		} else {
			target = null;
		}

		// Opening a page selects the row, posts the timeout runnable, clears the back stack and
		// the content fragment, pops the pager, then swaps target into vfrag when that container
		// exists.
		if (target != null) {
			selectItem(fragment, index);
			fragment.handler.postDelayed(fragment.timeoutRunnable, 0L);
			FragmentNavigator.clearBackStack(fragment.getActivity());
			BottomPlayFragment.clearContentFragment(fragment.getActivity());
			fragment.updateContentPager();
			FragmentActivity fa = (FragmentActivity) fragment.activity;
			if (fa != null && fa.findViewById(R.id.vfrag) != null) {
				FragmentNavigator.replaceFragment(fa, R.id.vfrag, target, false);
			}
			// The footer is hidden after opening a page unless the key is one of the listed
			// login-bound entries; opening "favorite", for example, hides it.
			if ((!key.equals("IHeartRadio") || !RuntimeConfig.iHeartRadioLoginRequired)
					&& !key.equals("Rhapsody") && !key.equals("Amazon")) {
				BottomPlayFragment.setFooterVisible(false);
			}
		} else {
			// Entries prefixed with "plm_" switch the device's playback source
			DeviceItem device = WAApplication.instance.activeDevice;
			if (device != null) {
				String source;
				// A separator row and any unmatched key leave source null, so no status update or
				// list refresh happens.
				if (key.equals("plm_sperator")) {
					source = null;
				} else if (key.equals("plm_line-in")) {
					// Line-in entries do nothing under the large layout.
					if (AppConfig.useLargeLayout) {
						return;
					}
					DeviceApi.setPlayerMode(device, "line-in");
					source = "line-in";
				} else if (key.equals("plm_line-in2")) {
					if (AppConfig.useLargeLayout) {
						return;
					}
					DeviceApi.setPlayerMode(device, "line-in2");
					source = "secord_linein";
				} else if (key.equals("plm_radio")) {
					DeviceApi.setPlayerMode(device, "FM");
					source = "fm";
				} else if (key.equals("plm_bluetooth")) {
					DeviceApi.setPlayerMode(device, "bluetooth");
					source = "bluetooth";
				} else if (key.equals("plm_udisk")) {
					// Re-tapping the local source that is already active, compared
					// case-insensitively, is ignored; otherwise the mode is sent and a
					// DeviceModelRefresh follows 1000 ms later, with the first flag set here and
					// the second in the card branch.
					if (device.playerStatus.getTrackSource().equalsIgnoreCase("songlist-local")) {
						return;
					}
					DeviceApi.setPlayerMode(device, "udisk");
					source = "songlist-local";
					fragment.handler.postDelayed(new DeviceModelRefresh(fragment, true, false), 1000L);
				} else if (key.equals("plm_tfcard")) {
					if (device.playerStatus.getTrackSource().equalsIgnoreCase("songlist-local_tf")) {
						return;
					}
					DeviceApi.setPlayerMode(device, "TFcard");
					source = "songlist-local_tf";
					fragment.handler.postDelayed(new DeviceModelRefresh(fragment, false, true), 1000L);
				} else if (key.equals("plm_optical")) {
					DeviceApi.setPlayerMode(device, "optical");
					source = "optical";
				} else {
					source = null;
				}
				// The local status is updated at once with the upper-cased source, so
				// "plm_bluetooth" records "BLUETOOTH", and the list is redrawn; this path reads
				// fragment.adapter, so it expects the adapter to have been built.
				if (source != null && device.playerStatus != null) {
					device.playerStatus.setTrackSourceFromDevice(source.toUpperCase());
					fragment.adapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Package-level access to removeDuplicates; like it, this replaces the fragment's sourceItems
	 * with a non-empty result.
	 */
	static List<MenuItem> removeDuplicateItems(MenuContentLeftFragment fragment, List<MenuItem> items) {
		return fragment.removeDuplicates(items);
	}

	/**
	 * Keeps the first item for each key and drops later ones, except that every "plm_sperator"
	 * separator is kept: keys [music, plm_sperator, music, plm_sperator] become [music,
	 * plm_sperator, plm_sperator]. Each item is compared against all kept items, so cost grows
	 * with the square of the list size. Null or empty input is returned as is and leaves
	 * sourceItems unchanged.
	 */
	private List<MenuItem> removeDuplicates(List<MenuItem> items) {
		if (items != null && items.size() > 0) {
			List<MenuItem> temp = new ArrayList<MenuItem>();
			MenuItem item;
			int size = items.size();

			for (int i = 0; i < size; i++) {
				boolean dup = false;
				item = items.get(i);
				for (int k = 0; k < temp.size(); k++) {
					MenuItem t = temp.get(k);
					if (item.key.equals(t.key) && !item.key.equals("plm_sperator")) {
						dup = true;
					}
				}
				if (!dup) {
					temp.add(item);
				}
			}

			items = temp;
			sourceItems = temp;
		}
		return items;
	}

	public static boolean isToggleEnabled = true;

	@Override
	public final void initViews() {
		resources = WAApplication.instance.getResources();

		menuList = (ListView) rootView
				.findViewById(R.id.vlist);
		settingsButton = (Button) rootView
				.findViewById(R.id.vset_local);
		internetText = (TextView) rootView
				.findViewById(R.id.vmenu_internet);
		// With no active device the notice keeps its layout visibility; otherwise it is shown only
		// while the device reports no internet.
		DeviceItem activeDevItem = WAApplication.instance.activeDevice;
		if (activeDevItem != null) {
			if (activeDevItem.devStatus.isInternetOk()) {
				internetText.setVisibility(View.GONE);
			} else {
				internetText.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public final void bindListeners() {
		// Installs the same listener that onCreateView sets on the settings button.
		settingsButton
				.setOnClickListener(new LocalSettingsClickListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Items already held from an earlier view are shown at once; otherwise the model is asked
		// to refresh, and the list is built later from the menu event that reaches update.
		if (sourceItems != null && sourceItems.size() > 0) {

			adapter = setupAdapter();

		} else {
			MenuModel.getInstance().refreshSources();

		}

	}

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);

		// Kept for the FragmentActivity casts used by navigation and progress messages.
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
        // These registrations are undone in onDestroy under the same flag check, so they last for
        // the fragment's whole life rather than only while its view exists.
        MenuModel.getInstance().addObserver(this);
		if (RuntimeConfig.playerNotifyEnabled) {
			PlayerNotifier.getInstance().addObserver(this);
		}

        // getActivity is available here because onAttach has already run; request code 10 is the
        // one matched in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    10);
        }

		manager = new PandoraLogin();
		actionManager = new DoubanPlaylistManager();

		// Must exist before any click, since the click paths post it on the handler.
		timeoutRunnable = new ReloadPlaceholderRunnable(this);

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		
        MenuModel.getInstance().deleteObserver(this);
		if (RuntimeConfig.playerNotifyEnabled) {
			PlayerNotifier.getInstance().deleteObserver(this);
		}
	}

    private void updateButtonColors(int normal, int pressed) {
        // The icon is wrapped so it can be tinted with a normal and pressed colour list, and given
        // explicit bounds because setCompoundDrawables draws nothing without them.
        Drawable icon = DrawableUtils.wrap(WAApplication.instance.getResources()
                .getDrawable(R.drawable.icon_sourcemanage_setting_default));

        DrawableCompat.setTintList(icon, DrawableUtils.createColorStateList(
                normal, pressed));

        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        settingsButton.setCompoundDrawables(icon, null, null, null);

        // The label uses the same two-state colour list as the icon, so both change together when
        // pressed.
        settingsButton.setTextColor(DrawableUtils.createColorStateList(
                normal, pressed));
    }

    /**
     * Asks the package manager for activities answering MAIN with the APP_MARKET category and
     * returns true only when one of them belongs to packageName; a null context or no markets
     * gives false, and an entry whose package name cannot be read is skipped.
     */
    public static boolean isMarketAppInstalled(Context context, String packageName) {
        if (context == null) return false;
        Intent mIntent = new Intent();
        mIntent.setAction("android.intent.action.MAIN");
        mIntent.addCategory("android.intent.category.APP_MARKET");
        List<ResolveInfo> mAllMarkets = context.getPackageManager()
                .queryIntentActivities(mIntent, 0);
        if (mAllMarkets == null || mAllMarkets.size() == 0) {
            return false;
        }
        for (int i = 0; i < mAllMarkets.size(); i++) {
            ResolveInfo mInfo = mAllMarkets.get(i);
            String mPackageName = "";
            try {
                mPackageName = mInfo.activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(mPackageName) && mPackageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pops every back stack entry of the host activity, which must be a MusicContentPagersActivity
     * or the cast fails; when the fragment is detached it does nothing.
     */
    final synchronized void updateContentPager() {
    	if (getActivity() != null) {
    		((MusicContentPagersActivity) getActivity()).popAllBackStack();
    	}
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request delivers empty arrays, which end here before grantResults[0] is
        // read.
        if (grantResults == null || grantResults.length <= 0) {
            return;
        }
		// Only the first result is inspected; a grant for code 10 takes no further action, while
		// code 11 only logs the outcome.
		if (requestCode == 10) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
        } else if (requestCode == 11) {

			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	            Log.d(TAG, "permission is granted after requested！"); 
			} else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
	            Log.d(TAG, "permission is not granted after requested！"); 
			} else {
	            Log.d(TAG, "permission is not granted after requested！"); 
			}
		}

	} // end public void onRequestPermissionsResult
}
