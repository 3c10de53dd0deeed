/*
 * Top radio page with two tabs, each swapping a child fragment into the R.id.content container: a
 * RadioNetFragment and a MyRadioFragment. onCreateView inflates the layout once; setupViews then
 * finds the header and tab views. setupListeners wires those views, sets ContentLoader's static
 * host and language URL, and starts a load whose RadioLoginCallback may log in again with saved
 * credentials. It finishes by showing the first tab. Like MyRadioFragment, it observes
 * MessageNotifier until onDestroy and returns to the first tab on certain Message codes.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TrackListAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.utils.AppLog;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radio.adapter.MessageNotifier;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioNetAccount;
import com.galsaza.view.pagesmsccontent.radio.model.SessionActions;

import java.util.Observable;
import java.util.Observer;

/**
 * 
 * RadioFrag radio上层页面
 * 
 *
 */
public final class RadioFragment extends BaseContentFragment implements Observer {

    /**
     * Its listener, RadioTabListener, performs the child swap, so checking a button in this group
     * also changes the content.
     */
    private RadioGroup tabGroup = null;
    RadioButton radioOneButton = null;
    RadioButton radioTwoButton = null;
    Button backButton = null;
    Button moreButton = null;

    FragmentActivity activity;

    /**
     * Created lazily in setupListeners and kept for reuse; RadioTabListener creates either one
     * again if it is null.
     */
    RadioNetFragment radioListFragment;
    MyRadioFragment myRadioFragment;

    private TextView titleView = null;
    private Handler uiHandler = new Handler();

    private Resources resources = null;

    private TextView hintView = null;
    private TextView headerView = null;
    private TextView footerView = null;
    private TextView infoView1 = null;
    private TextView infoView2 = null;
    private TextView infoView3 = null;

    private ExpendListView listView = null;
    TrackListAdapter listAdapter = null;
    View.OnClickListener clickListener = new RadioClickListener(this);

    /**
     * Needs contentView already inflated; it also makes the more button visible and sets the title
     * text.
     */
    @Override
    public void setupViews() {
    
    	resources = WAApplication.instance.getResources();
    	backButton =  (Button)contentView.findViewById(R.id.vback);
    	titleView = (TextView)contentView.findViewById(R.id.vtitle);
    	moreButton = (Button)contentView.findViewById(R.id.vmore);
    	moreButton.setVisibility(View.VISIBLE);
    	style(contentView);
    	titleView.setText(resources.getString(R.string.sourcemanage_radionet_001));
        tabGroup = (RadioGroup)contentView.findViewById(R.id.rg_tab);
    	radioOneButton = (RadioButton)contentView.findViewById(R.id.radio_one);
    	radioTwoButton = (RadioButton)contentView.findViewById(R.id.radio_two);
    }

    @Override
    public void setupListeners() {

    	MessageNotifier.getInstance().addObserver(this);
    	
    	backButton.setOnClickListener(clickListener);
    	moreButton.setOnClickListener(clickListener);
        // Installed before the tabGroup.check call below, so that call reaches RadioTabListener
        // whenever it changes the selection.
        tabGroup.setOnCheckedChangeListener(new RadioTabListener(this));
    	
    	// host and languageUrl are static fields on ContentLoader and must be set before load;
    	// languageUrl is urlFormat with the language string substituted.
    	ContentLoader.host = resources.getString(R.string.radio_host);
		String language = resources.getString(R.string.radio_language);
		ContentLoader.languageUrl = String.format( ContentLoader.urlFormat, language );
		// RadioLoginCallback reads this fragment's activity field, which onCreateView set before
		// calling here.
		ContentLoader.load(activity, new RadioLoginCallback(this));
        
		 if(radioListFragment == null){
			 radioListFragment = new RadioNetFragment();   
	         // Gives the new RadioNetFragment a reference back to this page.
	         radioListFragment.radioFragment = this;
		 }
		
		if( myRadioFragment == null ) {
			 myRadioFragment = new MyRadioFragment();
		}       
         // check does not fire the listener when the first tab is already selected, so the
         // explicit replace below makes sure the RadioNetFragment child is shown.
         tabGroup.check(radioOneButton.getId());
	     
        FragmentNavigator.replaceFragment(activity, R.id.content, radioListFragment, false);
    }

    @Override
    protected final void goBack() {
    	if( getActivity() instanceof MusicContentPagersActivity ) {
        	((MusicContentPagersActivity)getActivity()).selectTab(0);	
        } else {
        	getActivity().finish();
        }
	}

    @Override
    public void applyTheme() {
		super.applyTheme();
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is cached, so views, listeners, the observer and the load are set up only on
        // the first call.
        if (contentView == null) {
        	contentView = inflater.inflate(R.layout.frag_radiode_main, null);
        	activity = getActivity();
 
        	setupViews();
        	setupListeners();

        	super.applyTheme();
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and hides the shared bottom player footer while this page is
        // visible.
        BottomPlayFragment.setFooterVisible(false);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in setupListeners.
        MessageNotifier.getInstance().deleteObserver(this);
    }

    /**
     * MenuEvent hide events post a RadioRefresher. A Message with what 1 or 3 reselects the first
     * tab, and what 3 also saves SessionActions.CONTINUE as the account state.
     */
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);

        if (data instanceof MenuEvent){
        	EventType etype = ((MenuEvent)data).getType();
        	if( etype== EventType.TYPE_FRAGMENT_HIDE){
        		if(uiHandler == null) {
		            return;
		        }
		        uiHandler.post(new RadioRefresher(this));
        	}
        }
        
        if(data instanceof Message){
			Message msg = (Message) data;
			if ((msg).what == 1) {
				AppLog.log("signup", "登录成功");
				tabGroup.check(radioOneButton.getId());
			} else if (msg.what == 3) {
				tabGroup.check(radioOneButton.getId());
				RadioNetAccount.saveState(activity, SessionActions.CONTINUE);
			}
        }
    }
}
