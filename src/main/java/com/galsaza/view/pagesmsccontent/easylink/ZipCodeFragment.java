/*
 * Screen for entering the device's zip code for weather. On start it asks the selected device for
 * its weather info so WeatherInfoCallback can prefill the box, and ZipCodeTextWatcher keeps the
 * enter button enabled only while the box has text. Entering sends the code through
 * SetZipClickListener and SetZipCallback, while skip goes straight on; both end in
 * applyDeviceAndFinish, which switches the app to the device and shows AlexaReadyInfoFragment. A
 * "zipcode" intent extra puts a previous button in place of skip and turns applyDeviceAndFinish
 * into a no-op.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.HttpHelper;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.amazon.AlexaDeviceState;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZipCodeFragment extends EasyLinkBaseFragment 
{
    private final String zipCodeKey = "zipcode";
    private final String statusKey = "status";
    private final String unknownCommandKey = "unknown command";
	
	/**
	 * Package-private so the listener and callback classes can read and clear it directly.
	 */
	EditText zipEdit;
	Button enterZipButton;
	private Button prevButton;
	private Button skipButton;
	
	/**
	 * Taken from WAApplication.selectedDevice each time the view is created; both HTTP requests
	 * and applyDeviceAndFinish use it.
	 */
	DeviceItem device;
	/**
	 * Updated from the edit box on each text change and each enter tap.
	 */
	String zipCode;
	/**
	 * Holds only the last parsed reply; each getJsonValue call overwrites it.
	 */
	private JSONObject json;
	
	public ZipCodeFragment() {
		super();
	}
	
	private Intent intent;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept in rootView and reused; the lookups below run on every call.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.frag_easy_speaker_enterzip, null);
		}
		// A null device here means no weather request is sent and applyDeviceAndFinish does
		// nothing.
		device = WAApplication.instance.selectedDevice;
	    intent = getActivity().getIntent();
		zipEdit = (EditText)rootView.findViewById(R.id.enterzip_edit);
		enterZipButton = (Button)rootView.findViewById(R.id.enterzip_btn);
		skipButton = (Button)rootView.findViewById(R.id.skip_btn);
		prevButton = (Button)rootView.findViewById(R.id.veasy_link_prev);
		// With the "zipcode" extra the user leaves through the previous button instead of
		// skipping.
		if (intent.hasExtra("zipcode")) {
		    prevButton.setVisibility(View.VISIBLE);
		    skipButton.setVisibility(View.GONE);
		}
		// The enter button starts disabled when the box is empty, matching ZipCodeTextWatcher's
		// rule.
		zipCode = zipEdit.getText().toString();
		if(zipCode.equals("") || zipCode == null){
			enterZipButton.setEnabled(false);
		}
		else{
			enterZipButton.setEnabled(true);
		}
		zipEdit.addTextChangedListener(new ZipCodeTextWatcher(this));
		enterZipButton.setOnClickListener(new SetZipClickListener(this));
		skipButton.setOnClickListener(new SkipClickListener(this));
		prevButton.setOnClickListener(new PrevClickListener(this));
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no selected device, no request is sent and the box keeps its layout text.
		if (device != null) {
			// Prefill the edit box with the zip code the device already knows
			DeviceItem tmpDevice = device;
			StringResponseHandler callback = new WeatherInfoCallback(this);
			String url = "http://" + tmpDevice.ip + "/httpapi.asp?command=getWeatherInfo";
			HttpHelper.get(url, callback);
		}
	}
	
    /**
     * Acts only when the device is non-null, reports an alexaVersion and the intent lacks
     * "zipcode"; in any other case it returns with the screen still open.
     */
    void applyDeviceAndFinish(DeviceItem deviceItem) {
        if (deviceItem != null &&
                !StringUtils.isEmpty(deviceItem.devStatus.alexaVersion) &&
                !intent.hasExtra("zipcode")) {
            // When the music content activity is missing or the device has no PlayQueueController,
            // the switch is skipped but this activity is still finished.
            MusicContentPagersActivity activity = ActivityStack.getInstance().getMusicContentActivity();

            if (activity != null) {
                PlayQueueController p = DlnaServiceManager.getInstance().getProvider(deviceItem.uuid);
                if (p != null) {
                    WAApplication.instance.setDeviceListener(p);
                    WAApplication.instance.activeDevice = deviceItem;
                    WAApplication.instance.appName = deviceItem.uuid;
                    MenuModel.getInstance().setUuid(deviceItem.uuid);
                    // Resets the uuid-changed flag that ZipPlaybackStartTask checks later.
                    MenuModel.getInstance().clearUuidChanged();
                    BottomPlayFragment.setFooterVisible(true);
                    MusicContentPagersActivity mcpa = activity;
                    // Popping first leaves AlexaReadyInfoFragment as the only page in R.id.vfrag.
                    mcpa.popAllBackStack();

                    AlexaReadyInfoFragment aif = new AlexaReadyInfoFragment();
                    AlexaDeviceState state = new AlexaDeviceState();
                    state.device = WAApplication.instance.activeDevice;
                    state.mode = R.id.vfrag;
                    // Unlike the language flow, setSwitchMode is not called here.
                    aif.setDeviceInfo(state);
                    FragmentNavigator.replaceFragment(mcpa, R.id.vfrag, aif, false);
                    mcpa.selectTab(1);
                    BottomPlayFragment.setPanelExpanded(mcpa, false);

                    // ZipPlaybackStartTask posts its refresh work through this fragment's
                    // uiHandler, so uiHandler must be non-null.
                    Thread playbackStartThread = new Thread(new ZipPlaybackStartTask(this, ActivityStack.getInstance().getMusicContentActivity()));
                    playbackStartThread.start();
                }
            }
            getActivity().finish();
        }
    }

	/**
	 * Parses param as a JSON object and returns the string under key, or null when parsing fails
	 * or the key is missing, since both throw JSONException. Example: {"status":"ok"} with key
	 * "status" gives "ok"; "unknown command" gives null.
	 */
	final String getJsonValue(String param,String key)
	{
		String value = null;
		try {
			json = new JSONObject(param);
			value = json.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
}
