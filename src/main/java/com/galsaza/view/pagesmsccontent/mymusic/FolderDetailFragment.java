/*
 * A fragment that lists the children of one UPnP ContentDirectory container on a device. initViews
 * finds the views and installs a fresh DetailListAdapter. If device and the application's
 * upnpService are present, it starts a ContentBrowseCallback on the container from
 * setContainerItem, or on root id "0" when none was set. Results come back through
 * ContentBrowseCallback and UpdateListRunnable, which run on this fragment's handler and refill
 * the adapter. device and containerItem are read only once, inside initViews, so both must be set
 * before the view is built.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import config.ThemeColors;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.DetailListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.BrowseItem;
import com.skin.ViewUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.Observable;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.model.container.Container;

public final class FolderDetailFragment extends BaseMusicFragment
{
	/**
	 * Restored in onCreate from the saved-state key "detailTitle". applyTheme shows it
	 * upper-cased, but only once hasTitle is true.
	 */
	String detailTitle = "";
	DetailListAdapter adapter;
	/**
	 * Browse source. When it is null, initViews starts no browse and the list stays empty.
	 */
	Device device;
	ListView listView;
	Button backButton;
	Button moreButton;
	View headerView;
	private ImageView selectLineImage = null;
	TextView titleView = null;
	/**
	 * Set to true in onCreate, so applyTheme writes the title only after onCreate has run.
	 */
	private boolean hasTitle = false;

	/**
	 * Created with the no-argument constructor, so it posts to the looper of the thread that built
	 * the fragment. ContentBrowseCallback and UpdateListRunnable post their UI work here.
	 */
	Handler handler = new Handler();
	/**
	 * Container to browse. Null means browse from the root of the content directory.
	 */
	private BrowseItem containerItem = null;
	private Resources resources = null;
	
	AdapterView.OnItemClickListener itemClickListener = new FolderItemClickListener(this);

	@Override
	public final void initViews()
    {
		resources = WAApplication.instance.getResources();
		rootView.findViewById(R.id.vTabLayout).setVisibility(View.GONE);
		selectLineImage = (ImageView)rootView.findViewById(R.id.tv_select_line);
		listView = (ListView) rootView.findViewById(R.id.vlist);
     	headerView = rootView.findViewById(R.id.vheader);
     	backButton = (Button) rootView.findViewById(R.id.vback);
     	titleView = (TextView) rootView.findViewById(R.id.vtitle);
		ImageView imgEmp = (ImageView)rootView.findViewById(R.id.img_empty);
		if(imgEmp!=null)
			imgEmp.setVisibility(View.GONE);
     	moreButton = (Button) rootView.findViewById(R.id.vmore);
     	// INVISIBLE hides the button but keeps its space in the header layout.
     	moreButton.setVisibility(View.INVISIBLE);
     	style(rootView);
     	selectLineImage.setVisibility(View.VISIBLE);
     	
     	adapter = new DetailListAdapter(getActivity());
     	listView.setAdapter(adapter);
     	BrowseItem containerItem = this.containerItem;
     	View vemp = rootView;
     	if (vemp != null)
     	{
 			// When the layout has the empty text view, it gets the search-empty string before any
 			// browse result arrives.
 			vemp = vemp.findViewById(R.id.emtpy_textview);
 			if (vemp != null)
 			{
 				((TextView)vemp).setText(R.string.xmly_search_empty);
 			}
     	}
     	
     	boolean noDevice = device == null;
     	if (!noDevice)
		{
     		// Looks up the ContentDirectory service by type. It may be null, and that is handled
     		// only on the root path below.
     		Service cds = device.findService(new org.teleal.cling.model.types.ServiceType("ContentDirectory"));
     		AndroidUpnpService upnpService = WAApplication.instance.upnpService;
     		// Without the application's UPnP service nothing is browsed and the empty view is left
     		// as it is.
     		if (upnpService != null)
     		{
     			// A set containerItem is used as it stands. If its getContainer returns null, the
     			// code falls through to the empty-view branch.
     			Container container = containerItem == null ? new Container() : containerItem.getContainer();
				if (containerItem == null)
				{
					// browse from the root of the content directory
					container.setId("0");
					// A root container needs the service and its device. Otherwise container
					// becomes null and the empty view is shown instead of browsing.
					if (cds != null && cds.getDevice() != null)
					{
							// The title becomes "Content Directory on " followed by the device's
							// display string.
							container.setTitle("Content Directory on " + cds.getDevice().getDisplayString());
					}
					else
						container = null;
				}
				// This branch covers both a root with no usable service and a containerItem whose
				// container is null.
				if (container == null)
				{
						showEmptyView(true);
						setEmptyVisible(rootView, true);
				}
				else
				{
						showEmptyView(false);
						// The control point runs the browse. Its items arrive later in
						// ContentBrowseCallback.receivedItems, and an error arrives in failure.
						upnpService.getControlPoint().execute(
							new ContentBrowseCallback(
									this,
									cds,
									container));
     			}
         	}
     	}
    }
    
	@Override
	public final void applyTheme()
    {
		ViewUtils.applyTheme((ViewGroup)rootView);
		// The title is written only after onCreate has set hasTitle. Before that, the layout's own
		// text stays.
		if(hasTitle)
			titleView.setText(detailTitle.toUpperCase());
		View vemp = rootView;
		int color = ThemeColors.textColor;
		if (vemp != null)
		{
			vemp = vemp.findViewById(R.id.emtpy_textview);
			if (vemp != null)
			{
				((TextView)vemp).setTextColor(color);
			}
		}
    }

	/**
	 * Expands the bottom play panel only when the host is a MusicContentPagersActivity. With any
	 * other host, or none, it does nothing.
	 */
	final void showPlayView()
	{
		FragmentActivity activity = getActivity();
		if (activity != null && activity instanceof MusicContentPagersActivity)
		{
			BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
		}
	}

    /**
     * Takes effect only if called before initViews, which reads the field once.
     */
    public final void setContainerItem(final BrowseItem containerItem)
    {
    	this.containerItem = containerItem;
    }
    

	
	@Override
	public final void bindListeners()
	{
		// Long clicks are turned off. Only the item click listener reacts to rows.
		listView.setLongClickable(false);
     	style(listView);
     	backButton.setOnClickListener(new FolderBackClickListener(this));
		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.frag_music_folder_playing_details;
	}

	@Override
	public final void onCreate(final Bundle aSavedState)
	{
		super.onCreate(aSavedState);
		Log.v("vfrag", getClass().getSimpleName() + ",onCreate ,savedInstanceState=" + aSavedState);
		this.hasTitle = true;
		if (aSavedState != null)
				detailTitle = aSavedState.getString("detailTitle", detailTitle);
	}

    @Override
	public final void onPause()
	{
		super.onPause();
	}

   

	@Override
	public final void update(
	    final Observable o,
	    final Object arg)
	{
		super.update(o, arg);
	}
}
