/*
 * Shows Deezer mixes as a drop-down of mix types above a track list. The entry given through
 * setEntry supplies the types: when the view is first built, setupViews turns its page items into
 * titles and selects the first one. selectType requests that type's detail from DeezerClient. It
 * hands both the item returned at once and the callback's later result to onEntryLoaded, which
 * fills the track list only while that index is still selected. The helper listener classes use
 * the package fields typeList, pullDownLayout, animating and titles to slide the drop-down open
 * and closed.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.SearchTrackAdapter;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.view.pagesmsccontent.menu.combobox.ComboBoxAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Deezer Mixes界面
 */
public final class DeezerMixesFragment extends TrackListFragment {
   
    View headerView;
    Button backButton, moreButton;
    RelativeLayout pullDownLayout = null;
    private TextView titleText, typeText = null;
    private ImageView arrowImage = null;
    
    RelativeLayout container = null;
    
    private ComboBoxAdapter typeAdapter = null;
    ListView typeList = null;
    
    LinearLayout layoutPullDown = null;
    
    private DeezerItem entry = null;
    
    SearchTrackAdapter mixesAdapter = null;
    private List<DeezerItem> entries = null;
    List<String> titles = null;
    
    /**
     * Index of the type now selected. onEntryLoaded drops results for any other index, so a slow
     * reply for an earlier type can't replace the current tracks.
     */
    private int selectedIndex;
    /**
     * Subtitle of the mix last requested. Choosing a type with the same subtitle again makes no
     * new request.
     */
    private String currentMixId = "";
    /**
     * True while the drop-down slides. The expand and collapse animation listeners set and clear
     * it, and MixesClickListener ignores pull-down taps while it is set.
     */
    boolean animating = false;
    private View.OnClickListener clickListener = new MixesClickListener(this);
	
	@Override
	public final void setupViews() {
        headerView = rootView.findViewById(R.id.vheader);
    	
    	pullDownLayout = (RelativeLayout) rootView.findViewById(R.id.pull_down);
    	typeText = (TextView) rootView.findViewById(R.id.type);
    	arrowImage = (ImageView) rootView.findViewById(R.id.iv_arrow);
    	
    	container = (RelativeLayout) rootView.findViewById(R.id.container);
    	
    	typeAdapter = new ComboBoxAdapter(getActivity());
    	typeList = (ListView) rootView.findViewById(R.id.type_list);
    	typeList.setAdapter(typeAdapter);
    	
    	layoutPullDown = (LinearLayout) rootView.findViewById(R.id.layou_pull_dowm);
    	
    	titleText = (TextView) rootView.findViewById(R.id.vtitle);
        titleText.setText(resources.getString(R.string.mixes).toUpperCase());
        backButton = (Button)rootView.findViewById(R.id.vback);
        
        moreButton = (Button)rootView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        
        style(rootView);
        
    	listView = (PTRListView) rootView.findViewById(R.id.vlist);
    	listView.getRefreshableView().setDivider(null);
    	mixesAdapter = new SearchTrackAdapter(this);
    	listView.setAdapter(mixesAdapter);
    	
    	// Without an entry that has page items, the views stay empty and no type is selected.
    	// onCreateView still calls setupListeners afterwards.
    	if (entry == null || entry.page == null || entry.page.items == null || entry.page.items.size() == 0) {
    		return;
    	}
    	
    	// 将entry转换为本地数据源
    	DeezerItem tmp = entry;
    	if (tmp != null && tmp.page != null && tmp.page.items != null && tmp.page.items.size() != 0) {
        	entries = tmp.page.items;
        	List<String> titleList = null;
    		if (entries != null && entries.size() != 0) {
    			titleList = new ArrayList<String>();
    			for (int i=0; i<entries.size(); i++) {
    				DeezerItem item = entries.get(i);
    				if (item != null) {
    					titleList.add(item.title);
    				}
    			}
    		}
    		titles = titleList;
    	}
    	
    	// The drop-down lists the titles in entry order, and the header text starts at the first
    	// title.
    	typeAdapter.setItems(titles);
    	if (titles.get(0) != null) {
    		typeText.setText(titles.get(0));
    	}
    	// Selecting index 0 starts loading the first mix's tracks as soon as the views exist.
    	selectType(0);
    }
    
    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        pullDownLayout.setOnClickListener(clickListener);
        // Tapping a row plays it, and the row's more control opens the options menu.
        mixesAdapter.setSelectListener(new DeezerMixPlayListener(this)); 
        mixesAdapter.setMoreListener(new DeezerMixSelectListener(this));
        
