/*
 * Lists the Pandora entries of the device's queue and keeps them current. Each resume shows a wait
 * message, creates a new queue fetcher and starts a PandoraPollThread that requests the queue
 * every three seconds while polling is true. PandoraQueueListener filters each result, decides
 * whether polling continues and posts the list to the adapter on the handler. Tapping an entry
 * plays it, tapping its account part opens the track dialog, and the title bar button leads to the
 * login screen.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.pandora.PandoraBrowseAdapter;
import com.galsaza.action.pandora.PandoraQueueFetcher;
import com.galsaza.action.pandora.QueueOnlineListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.Observable;

import config.ThemeColors;

public final class PandoraMenuFragment extends PandoraBaseFragment
{
  PandoraBrowseAdapter browseAdapter;
  RelativeLayout contentLayout;
  PTRListView listView;
  /**
   * Read by the poll thread, set by the queue listener and cleared on pause; the thread stops once
   * this is false.
   */
  volatile boolean polling = true;
  private Thread pollThread = null;
  PandoraQueueFetcher queueFetcher = null;
  QueueOnlineListener queueListener;
  private Resources resources = null;
  /**
   * Set by PandoraAccountSelectListener right before showSelectedSource reads it.
   */
  SourceItemBase selectedSource = null;
  TextView titleText;
  Button backButton;
  Button moreButton;
  /**
   * Carries the 25-second hide task and the result and refresh tasks; results clear it, which also
   * cancels the hide task.
   */
  Handler handler = new Handler();

  public PandoraMenuFragment()
  {
    this.queueListener = new PandoraQueueListener(this);
  }

  @Override
  public final void applyTheme()
  {
    if (this.contentLayout != null)
    {
      this.contentLayout.setBackgroundColor(ThemeColors.backgroundColor);
    }
  }

  /**
   * Builds a track dialog context from the selected source: its name as name and extraA, its
   * picUrl as tag and "Pandora" as extraB. selectedSource must be non-null.
   */
  static void showSelectedSource(PandoraMenuFragment fragment)
  {
    ActivityContext context = new ActivityContext();
    context.activity = fragment.getActivity();
    context.view = fragment.rootView;
    context.lastTime = 0L;
    context.description = "";
    context.name = fragment.selectedSource.name;
    context.state = 0;
    context.flags = 0;
    context.tag = fragment.selectedSource.picUrl;
    context.songs = null;
    context.extraA = fragment.selectedSource.name;
    context.extraB = "Pandora";
    context.subtitle = "";
    context.extraC = "";
    context.selected = true;
    fragment.showTrackDialog(context);
  }

  static void expandPlayPanel(PandoraMenuFragment fragment)
  {
    FragmentActivity activity = fragment.getActivity();
    if ((activity != null) && ((activity instanceof MusicContentPagersActivity)))
      BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)activity, true);
  }

  /**
   * Runs on the poll thread and uses the fetcher created by the latest onResume.
   */
  static void requestQueue(PandoraMenuFragment fragment)
  {
    fragment.queueFetcher.fetchQueue(fragment.queueListener);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Unlike the login fragment, a new view is inflated on every view creation.
    this.rootView = inflater.inflate(R.layout.frag_menu_netradio1, null);
    setupViews();
    setupListeners();
    if (this.contentLayout != null)
    {
      this.contentLayout.setBackgroundColor(ThemeColors.backgroundColor);
    }
    return this.rootView;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public final void onPause()
  {
    super.onPause();
    // The poll thread sees this within about three seconds and ends.
    this.polling = false;
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
    // Hide the wait message if no result has arrived after 25 seconds
    this.handler.postDelayed(new PandoraDelayedHideTask(this), 25000L);
    this.polling = true;
    // A thread still running from before a quick pause and resume keeps running, reads polling as
    // true again and uses this new fetcher.
    this.queueFetcher = new PandoraQueueFetcher();
    // A resume starts a new poll thread unless the previous one is still running.
    if (this.pollThread == null || !this.pollThread.isAlive())
    {
      this.pollThread = new PandoraPollThread(this);
      this.pollThread.start();
    }
  }

  /**
   * Requires setupViews to have run first, since the adapter and buttons are set there.
   */
  @Override
  public final void setupListeners()
  {
    bindBackClick(this.backButton);
    this.moreButton.setOnClickListener(new PandoraSwitchUserClickListener(this));
    this.browseAdapter.setListener(new PandoraAccountSelectListener(this));
    this.listView.setOnItemClickListener(new PandoraItemClickListener(this));
  }

  @Override
  public final void setupViews()
  {
    this.resources = WAApplication.instance.getResources();
    this.listView = ((PTRListView)this.rootView.findViewById(R.id.vlist));
    this.titleText = ((TextView)this.rootView.findViewById(R.id.vtitle));
    this.backButton = ((Button)this.rootView.findViewById(R.id.vback));
    this.moreButton = ((Button)this.rootView.findViewById(R.id.vmore));
    this.contentLayout = ((RelativeLayout)this.rootView.findViewById(R.id.vcontent));
    this.titleText.setText(getString(R.string.title_pandora).toUpperCase());
    this.moreButton.setPadding(10, 10, 10, 10);
    this.moreButton.setBackgroundDrawable(null);
    this.moreButton.setSingleLine(true);
    this.moreButton.setEllipsize(TextUtils.TruncateAt.END);
    // The button later shows the account username, cut with an ellipsis past 200 px.
    this.moreButton.setMaxWidth(200);
    this.moreButton.setTextColor(ThemeColors.titleTextColor);
    this.moreButton.setVisibility(View.VISIBLE);
    style(this.rootView);
    this.browseAdapter = new PandoraBrowseAdapter(getActivity());
    this.listView.setAdapter(this.browseAdapter);
  }

  @Override
  public final void update(Observable observable, Object data)
  {
    super.update(observable, data);
    // When a fragment-hide menu event arrives, the list redraw is posted to the handler's thread.
    if ((data instanceof MenuEvent) && (((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE))
    {
      this.handler.post(new PandoraRefreshTask(this));
    }
  }
}
