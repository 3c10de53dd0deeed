/*
 * Runs the bottom player bar and a sliding-up panel that holds a play-control fragment and a play
 * queue fragment. It keeps the root view and key layouts in static fields, so listeners and other
 * screens can expand, collapse, clear or relabel the panel without holding an instance.
 * onCreateView inflates the root view once per process and reuses it after that. It then calls
 * initViews, which finds views and adds the child fragments, and bindListeners, which wires the
 * clicks; bindListeners must come second because it uses emptyView set by initViews. onCreate adds
 * three observers and a broadcast receiver, and onDestroy removes them. Observer updates are
 * posted through handler as small runnables that change the empty view or the cover art.
 */
package com.galsaza.view.pagesmsccontent;

import config.RuntimeConfig;
import config.ThemeColors;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.event.MenuModel;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.utils.AppNotifier;
import com.galsaza.utils.ImageEventType;
import com.galsaza.utils.ImageItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccenter.PlayControlFragment;
import com.galsaza.view.pagesmsccenter.DefaultPlayControlFragment;
import com.galsaza.view.pagesmsccenter.CreativePlayControlFragment;

import java.util.Observable;

public class BottomPlayFragment extends PlayerBarFragment {
	/**
	 * Shared by every instance and kept when the view is recreated; ClearFragmentRunnable and the
	 * static helpers reach the layout through it.
	 */
	public static View rootView;
	public static RelativeLayout footerLayout;
	public static com.views.view.slideuplayout.SlidingUpPanelLayout slidingLayout;
	static RelativeLayout headerLayout;
	static View emptyView;

	/**
	 * Tracks the panel's state only through PanelStateListener callbacks; expand and collapse
	 * requests read it to skip calls that would change nothing, and it survives recreation through
	 * the saved bundle.
	 */
	public static boolean isPanelCollapsed = true;
	public static boolean isPanelExpandLocked = false;
	/**
	 * Static guard so that only one MemoryMonitorThread starts per process; no shown code resets
	 * it, and the thread never returns.
	 */
	public static boolean isMonitorStarted = false;

	ImageView coverImage;
	ImageView sourceIcon;
	TextView deviceNameText;
	ImageView deviceIcon;

	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired,
	 * because unregistering a receiver that is not registered throws IllegalArgumentException.
	 */
	BroadcastReceiver panelReceiver = new PanelReceiver(this);

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		registerReceivers();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restores the static collapsed flag; with no saved state, the flag keeps whatever value a
		// previous instance left.
		if (savedInstanceState != null) {
			isPanelCollapsed = savedInstanceState.getBoolean("isSlidingUpPanelCollapsed");
		}

		AppNotifier.getInstance().addObserver(this);
		MenuModel.getInstance().addObserver(this);
		PlayerNotifier.getInstance().addObserver(this);

		// Each action added here is one that PanelReceiver handles; an action left out here never
		// reaches the receiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("expand slide");
		filter.addAction("expand slide and navigate middle");
		filter.addAction("ct header alias");
		getActivity().registerReceiver(panelReceiver, filter);

		if (!isMonitorStarted) {
			isMonitorStarted = true;
			new MemoryMonitorThread(this).start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		registerReceivers();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// receiver and receiverRegistered come from the superclass; clearing the flag stops a
		// second unregister call.
		if (receiverRegistered) {
			getActivity().unregisterReceiver(receiver);
			receiverRegistered = false;
		}
		getActivity().unregisterReceiver(panelReceiver);
		AppNotifier.getInstance().deleteObserver(this);
		MenuModel.getInstance().deleteObserver(this);
		PlayerNotifier.getInstance().deleteObserver(this);
	}

	// Requests garbage collection once the Dalvik private heap exceeds 85 MB.
	static void releaseMemoryIfNeeded() {
		// dalvikPrivateDirty is reported in kilobytes, and integer division by 1024 truncates to
		// whole megabytes: 87,040 kB gives 85 and does not trigger a collection, while 88,064 kB
		// gives 86 and does.
		ActivityManager activityManager = (ActivityManager) WAApplication.instance.getSystemService("activity");
		if (activityManager != null
				&& activityManager.getProcessMemoryInfo(new int[] { android.os.Process.myPid() })[0].dalvikPrivateDirty
						/ 1024 > 85) {
			System.gc();
		}
	}