        // Resizes the drop-down list on layout passes, relative to the container height.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new MixesLayoutListener(this));
		
		// Tapping a type picks it and closes the drop-down, and tapping the overlay layout closes
		// it without picking.
		typeList.setOnItemClickListener(new MixesItemClickListener(this));
		layoutPullDown.setOnClickListener(new PullDownClickListener(this));
    }
    
    /**
     * Receives a mix detail either at once from selectType (isLocal true) or later from
     * MixEntryCallback (isLocal false). An item with page items replaces the tracks only if idx
     * still equals selectedIndex. For example, with types 0 and 1, picking 1 before type 0's reply
     * arrives means that reply is dropped. A null or empty item calls showMessageOnUi only for a
     * remote reply, so an empty local result leaves the loading state untouched while the request
     * runs.
     */
    void onEntryLoaded(DeezerItem item, boolean isLocal, int idx) {    	
    	boolean result = item != null && item.page != null && item.page.items != null && item.page.items.size() > 0;
    	if (!result) {
			if (!isLocal) {
				WAApplication.instance.showMessageOnUi(getActivity(),false, null);	
	    	}    		    		
    	}
    	else {
    		if (selectedIndex == idx) {
    			mixesAdapter.setTracks(item.page.items);
    			WAApplication.instance.showMessageOnUi(getActivity(),false, null);
    		}
    	}
    }
    
    /**
     * Marks index as selected in the adapter and the header text, then requests that type only
     * when its subtitle differs from currentMixId. index must be valid for both titles and
     * entries. The loading indicator starts with a 15000 ms argument before the request is sent.
     */
    void selectType(int index) {
    	typeAdapter.setSelectedPosition(index);
        selectedIndex = index;
        typeText.setText(titles.get(index));
        
        DeezerItem mixEntry = entries.get(index);
    	if (currentMixId == null || currentMixId.equals(mixEntry.subtitle) == false) {
    		currentMixId = mixEntry.subtitle;    		
            
    		showLoadingDelayed(resources.getString(R.string.loading), 15000L);
    		
    		// 获取Mix详情
    		DeezerItem item = DeezerClient.requestItem(mixEntry.subtitle, new MixEntryCallback(this, index, mixEntry.subtitle));
        	onEntryLoaded(item, true, index); 
    	}
    }
    
    /**
     * Turns the arrow half a turn around its center in 300 ms. true rotates it from 0 to 180
     * degrees (used when opening), and false rotates it from 180 to 360 (used when closing), which
     * brings it back to its starting orientation. setFillAfter keeps the final angle after the
     * animation ends.
     */
    final void animateArrow(boolean direction) {    	
        RotateAnimation animation;
        if (direction) {
        	animation = new RotateAnimation(0, +180, 
            		Animation.RELATIVE_TO_SELF, 0.5f, 
            		Animation.RELATIVE_TO_SELF, 0.5f);
        } 
        else {
        	animation = new RotateAnimation(180, 360, 
            		Animation.RELATIVE_TO_SELF, 0.5f, 
            		Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(300);
        animation.setFillAfter(true);
        arrowImage.startAnimation(animation);
    }

    /**
     * Must be set before the view is first created, because setupViews reads it only while
     * building rootView.
     */
    public final void setEntry(DeezerItem item) {
		entry = item;		
	}
    
	@Override
	public final void applyTheme() {
		
	}
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// The view and its listeners are built once and reused when the view is requested again,
    	// so setupViews and setupListeners each run once per fragment.
    	if (rootView == null) {
	    	rootView = inflater.inflate(R.layout.frag_deezer_mixes, null);
	    	setupViews();
	    	setupListeners();
    	}
    	
    	return rootView;
    }
    
	@Override
    public final void update(Observable observable, Object data) {
		super.update(observable, data);
		if (data instanceof MenuEvent) {
			MenuEvent event = (MenuEvent)data;
			// On a fragment-hide menu event, the adapter refresh is posted to the handler through
			// MixesRefreshRunnable.
			if (event.getType() == EventType.TYPE_FRAGMENT_HIDE) {
				handler.post(new MixesRefreshRunnable(this));
			}
		}
    }
}
