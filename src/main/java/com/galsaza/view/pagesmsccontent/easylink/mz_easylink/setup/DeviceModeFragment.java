/*
 * Shows the device-mode step of the link setup as a list of three selectable modes, and hides the
 * next button so the flow moves on only when a row is chosen. onCreateView builds SortOption rows
 * into modeItems and gives them to a SpeakerModeAdapter whose listener is a ModeItemClickListener.
 * That listener reads modeItems by position and fills the static frameAnimations array. Going back
 * finishes the hosting activity instead of returning to an earlier step.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.skin.ResourceUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.sort.SortOption;
import com.galsaza.speakerselect.SpeakerModeAdapter;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import config.AppConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class DeviceModeFragment extends EasyLinkBaseFragment implements Observer {
	private Resources resources = null;
	private View rootView = null;
	
	private ListView listView = null;
	private SpeakerModeAdapter modeAdapter;
	/**
	 * Package-visible so ModeItemClickListener can index it by the position the adapter reports;
	 * row i holds the option shown at list position i.
	 */
	List<SortOption> modeItems = new ArrayList<SortOption>();
	private String[] imageNames = { "devicemanage_selectspeaker_003",
			"devicemanage_selectspeaker_001",
			"devicemanage_selectspeaker_002", 
			"devicemanage_selectspeaker_003"};
	private String[] deviceNames = { "NAS-5000",
			"NAS-5001",
			"NHS-5002",
			"NAS-5003"
			};
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so the lookups and the list
        // rebuilding below run again on a view that is already filled.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_link_device_mode, null);        
        }
		LinkDeviceAddActivity.hasWifiLink = true;
        resources = WAApplication.instance.getResources();
		listView = (ListView) rootView.findViewById(R.id.vlist);
		if (modeItems == null) {
			modeItems = new ArrayList<SortOption>();
		}
		// Cleared before refilling because the list field outlives the view; without this, each
		// recreation would append three more rows.
		modeItems.clear();
        SortOption data1 = new SortOption();
        // getIdentifier returns 0 when no drawable of that name exists, and in that case the row
        // falls back to R.drawable.global_images.
        int fieldName1 = ResourceUtils.getIdentifier("global_into","drawable");
        int ff1 = fieldName1 == 0 ? R.drawable.global_images
                : fieldName1;
        data1.order = ff1;
        data1.field = this.getString(R.string.creative_device_3);
        data1.limit = resources.getColor(R.color.black);
        // offset 1 to 3 is the mode number that ModeItemClickListener switches on; label
        // creative_device_3 gets offset 1, so labels and offsets run in opposite orders.
        data1.offset = 1;    
        modeItems.add(data1);
        
        SortOption data2 = new SortOption();
        int fieldName2 = ResourceUtils.getIdentifier("global_into","drawable");
        int ff2 = fieldName2 == 0 ? R.drawable.global_images
                : fieldName2;
        data2.order = ff2;
        data2.field = this.getString(R.string.creative_device_2);
        data2.limit = resources.getColor(R.color.black);
        data2.offset = 2;    
        modeItems.add(data2);
        
        SortOption data3 = new SortOption();
        int fieldName3 = ResourceUtils.getIdentifier("global_into","drawable");
        int ff3 = fieldName3 == 0 ? R.drawable.global_images
                : fieldName3;
        data3.order = ff3;
        data3.field = this.getString(R.string.creative_device_1);
        data3.limit = resources.getColor(R.color.black);
        data3.offset = 3;    
        modeItems.add(data3);
        
        modeAdapter = new SpeakerModeAdapter(getActivity());
		modeAdapter.setItems(modeItems);
		listView.setAdapter(modeAdapter);
        // The listener keeps a reference to this fragment so it can read modeItems and the hosting
        // activity when a row is chosen.
        modeAdapter.setListener(new ModeItemClickListener(this));
		applyTheme(rootView);
        if(AppConfig.isVoxx){
        	TextView hintText = (TextView)rootView.findViewById(R.id.vtxt1);
        	hintText.setTextColor(ThemeColors.textColor);
        }
        
        this.bindNavigationButtons(this.rootView);
		
		View nextBtn = rootView.findViewById(R.id.veasy_link_next);
		if (null != nextBtn) {
			nextBtn.setVisibility(View.INVISIBLE);
		}
		
		TextView titleText = (TextView)rootView.findViewById(R.id.vtxt_title);
		titleText.setVisibility(View.VISIBLE);
		
		
		return rootView;
	}


    @Override
    public void onStepBack() {
        super.onStepBack();
        // Guarded because the fragment may already be detached, in which case getActivity()
        // returns null.
        if (this.getActivity() != null) {
            getActivity().finish();
        }
    }

	@Override
	public void onStepNext() {
		super.onStepNext();
	}

	@Override
	public void update(Observable observable, Object data) {
		
	}
	
	/**
	 * One slot per mode, indexed by offset minus one; ModeItemClickListener creates and fills the
	 * entries, and because the array is static they outlive any single fragment instance.
	 */
	public static AnimationDrawable[] frameAnimations = new AnimationDrawable[4];
}
