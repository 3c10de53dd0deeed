/*
 * Shows the USB disk queue as a track list. On first display it asks the PlayQueueController for
 * the queue; TracksLoadCallback then fills the adapter and posts NotifyDataRunnable to redraw the
 * list and dismiss the loading message. Tapping a row plays that queue position, and the "more"
 * action opens track options through OnTrackSelectedListener. The root view is inflated once and
 * reused across onCreateView calls. Hide events post a RefreshRunnable on the handler.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.DisplayMode;
import com.galsaza.adapter.SongSearchAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.service.PlayQueueController;
import com.skin.ViewUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Observable;

/**
* Fragment that lists and plays the tracks of the USB disk queue.
*/
public final class UsbDiskFragment extends BaseMusicFragment
{
	ListView listView;
	
	/**
	 *  Store the tracklist we had.
	 */
	List<AlbumInfo> tracks = null;
	
	SongSearchAdapter adapter;
	
	/**
	 * Bound to the looper of the thread that creates the fragment. Callbacks post here so their
	 * view updates run on that thread.
	 */
	Handler handler = new Handler();
	
	private Button backButton;
	private Button moreButton;
	TextView titleView = null;
	View headerView;
	View rootView;
	
	/**
	 * For retrieve resources string.
	 */
	private Resources resources = null;
	
	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		// The root view is inflated only once. A reused root is first detached from its old
		// parent, because a view can belong to only one parent and adding it again would throw.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_music_folder_playing_details, null);
		} else {
			if (rootView.getParent() != null) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
		}

		// Runs on every onCreateView, so views are looked up again and a new adapter is created
		// each time.
		initViews();
		bindListeners();

		
		/**
		 * Adjust views' position and size.
		 */
		ViewUtils.relayout((ViewGroup)rootView);
		return rootView;
	}

	@Override
	public final void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Restored tracks are shown directly. Otherwise the queue is fetched asynchronously, and
		// with no controller the list simply stays empty.
		if(tracks != null){
			adapter.setItems(tracks);
			adapter.notifyDataSetChanged();
		}else{
			final PlayQueueController plController = WAApplication.instance
					.getDeviceListener();
			if (plController != null) {
				WAApplication.instance.showMessageOnUi(this.getActivity(),
						true, resources.getString(R.string.loading));
				plController.browseQueueUsbDisk(new TracksLoadCallback(this));
			}
		}
	}

	/**
	 * Expands the bottom play panel of the hosting activity.
	 */
	static void expandPlayPanel(UsbDiskFragment fragment)
	{
		FragmentActivity fragmentactivity = fragment.getActivity();
		// Panel expansion happens only inside MusicContentPagersActivity; in any other host the
		// call does nothing.
		if(fragmentactivity != null && (fragmentactivity instanceof MusicContentPagersActivity))
		{
			BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)fragmentactivity, true);
		}
	}

	/**
	 * Initialize views.
	 */
	@Override
	public final void initViews()
	{
		// Resources
		resources = WAApplication.instance.getResources();
		
		//Header view
		headerView = rootView.findViewById(R.id.vheader);
		
		//List View
		listView = (ListView)rootView.findViewById(R.id.vlist);
		
		//Back Button
		backButton = (Button)rootView.findViewById(R.id.vback);
		//More Button
		moreButton = (Button)rootView.findViewById(R.id.vmore);
		
		//Hide the more button
		moreButton.setVisibility(View.INVISIBLE);
		
		// Styling runs before the adapter is set and before the title text is assigned.
		style(rootView);
		
		//Track list adapter
		adapter = new SongSearchAdapter(getActivity());
		adapter.setMoreVisibility(DisplayMode.STYLE_DOUBLE);
		listView.setAdapter(adapter);
		
		//Title TextView
		titleView=(TextView)rootView.findViewById(R.id.vtitle);
		titleView.setText(getString(R.string.my_music_udisk).toUpperCase());

	}

	/**
	 * Bind event listeners.
	 */
	@Override
	public final void bindListeners()
	{
		backButton.setOnClickListener(new FolderBackClickListener(this));
		adapter.setMoreListener(new OnTrackSelectedListener(this));
		adapter.setItemClickListener(new OnTrackPlayListener(this));
	}

	@Override
	public final void applyTheme()
	{
		//adjust views' position again.
		ViewUtils.relayout((ViewGroup)rootView);
	}

	/**
	 * Initialize
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Reads back the list that onSaveInstanceState stored under "trackList".
		if(savedInstanceState!=null){
			tracks = (List<AlbumInfo>)savedInstanceState.getSerializable("trackList");
		}
	}
	
	@Override
	public final void onPause() {
		super.onPause();
	}
	
	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putSerializable("trackList", (Serializable) tracks);
	}

	/**
	 * Refreshes the list when the fragment gets hidden.
	 */
	@Override
	public final void update(Observable observable, Object data)
	{
		super.update(observable, data);
		
		// Only a MenuEvent of type TYPE_FRAGMENT_HIDE triggers a refresh; the refresh is posted,
		// not run inline.
		if(data != null){
			if(data instanceof MenuEvent){
				MenuEvent event = (MenuEvent)data;
				if (event.getType().equals(EventType.TYPE_FRAGMENT_HIDE)) {
					if(handler != null){
						handler.post(new RefreshRunnable(this));
					}
				}
			}
		}
		
	}

	@Override
	public final void onDataChanged()
	{
		// After the base handling, this removes the track the options dialog was opened for
		// (chosen by its selectedIndex) from the adapter's list, then redraws the list.
		super.onDataChanged();
		//Remove the deleted track from our local copy.
		adapter.getItems().remove(optionsDialog.items.get(optionsDialog.selectedIndex));
		adapter.notifyDataSetChanged();
	}
}