	static void updateDeviceName(BottomPlayFragment fragment) {
		if (fragment.deviceNameText != null) {
			if (WAApplication.instance.activeDevice == null) {
				fragment.deviceNameText.setText("");
			} else {
				String name = "";
				if (!StringUtils.isEmpty(WAApplication.instance.activeDevice.name)) {
					name = WAApplication.instance.activeDevice.name;
					if (StringUtils.isEmpty(name)) {
						name = WAApplication.instance.activeDevice.name;
						if (StringUtils.isEmpty(name)) {
							name = "";
						}
					}
				}
				fragment.deviceNameText.setText(name);
			}
		}
	}

	static void setEmptyViewVisible(boolean visible) {
		if (emptyView != null) {
			emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isSlidingUpPanelCollapsed", isPanelCollapsed);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A view can have only one parent, so a reused root is detached from its old container
		// before it is returned; adding it again while it still has a parent would throw
		// IllegalStateException.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.frag_bottom_play_pager_layout, null);
		} else if (rootView.getParent() != null) {
			ViewGroup p = (ViewGroup) rootView.getParent();
			p.removeView(rootView);
		}

		// initViews must run before bindListeners, which needs emptyView to be set.
		bindViews(rootView);
		initViews();
		bindListeners();
		return rootView;
	}

	@Override
	public final void initViews() {
		footerLayout = (RelativeLayout) rootView.findViewById(R.id.vfooter);
		emptyView = rootView.findViewById(R.id.iv_empty_click);
		coverImage = (ImageView) rootView.findViewById(R.id.vshadow);
		headerLayout = (RelativeLayout) rootView
				.findViewById(R.id.item_ct_header);

		sourceIcon = (ImageView) rootView.findViewById(R.id.iv_sourcehome);
		deviceNameText = (TextView) rootView.findViewById(R.id.tv_dev_name);
		deviceIcon = (ImageView) rootView.findViewById(R.id.iv_devicehome);

		rootView.findViewById(R.id.vfrag).setBackgroundColor(
				ThemeColors.background);
		rootView.setBackgroundColor(ThemeColors.background);

		// A child fragment is added only when none sits in its container yet, so recreating the
		// view does not stack duplicates.
		FragmentManager fm = getActivity().getSupportFragmentManager();
		Fragment frag = fm.findFragmentById(R.id.vplayctrl);
		Fragment playfrag = fm.findFragmentById(R.id.vfrag);

		if (frag == null) {
			Fragment f = null;
			if (RuntimeConfig.useClassicLayout)
				f = new PlayControlFragment();
			else {
				f = new DefaultPlayControlFragment();
			}
			// The tag "sliding up" is how refreshSlidingPanel and setFragmentUserVisible find this
			// fragment later. commitAllowingStateLoss lets the commit go ahead after state is
			// saved, but the transaction may then be lost on restore.
			fm.beginTransaction()
					.replace(R.id.vplayctrl, f, "sliding up")
					.commitAllowingStateLoss();
		}
		if (playfrag == null) {
			Fragment playQueueFrag = new PlayQueueFragment();
			fm.beginTransaction().replace(R.id.vfrag, playQueueFrag)
					.commitAllowingStateLoss();
		}

		slidingLayout = ((com.views.view.slideuplayout.SlidingUpPanelLayout) rootView
				.findViewById(R.id.sliding_layout));
		slidingLayout.setPanelHeight(0);
		slidingLayout.setEnabled(true);
		// The listener keeps isPanelCollapsed in step with the panel.
		slidingLayout.setPanelSlideListener(new PanelStateListener(this));
	}

	@Override
	public final void bindListeners() {
		if (sourceIcon != null) {
			sourceIcon.setOnClickListener(new HomeClickListener(this));
		}
		if (deviceIcon != null) {
			deviceIcon.setOnClickListener(new SourceClickListener(this));
		}

		// setClickListener comes from PlayerBarFragment; the task it receives expands the panel
		// when the player bar is used.
		setClickListener(new PanelExpandTask(this));
		emptyView.setOnClickListener(new EmptyViewClickListener(this));
	}

