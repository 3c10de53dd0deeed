/*
 * Help page fragment that shows a list with one entry, built from a format string and a string
 * resource. onCreateView inflates the layout only while contentView is null. setupViews then finds
 * the views, builds the entry and binds a new HelpListAdapter. Only after that are the back and
 * row listeners attached, because both targets are assigned inside setupViews. Later calls return
 * the same view.
 */
package com.galsaza.view.pagesmsccontent.help;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.util.ArrayList;
import java.util.List;

public final class HelpFragment extends MusicSelectFragment{

	TextView titleView;
	Button backButton;
	Button moreButton;
	ListView listView;
	    
	/**
	 * Resources come from the application object, so they can be read during field initialisation,
	 * before the fragment is attached.
	 */
	Resources resources = WAApplication.instance.getResources();
    List<HelpItem> items = new ArrayList<HelpItem>();
    
    HelpListAdapter adapter;
    
    @Override
   	public View onCreateView(LayoutInflater inflater, ViewGroup container,
   			Bundle savedInstanceState) {
   		
   		// Guarding on contentView makes inflation, item building and theming happen once per
   		// fragment instance.
   		if (contentView == null) {
			contentView = inflater.inflate(R.layout.frag_help_main, null);
   			setupViews();
   			backButton.setOnClickListener(new HelpBackClickListener(this));
    		adapter.itemListener = new HelpItemActionListener(this);
    		
   			super.applyTheme();
   		}
    	
		return contentView;
	}

    @Override
    public void setupViews(){
    	titleView = (TextView) contentView.findViewById(R.id.vtitle);
    	backButton = (Button)contentView.findViewById(R.id.vback);
    	moreButton = (Button)contentView.findViewById(R.id.vmore);
    	listView = (ListView)contentView.findViewById(R.id.vlist);
    	
    	titleView.setText(resources.getString(R.string.Help));
    	moreButton.setVisibility(View.GONE);
    	
    	// items is not cleared here, so each call of setupViews appends one more entry to the
    	// list.
    	if (items == null) {
    		items = new ArrayList <HelpItem> ();
    	}
		HelpItem item1 = new HelpItem();
        // A configured "Fabriq_Website" value is used when present; otherwise the formatted
        // title_dev_add text is shown alone.
        String website = DrawableLoader.getConfigValue("Fabriq_Website");
        if (website == null) {
			website = "%s";
		}
        // String.format ignores surplus arguments, so a configured value with no %s is shown
        // without the text.
        item1.text = String.format(website, DrawableUtils.formatDisplayText(resources.getString(R.string.title_dev_add)));
		items.add(item1);
		// A new adapter replaces any earlier one, so itemListener must be set again after this.
		adapter = new HelpListAdapter(this.getActivity());
    	adapter.items = items;
    	listView.setAdapter(adapter);
    	
    }
    
    @Override
    public void setupListeners(){
    	backButton.setOnClickListener(new HelpBackClickListener(this));
    	adapter.itemListener = new HelpItemActionListener(this);
    }
    
    @Override
    public void applyTheme(){
        super.applyTheme();
    }
      
    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
    
    @Override
    public void onDestroy(){
        super.onDestroy();
    }
    
}
