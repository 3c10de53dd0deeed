/*
 * Shows the selected device's preset queue as a list. onCreate registers with MenuModel, requests
 * the current queue name through QueueNameCallback, and wires the back button and list clicks.
 * Each onResume calls loadQueue, which shows a progress message, posts a ten-second dismiss task
 * and fetches the presets through QueueBrowseCallback. That callback then posts
 * UpdateQueueListRunnable to fill the list. The shared handler carries all these delayed tasks,
 * and the callbacks clear it on reply.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.QueueAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.QueueUtils;

import java.util.Observable;
import java.util.Observer;

import config.AppConfig;
import config.ThemeColors;

public class DeviceContentActivity extends Activity implements Observer {

    private Button backButton = null;
    private TextView titleView = null;
    ListView queueList = null;

    View headerView;
    RelativeLayout contentLayout;

    QueueAdapter queueAdapter;

    String queueName;
    /**
     * Key passed to fetchQueueItem to ask for the current queue's name, both here and after a
     * fragment is hidden.
     */
    private final String queueKey = "CurrentQueue";

    /**
     * Shared by the callbacks and runnables. QueueBrowseCallback empties it of every pending task
     * when a reply arrives.
     */
    Handler handler = new Handler();
    private Button moreButton;
    private Resources resources = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = WAApplication.instance.getResources();
        setContentView(R.layout.act_dev_content);
        // Registered here and removed in onDestroy, because MenuModel keeps a reference to each
        // observer it holds.
        MenuModel.getInstance().addObserver(this);
        QueueUtils.fetchQueueItem(WAApplication.instance.selectedDevice, queueKey, new QueueNameCallback(this));
        contentLayout = (RelativeLayout) findViewById(R.id.vcontent);
        headerView = findViewById(R.id.vheader);
        backButton = (Button) findViewById(R.id.vback);
        moreButton = (Button) findViewById(R.id.vmore);
        titleView = (TextView) findViewById(R.id.vtitle);
        queueList = (ListView) findViewById(R.id.vlist);
        moreButton.setVisibility(View.INVISIBLE);
        titleView.setText(getString(R.string.dev_recept).toUpperCase());
        // The adapter is created here but is set on queueList only when the queue arrives, in
        // UpdateQueueListRunnable.
        queueAdapter = new QueueAdapter(getApplicationContext());
        backButton.setOnClickListener(new DeviceContentBackListener(this));
        queueList.setOnItemClickListener(new DeviceItemClickListener(this));



		// Base theme colors are applied first. The dark or light branch below overrides the header
		// and content colors, and light mode also sets the title size from ts_20.
		if (headerView != null) {
			headerView.setBackgroundColor(ThemeColors.headerBackground);
		}

		if (contentLayout != null) {
			contentLayout.setBackgroundColor(ThemeColors.contentBackground);
		}

		if (titleView != null) {
			titleView.setTextColor(ThemeColors.titleColor);
		}

		// The back icon is wrapped and tinted with a color state list built from titleColor and
		// tintAlternate.
		Drawable buttonBg = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_back));
		DrawableCompat.setTintList(buttonBg, DrawableUtils.createColorStateList(
						ThemeColors.titleColor, ThemeColors.tintAlternate));

		if (buttonBg != null && backButton != null) {
			backButton.setBackground(buttonBg);
		}

		if (AppConfig.darkMode) {
			if (headerView != null) {
				headerView.setBackgroundColor(ThemeColors.darkHeaderBackground);
			}

			if (contentLayout != null) {
				contentLayout.setBackgroundColor(ThemeColors.darkContentBackground);
			}
		} else if (AppConfig.lightMode) {
			if (headerView != null) {
				headerView.setBackgroundColor(ThemeColors.lightHeaderBackground);
			}

			if (contentLayout != null) {
				contentLayout.setBackgroundColor(ThemeColors.lightContentBackground);
			}

			if (titleView != null) {
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.ts_20));
			}
		}



    }

    /**
     * Starts one queue fetch. The reply, or the ten-second timeout, hides the progress message.
     */
    public final void loadQueue() {
        WAApplication.instance.showMessageOnUi(DeviceContentActivity.this, true, resources.getString(R.string.pleasewait));
        // Timeout that hides the progress message if no reply comes. QueueBrowseCallback cancels
        // it by clearing all handler callbacks.
        handler.postDelayed(new DismissProgressRunnable(this), 10000);
        QueueUtils.fetchQueue(WAApplication.instance.selectedDevice, new QueueBrowseCallback(this));
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof MenuEvent) {
            MenuEvent evt = (MenuEvent) data;
            if (evt.getType() == EventType.TYPE_FRAGMENT_HIDE) {
                if (queueAdapter != null) {
                    QueueUtils.fetchQueueItem(WAApplication.instance.selectedDevice, queueKey,
                            new QueueNameCallback(DeviceContentActivity.this));
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the queue, including the first one right after onCreate.
        loadQueue();
    }

    @Override
    protected void onDestroy() {
        MenuModel.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