	/**
	 * Clears the bubble only when the control fragment is DefaultPlayControlFragment. Other types and a
	 * null activity are ignored.
	 */
	public static void refreshSlidingPanel(FragmentActivity activity) {
		if (activity != null) {
			FragmentManager fm = activity.getSupportFragmentManager();
			Fragment targetFragment = fm.findFragmentByTag("sliding up");

			if (targetFragment != null) {
				if ((targetFragment instanceof DefaultPlayControlFragment)) {
					DefaultPlayControlFragment frag = (DefaultPlayControlFragment) targetFragment;
					frag.clearBubble();
				}
			}
		}
	}

	/**
	 * Acts only when the static flag shows the opposite state, and only asks the panel to move;
	 * the flag itself changes later, in PanelStateListener. The visibility hint is still forwarded
	 * even when slidingLayout is null.
	 */
	public static void setPanelExpanded(FragmentActivity activity, boolean expanded) {
		if (expanded) {
			if (isPanelCollapsed && slidingLayout != null)
				slidingLayout.expandPanel();
		} else if (!isPanelCollapsed && slidingLayout != null) {
			slidingLayout.collapsePanel();
		}

		setFragmentUserVisible(activity, expanded);
	}

	public static void setFooterVisible(boolean visible) {
		if (footerLayout != null) {
			if (visible) {
				footerLayout.setVisibility(View.GONE);
			} else {
				footerLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	public static void clearContentFragment(FragmentActivity activity) {
		if (activity != null) {
			activity.runOnUiThread(new ClearFragmentRunnable());
		}
	}

	/**
	 * Finds the control fragment by its tag and passes the hint to whichever of the three control
	 * types it is; any other type, or no fragment at all, is ignored.
	 */
	public static void setFragmentUserVisible(FragmentActivity activity, boolean visible) {
		if (activity != null) {
			FragmentManager fm = activity.getSupportFragmentManager();
			Fragment targetFragment = fm.findFragmentByTag("sliding up");

			if (targetFragment != null) {
				if ((targetFragment instanceof DefaultPlayControlFragment)) {
					DefaultPlayControlFragment frag = (DefaultPlayControlFragment) targetFragment;
					frag.setUserVisibleHint(visible);
				} else if ((targetFragment instanceof PlayControlFragment)) {
					PlayControlFragment frag = (PlayControlFragment) targetFragment;
					frag.setUserVisibleHint(visible);
				} else if ((targetFragment instanceof CreativePlayControlFragment)) {
					CreativePlayControlFragment frag = (CreativePlayControlFragment) targetFragment;
					frag.setUserVisibleHint(visible);
				}
			}
		}
	}

	public static void hideHeader() {
		if (headerLayout != null)
			headerLayout.setVisibility(View.GONE);
	}

	/**
	 * Brings back the header a page such as the Alexa one hid.
	 */
	public static void showHeader() {
		if (headerLayout != null)
			headerLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Passes the hint on to the fragment in the vfrag container, which initViews fills with a
	 * PlayQueueFragment.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getActivity() != null) {
			FragmentManager manager = getActivity().getSupportFragmentManager();

			Fragment frag = manager.findFragmentById(R.id.vfrag);
			if (frag != null)
				frag.setUserVisibleHint(isVisibleToUser);
		}
	}

	/**
	 * Nothing here touches views directly; each case posts a runnable to handler, so the view
	 * change runs on the handler's thread.
	 */
	@Override
	public synchronized void update(Observable observable, Object data) {
		super.update(observable, data);

		if ((data instanceof MenuEvent)) {
			MenuEvent event = (MenuEvent) data;
			// The payload is cast to Boolean, so any other payload type throws ClassCastException.
			if (event.getType().equals(EventType.TYPE_CT_TMPTY_CHANGED)) {
				boolean visible = ((Boolean) event.getPayload()).booleanValue();

				handler.post(new VisibilityRunnable(this, visible));
			}
		} else if ((data instanceof ImageItem)) {
			ImageItem imageItem = (ImageItem) data;
			// Only cover-image items are handled; every other index passes through with no action.
			switch (imageItem.index) {
			case ImageEventType.COVER_IMAGE:
				this.handler.post(new CoverArtUpdateRunnable(this, imageItem));
			}
		}
	}

}
