/*
 * Shows one level of the vTuner directory tree in a pull-to-refresh list. A caller sets the item
 * to show with setCurrentItem and the genre flags with setGenreState before the fragment is
 * attached. setupViews builds the title and the adapter, and setupListeners wires the listener
 * classes. onActivityCreated either requests the item's list through VtunerResultCallback or posts
 * a genre category's preloaded items. Results reach the adapter only through postItems, which
 * queues them on the handler.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.action.vtuner.VtunerListCallback;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.vtuner.VtunerAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.vtuner.VTunerCategory;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VTunerToken;
import com.galsaza.model.vtuner.VtunerDir;
import com.galsaza.model.vtuner.VtunerStation;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class VtunerFragment extends MusicSelectFragment
{
	PullToRefreshLayout refreshLayout;
	PullableListView listView;

	/** binds the pull-to-refresh layout (refresh_view) and its list (content_view) */
	private void setupContentView(View view) {
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		listView = (PullableListView) view.findViewById(R.id.content_view);
	}

	private TextView titleView = null;
	TextView emptyLabel = null;
	private Button backButton = null;
	private Button moreButton = null;
	private Resources resources = null;
	VtunerAdapter adapter = null;
	Handler handler = new Handler();
	/**
	 * VtunerResultCallback posts this list again, unchanged, when a request fails.
	 */
	List<VTunerItem> items = new ArrayList<VTunerItem>();
	/**
	 * Replaced by setGenreState, which may set it to null; it is read only when genreMode is true
	 * and stationsOnly is false.
	 */
	private VTunerCategory genreItem = new VTunerCategory();
	VTunerItem currentItem = null;
	/**
	 * genreMode switches on grouping of results in VtunerResultCallback; stationsOnly forces a
	 * network load even in genre mode.
	 */
	boolean genreMode = false;
	boolean stationsOnly = false;
	/**
	 * VtunerResultCallback compares this with Genre to decide whether directories are grouped into
	 * Music and Talk.
	 */
	String genreName = "";
	VtunerListCallback loadCallback = new VtunerResultCallback(this);

	/**
	 * Must run after setupViews, since it assigns listeners to the adapter, refresh layout and
	 * buttons that setupViews creates or looks up.
	 */
	@Override
	public final void setupListeners()
	{   backButton.setOnClickListener(new BackClickListener(this));
	    refreshLayout.setOnRefreshListener(new RefreshListener(this));
		adapter.moreListener = new StationSelectListener(this);
		adapter.rowListener = new ItemClickListener(this);
		moreButton.setOnClickListener(new MoreClickListener(this));
	}

	@Override
	public final void setupViews()
	{   resources = WAApplication.instance.getResources();
        emptyLabel = (TextView) contentView.findViewById(R.id.id_emptylabel);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        backButton = (Button) contentView.findViewById(R.id.vback);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        
        moreButton.setVisibility(View.GONE);
        
        style(contentView);
        
        // Title source: a directory item shows its category link or directory name in upper case;
        // any other item is cast to VtunerStation and shows its name. currentItem must already be
        // set when this runs.
        if(currentItem.title.equals("Dir"))
        {
            if((currentItem instanceof VTunerCategory))
                titleView.setText(((VTunerCategory)currentItem).link.toUpperCase());
            else
            if((currentItem instanceof VtunerDir))
                titleView.setText(((VtunerDir)currentItem).name.toUpperCase());
        } else
        {
            titleView.setText(((VtunerStation)currentItem).name.toUpperCase());
        }
        
        emptyLabel.setVisibility(View.GONE);
        setupContentView(contentView);
        adapter = new VtunerAdapter(getActivity());
        listView.setAdapter(adapter);
	}

    public final void setCurrentItem(VTunerItem item)
    {   currentItem = item;
    }

	public final void setGenreState(boolean genre, boolean stationsOnly, String s, VTunerCategory item)
	{   this.genreMode = genre;
		this.stationsOnly = stationsOnly;
		genreName = s;
		genreItem = item;
	}

	/**
	 * Results are dropped while the handler or adapter is missing, which is the case before
	 * setupViews has created the adapter; otherwise a ResultsUpdater carrying the list is queued
	 * on the handler.
	 */
	void postItems(List<VTunerItem> items)
	{
		if(handler != null && adapter != null)
			handler.post(new ResultsUpdater(this, items));
	}

	final void loadItems()
	{
		WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
		// Only items titled Dir send a request, and the item is then cast to VtunerDir for its
		// URL.
		if(currentItem.title.equals("Dir"))
		{
		    // Recent and favourite lists are requested with the device token appended
		    if(((VtunerDir)currentItem).url.equals("http://iriver.vtuner.com/setupapp/iriver/asp/browsexml/RecentXML.asp?empty="))
		    {
		        String url = ((VtunerDir)currentItem).url+"&mac="+VTunerToken.getInstance().generateToken();
		        VtunerRequests.loadList(url, loadCallback);
		    } else
		    if(((VtunerDir)currentItem).url.equals("http://iriver.vtuner.com/setupapp/iriver/asp/browsexml/FavXML.asp?empty="))
		    {
		        String favoritesUrl = ((VtunerDir)currentItem).url+"&mac="+VTunerToken.getInstance().generateToken();
		        VtunerRequests.loadList(favoritesUrl, loadCallback);
		    } else
		    {
		        VtunerRequests.loadList(((VtunerDir)currentItem).url, loadCallback);
		    }
		}
	}

	@Override
	public final void applyTheme()
	{
		setContentVisible(true);
	}

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.frag_tab_vtuner_main;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{   super.onActivityCreated(savedInstanceState);
		// A network load runs unless the fragment is in genre mode without stationsOnly. For
		// example, genre true with stationsOnly false posts genreItem.items directly, while genre
		// false with stationsOnly true calls loadItems.
		if((!genreMode) || (stationsOnly))
		{
			loadItems();
		} else
		{   WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
			List<VTunerItem> items = genreItem.items;
			postItems(items);
		}
	}

	@Override
	public final void onDestroy()
	{   super.onDestroy();
		com.galsaza.utils.InputMethodUtils.clearInputMethodLeak(getActivity());
	}

	@Override
	public final void onPause()
	{   super.onPause();
	}

	@Override
	public final void update(Observable observable, Object data)
	{   super.update(observable, data);
		// A fragment-hide menu event queues a ReloadRunnable on the handler.
		if((data instanceof MenuEvent) && (((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE) && 
				(handler != null))
			handler.post(new ReloadRunnable(this));
	}
}
