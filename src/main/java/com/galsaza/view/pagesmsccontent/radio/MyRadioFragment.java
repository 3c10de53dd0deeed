/*
 * Account page of the radio section, showing an account name, a control that switches between
 * login and logout, and three rows that open further radio lists. onCreateView inflates the layout
 * once, then runs setupViews and then setupListeners, because the listeners need the views,
 * resources and activity those steps fill. The fragment observes the shared MessageNotifier and
 * updates its controls from the Message objects delivered there. The click listeners and
 * LogoutDialogListener keep a reference to this fragment and read its package-visible fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TrackListAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radio.adapter.MessageNotifier;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioNetAccount;
import com.galsaza.view.pagesmsccontent.radio.model.SessionActions;
import com.galsaza.view.pagesmsccontent.radiotype.RadioLoginFragment;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * Registered as an Observer on the shared MessageNotifier from setupListeners until onDestroy
 * removes it.
 */
public final class MyRadioFragment extends BaseContentFragment implements Observer {

    Button backButton = null;
    Button moreButton = null;

    /**
     * The no-argument constructor binds this handler to the looper of the thread that creates the
     * fragment, and update posts MyRadioRefresher through it.
     */
    private Handler uiHandler = new Handler();

    /**
     * Captured in onCreateView before setupViews and setupListeners, which pass it to
     * RadioNetAccount; showLogoutDialog and LogoutDialogListener use it as well.
     */
    FragmentActivity activity;

    Resources resources = null;

    private TextView titleView = null;
    private TextView summaryView = null;
    private TextView hintView = null;
    private TextView valueView = null;
    private TextView labelView = null;
    private TextView detailView = null;


    private ExpendListView expandableList = null;
    TrackListAdapter listAdapter = null;
    
    /**
     * Found in onCreateView rather than setupViews; its text and its click listener are always
     * changed together, so the label and the action stay matched to the account state.
     */
    private TextView loginButton;
    private TextView accountNameView;
    RelativeLayout line1Layout;
    RelativeLayout line2Layout;
    RelativeLayout line3Layout;

    /**
     * Built once with the fragment and swapped onto loginButton as the account state changes.
     */
    View.OnClickListener openListener = new MyRadioOpenListener(this);
    View.OnClickListener logoutListener = new MyRadioLogoutListener(this);
    View.OnClickListener clickListener = new MyRadioClickListener(this);
    
    @Override
    public void setupViews() {

    	resources = WAApplication.instance.getResources();
    	accountNameView = (TextView)contentView.findViewById(R.id.vName4);
    	line1Layout = (RelativeLayout)contentView.findViewById(R.id.line1);
    	line2Layout = (RelativeLayout)contentView.findViewById(R.id.line2);
    	line3Layout = (RelativeLayout)contentView.findViewById(R.id.line3);
    	
    	style(contentView);
    	
    }

	
    @Override
    protected final void goBack() {
    	if( getActivity() instanceof MusicContentPagersActivity ) {
        	((MusicContentPagersActivity)getActivity()).selectTab(0);	
        } else {
        	getActivity().finish();
        }
	}
    
    /**
     * Attaches the default listeners and subscribes to MessageNotifier; the state check below may
     * then replace loginButton's listener with logoutListener.
     */
    @Override
    public void setupListeners() {
    	
    	loginButton.setOnClickListener(openListener);
    	line1Layout.setOnClickListener(clickListener);
    	line2Layout.setOnClickListener(clickListener);
    	line3Layout.setOnClickListener(clickListener);

    	MessageNotifier.getInstance().addObserver(this);
    	
    	/*
    	 * 已经登陆的话显示登陆的名字和logout按钮
    	 */
    	String confirmState = RadioNetAccount.getState(activity);
        // equals is called on the returned state, so getState must not return null here.
        if(confirmState.equals(SessionActions.LOGINED)){
        	HashMap<String, String> savedLogin =  RadioNetAccount.getSavedCredentials(activity);
			String login = savedLogin.get("username");
	        String password = savedLogin.get("password");
	        
	        accountNameView.setText(login);
	        loginButton.setText(resources.getString(R.string.sourcemanage_radiode_028_logout));
	        loginButton.setOnClickListener(logoutListener);
        }
    }

    @Override
    public void applyTheme() {
		super.applyTheme();
	}

	/**
	 * Shows a confirm dialog with cancel and logout buttons; LogoutDialogListener dismisses it
	 * and, on confirm, logs out with this fragment's activity.
	 */
	public void showLogoutDialog(){

		 OkDialog okDialog = new OkDialog(activity);
		 okDialog.setTitleText(resources.getString(R.string.radionet_logout_title));
         okDialog.setAlias(resources.getString(R.string.radionet_logout));
		 okDialog.setButtonTexts(resources.getString(R.string.cancel),resources.getString(R.string.Log_Out));
		
		 okDialog.setCancelVisible(true);
		 okDialog.showConfirmButton();
		 
		 okDialog.listener  = new LogoutDialogListener(this);
	
		 okDialog.show();
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept between calls, so inflation, view lookup and observer registration
        // happen only on the first call.
        if (contentView == null) {
        	contentView = inflater.inflate(R.layout.frag_my_radio, null);
        	
        	activity = getActivity();
        	loginButton = (TextView)contentView.findViewById(R.id.login);
        	setupViews();
        	setupListeners();
        }
        return contentView;
    }
	
    @Override
    public void onResume() {
    	super.onResume(); 
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            EventType etype = ((MenuEvent) data).getType();
            if (etype == EventType.TYPE_FRAGMENT_HIDE) {
                if (uiHandler == null) {
                    return;
                }
                // Posting moves the adapter refresh onto the handler's thread instead of running
                // it on the notifier's calling thread.
                uiHandler.post(new MyRadioRefresher(this));
            }
        }
        
        if(data instanceof Message){
			Message msg = (Message) data;
			// A Message with what 1 carries a map whose "login" entry becomes the shown name, and
			// the control then switches to logout.
			if (msg.what == 1) {
				@SuppressWarnings("unchecked")
				HashMap<String,String> loginInfo = (HashMap<String,String>)msg.obj;
				String login = loginInfo.get("login");
				accountNameView.setText(login);
		        loginButton.setText(resources.getString(R.string.sourcemanage_radiode_028_logout));
		        loginButton.setOnClickListener(logoutListener);
			} else if (msg.what == 2) {
				accountNameView.setText(resources.getString(R.string.sourcemanage_radiode_024));
		        loginButton.setText(resources.getString(R.string.sourcemanage_radiode_028));
		        loginButton.setOnClickListener(openListener);
		        
		        RadioLoginFragment loginFragment = new RadioLoginFragment();
		        FragmentNavigator.addFragment(getActivity(), R.id.vfrag, loginFragment, true);

			}
        }
    }
}
