package com.galsaza.view.pagesmsccontent.globalactivity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.timeronoff.TimerOnOffAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.HttpHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the device's sleep timer as a list of preset choices with a countdown header row and a
 * cancel footer row. onCreateView inflates the layout once, fills six option strings, and builds
 * both rows in code, each hidden until it is needed. onActivityCreated asks the device for its
 * shutdown time over HTTP. ShutdownQueryCallback and ShutdownSetCallback then show the rows and
 * start a CountDownTick stored in countDownTimer. TimerItemClickListener sends new settings, and
 * onDestroy cancels any running countdown.
 */
public final class  SleepTimerFragment extends GlobalFragment {

    private View rootview = null;

    private ListView lv = null;
	private Button btClose = null;
	private TextView vtitle = null;

    /**
     * Labels shown in the list. TimerItemClickListener parses the chosen label with
     * Integer.parseInt as minutes, so each string resource must hold a plain integer.
     */
    List<String> timerOptions = new ArrayList<>();
    TimerOnOffAdapter adapter = null;

    LinearLayout headerLayout = null;
    /**
     * The inner header and footer items are what the callbacks show or hide. Their outer layouts
     * stay attached to the list, so hiding an item collapses the row without removing it.
     */
    LinearLayout headerItem = null;

    LinearLayout footerLayout = null;
    LinearLayout footerItem = null;
    TextView headerText = null;

    /**
     * Seconds from the getShutdown reply; for example, "90" gives 90.
     */
    int remainingTime = 0;
    /**
     * The running countdown, or null. Callbacks cancel it before replacing it, and onDestroy
     * cancels it too.
     */
    CountDownTick countDownTimer = null;

    Handler mHandler = new Handler();
    /**
     * Option index of the last choice, -1 before any choice. Choosing the same option again sends
     * nothing.
     */
    int selected = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = null;

        // The view is inflated once and cached. Later calls reuse it after detaching it from any
        // old parent.
        if(rootview ==null){
            layout = inflater.inflate(R.layout.frag_timer_onoff, null);
            rootview = layout;
        }else{
            if(rootview.getParent()!=null){
                ((ViewGroup)rootview.getParent()).removeView(rootview);
            }
        }
        layout = rootview;

        Resources r = WAApplication.instance.getResources();
        timerOptions.add(r.getString(R.string.audioplay_timer_003));
        timerOptions.add(r.getString(R.string.audioplay_timer_004));
        timerOptions.add(r.getString(R.string.audioplay_timer_005));
        timerOptions.add(r.getString(R.string.audioplay_timer_006));
        timerOptions.add(r.getString(R.string.audioplay_timer_007));
        timerOptions.add(r.getString(R.string.audioplay_timer_008));

        lv = (ListView) layout.findViewById(R.id.vlist);
		btClose = (Button) layout.findViewById(R.id.vback);
		vtitle = (TextView) layout.findViewById(R.id.vtitle);
		vtitle.setText(R.string.audioplay_timer_001);

        headerLayout = new LinearLayout(getActivity());
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setClickable(false);

        headerItem = new LinearLayout(getActivity());
        headerItem.setOrientation(LinearLayout.VERTICAL);
        headerItem.setClickable(false);

        headerText = new TextView(getActivity());
        headerText.setText("");
        headerText.setPadding(15, 15, 15, 15);
        headerText.setGravity(Gravity.CENTER);
        headerText.setTextColor(Color.WHITE);
        headerText.setBackgroundColor(Color.TRANSPARENT);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20));
        headerText.setClickable(false);
        headerItem.addView(headerText);

        headerLayout.addView(headerItem);

        adapter = new TimerOnOffAdapter(getActivity());
        adapter.setItems(timerOptions);

        // Header and footer are added before setAdapter, which older ListView versions require.
        // The header takes list position 0, so every option's position is one higher than its
        // index in timerOptions.
        lv.addHeaderView(headerLayout);
        // Hidden until a countdown is running.
        headerItem.setVisibility(View.GONE);

        footerLayout = new LinearLayout(getActivity());
        footerLayout.setOrientation(LinearLayout.VERTICAL);
        footerLayout.setClickable(false);

        footerItem = new LinearLayout(getActivity());
        footerItem.setOrientation(LinearLayout.VERTICAL);
        footerItem.setClickable(false);

        footerText = new TextView(getActivity());
        footerText.setText(r.getString(R.string.audioplay_timer_012));
        footerText.setPadding(15, 15, 15, 15);
        footerText.setGravity(Gravity.CENTER);
        footerText.setTextColor(Color.WHITE);
        footerText.setBackgroundColor(Color.TRANSPARENT);
        int dp = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px20);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp);
        footerText.setClickable(false);
        footerItem.addView(footerText);

        footerLayout.addView(footerItem);

        // The footer is the cancel row. Tapping it sends a shutdown of -1 minutes.
        lv.addFooterView(footerLayout);
        footerItem.setVisibility(View.GONE);

        lv.setAdapter(adapter);

		lv.setOnItemClickListener(new TimerItemClickListener(this));

		btClose.setOnClickListener(new CloseClickListener(this));

        return layout;
	}

    private TextView footerText;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ShutdownQueryCallback hides this wait message on both a reply and an error.
        WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));

        // Needs an active device, since its ip goes into the request URL.
        String shutdownQuery = String.format(
                "http://%s/httpapi.asp?command=getShutdown", WAApplication.instance.activeDevice.ip);

        HttpHelper.get(shutdownQuery, new ShutdownQueryCallback(this));
    }

    // Форматирует оставшиеся секунды как [HH:]MM:SS и выводит их в заголовке списка
    void showRemainingTime(int totalSeconds) {
        if (mHandler != null) {
            // Worked example: 3725 seconds gives 1 hour, a rest of 125, then 2 minutes and 5
            // seconds, so "01:02:05". 125 seconds gives "00:02:05". Hours of 100 or more print all
            // their digits.
            long seconds = totalSeconds;
            long hours = seconds / 3600L;
            long rest = seconds % 3600L;
            long minutes = rest / 60L;
            long secs = rest % 60L;
            String text = hours <= 0L
                    ? new StringBuilder("00:").append(minutes < 10L ? "0" : "").append(minutes).append(":")
                    .append(secs < 10L ? "0" : "").append(secs).toString()
                    : new StringBuilder().append(hours < 10L ? "0" : "").append(hours).append(":")
                    .append(minutes < 10L ? "0" : "").append(minutes).append(":")
                    .append(secs < 10L ? "0" : "").append(secs).toString();
            // The text is posted rather than set directly, so the header is only changed on the
            // handler's thread.
            mHandler.post(new CountdownTextUpdater(this, text));
        }
    }

	@Override
	public void onDestroy() {
		super.onDestroy();

        // Without this the countdown keeps running after the fragment is destroyed.
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
	}

	

}
