/*
 * Lists the user's Deezer mixes in a pull-to-refresh list that pages forward from its end. On
 * resume, with a current mix and an empty adapter, it shows a loading message, stores the mix
 * subtitle in mixId and requests it through a MixesLoadCallback. That callback is created once and
 * reused for next-page requests from MixesRefreshListener, and both routes end in showMixes. mixId
 * and currentMix are the shared state: a retry re-requests mixId, and the refresh listener follows
 * the next link of the page held in currentMix.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.SearchTrackAdapter;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;

import java.util.List;
import java.util.Observable;

public final class DeezerMyMixesFragment extends TrackListFragment {
	
	View headerView;
	private TextView titleView;
	Button backButton;
	Button moreButton;
	private View.OnClickListener clickListener;
	
	DeezerItem currentMix;
	String mixId;

	SearchTrackAdapter mixAdapter;
	/**
	 * Created lazily by onResume or by MixesRefreshListener and then kept, so its retry count
	 * carries across requests.
	 */
	MixesLoadCallback loadCallback;
	
	public DeezerMyMixesFragment() {
		super();
		
		currentMix = null;
		mixAdapter = null;
		clickListener = new ButtonClickListener(this);
		mixId = "";
		loadCallback = null;
	}
	
	public void setCurrentMix(DeezerItem currentMix) {
		this.currentMix = currentMix;
	}
	
	@Override
	public void setupViews()
	{
		headerView = rootView.findViewById(R.id.vheader);
		headerView.setVisibility(View.VISIBLE);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		titleView.setText(resources.getString(R.string.my_mixes).toUpperCase());
		backButton = (Button) rootView.findViewById(R.id.vback);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		style(rootView);
		
		listView = (PTRListView) rootView.findViewById(R.id.vlist);
		listView.getRefreshableView().setDivider(null);
		mixAdapter = new SearchTrackAdapter(this);
		listView.setAdapter(mixAdapter);
	}

	@Override
	public void setupListeners()
	{
		listView.setOnRefreshListener(new MixesRefreshListener(this));
		backButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
		mixAdapter.setSelectListener(new MixItemClickListener(this));
		mixAdapter.setMoreListener(new MixItemLongClickListener(this));
	}

	@Override
	public void applyTheme() {
		// do nothing
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// Pulling at the end of the list fires MixesRefreshListener, which requests the next page.
		listView.setMode(p.PULL_FROM_END);
		listView.setJustScrolling(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_rhapsody_listview, null);
			setupViews();
			setupListeners();
		}
		
		return rootView;
    }
	
	/**
	 * isMore marks a following page to append. loading is true only for the value returned
	 * straight from the request in onResume; in that case a null or empty result leaves the list
	 * and the loading message as they are.
	 */
	void showMixes(DeezerItem mix, boolean isMore, boolean loading) {
		if (mix == null) {
			if (!loading) {
				WAApplication.instance.showMessageOnUi(getActivity(), false, null);
			}
			return;
		}
		
		boolean hasItems = mix != null && mix.page != null && mix.page.items != null && mix.page.items.size() > 0;
		// There is nothing to show yet while loading, so the method returns before currentMix is
		// replaced.
		if (!hasItems && loading) {
			return;
		}
		currentMix = mix;
		if (isMore) {
			if (!hasItems) {
				WAApplication.instance.showToast(getActivity(), resources.getString(R.string.msg_ttpod_search_no_more_results));
			} else {
				// The new items are appended to the adapter's own list, which is then handed back;
				// for example, 20 shown mixes plus a 20-item page give 40.
				List<DeezerItem> items = mixAdapter.getTracks();
				if (items != null) {
					items.addAll(mix.page.items);
					mixAdapter.setTracks(items);
				}
			}
		} else {
			if (!hasItems) {
				if (!loading) {
					// A first load with no items clears the list and shows the no_favorite_mixes
					// text in the empty view.
					mixAdapter.setTracks((List<DeezerItem>) null);
					showEmptyView(rootView, true, resources.getString(R.string.no_favorite_mixes));
				}
			} else {
				mixAdapter.setTracks(mix.page.items);
				showEmptyView(rootView, false, null);
			}
		}
		WAApplication.instance.showMessageOnUi(getActivity(), false, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		Log.i("Deezer", "onResume....");
		
		// Loading happens only when a mix was set and the adapter is empty, so returning to a
		// filled list does not fetch again.
		if (currentMix != null && (mixAdapter.getTracks() == null || mixAdapter.getTracks().size() == 0)) {
			if (loadCallback == null) {
				loadCallback = new MixesLoadCallback(this);
			}
			showLoadingDelayed(resources.getString(R.string.loading), 15000);
			// Kept in mixId so that MixesLoadCallback.onError re-requests this same id.
			mixId = currentMix.subtitle;
			DeezerItem mix = DeezerClient.requestItemAsync(mixId, false, loadCallback);
			showMixes(mix, false, true);
		}
	}
	
	@Override
	public void update(Observable observable, Object data)
	{
		super.update(observable, data);
		
		if ((data instanceof MenuEvent) && 
				((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
			// On a fragment-hide event, the adapter refresh is posted to handler9 instead of
			// running inside update.
			handler9.post(new MixesAdapterRefreshRunnable(this));
		}
	}

}
