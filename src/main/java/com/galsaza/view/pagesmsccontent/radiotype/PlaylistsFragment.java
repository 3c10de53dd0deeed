package com.galsaza.view.pagesmsccontent.radiotype;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListViewWithControl;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TrackListAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.player.PlayerEvent;
import com.galsaza.model.player.PlayerEventType;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radio.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;
import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;
import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * A fragment that lists podcast content and plays or opens a row when it is tapped. Callers set
 * the list and title through setItemsAndTitle; onCreateView then builds the view once, wires the
 * helper listeners and starts a PODCAST load, and PlaylistsLoadListener appends results to items
 * and toggles the empty layout. onResume hands items to the adapter. As an Observer of
 * PlayerNotifier, registered in onCreateView and removed in onDestroy, it redraws rows when the
 * play status changes and posts a musicAdapter refresh when a hide menu event arrives.
 */
public final class PlaylistsFragment extends BaseContentFragment
  implements Observer
{
  /**
   * Host activity captured in onCreateView; the adapter constructor, the play manager and
   * runOnUiThread all read it, so it must be set before setupViews runs.
   */
  FragmentActivity activity;
  RadioListAdapter adapter;
  Button backButton = null;
  ItemClickCallback itemListener = new PlaylistsActionListener(this);
  PullableListViewWithControl listView;
  View.OnClickListener clickListener = new PlaylistsClickListener(this);
  RelativeLayout emptyLayout;
  /**
   * Shared station list: null from the constructor until setItemsAndTitle, given to the adapter in
   * onResume, appended to by the load listener and indexed by row clicks.
   */
  List<RadioStation> items;
  Button moreButton = null;
  TrackListAdapter musicAdapter = null;
  PullToRefreshLayout refreshLayout;
  private String title = "";
  private TextView titleView = null;

  /**
   * Created with the no-argument constructor, so it is bound to the Looper of the thread that
   * constructs the fragment.
   */
  private Handler handler = new Handler();

  private Resources resources = null;
  private TextView subtitleView = null;
  private TextView countView = null;
  private TextView timeView = null;
  private TextView artistView = null;
  private TextView detailView = null;
  private TextView descView = null;
  private ExpendListView expandableList = null;
  private TextView emptyText;

  public PlaylistsFragment()
  {
    this.items = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflation and wiring happen only on the first call; later calls return the same view, so the
    // observer, listeners and content load are not repeated when the view is requested again.
    if (super.contentView == null)
    {
      super.contentView = inflater.inflate(R.layout.frag_radiode_editorspicks_all, null);
      PlayerNotifier.getInstance().addObserver(this);
      // Must come before setupViews, because the RadioListAdapter there is built with this
      // activity.
      this.activity = getActivity();
      // setupListeners attaches handlers to the buttons, list and adapter that setupViews creates,
      // so this order is required.
      setupViews();
      setupListeners();
      super.applyTheme();
    }
    return super.contentView;
  }

  @Override
  protected void goBack()
  {
    // Inside the pager activity going back means switching to tab 0; any other host activity is
    // closed instead.
    if ((getActivity() instanceof MusicContentPagersActivity))
      ((MusicContentPagersActivity)getActivity()).selectTab(0);
    else
      getActivity().finish();
  }

  @Override
  public void setupViews()
  {
    this.resources = WAApplication.instance.getResources();
    this.backButton = ((Button)super.contentView.findViewById(R.id.vback));
    this.titleView = ((TextView)super.contentView.findViewById(R.id.vtitle));
    this.moreButton = ((Button)super.contentView.findViewById(R.id.vmore));
    this.moreButton.setVisibility(View.VISIBLE);
    style(super.contentView);
    // The title is read only here, so setItemsAndTitle must be called before the view is first
    // created for the title to show.
    this.titleView.setText(this.title.toUpperCase());
    this.listView = ((PullableListViewWithControl)super.contentView.findViewById(R.id.content_view));
    this.adapter = new RadioListAdapter(this.activity);
    this.listView.setAdapter(this.adapter);
    this.refreshLayout = ((PullToRefreshLayout)super.contentView.findViewById(R.id.refresh_view));
    this.emptyLayout = ((RelativeLayout)super.contentView.findViewById(R.id.emtpy_layout));
    this.emptyText = ((TextView)super.contentView.findViewById(R.id.emtpy_textview));
    // The empty message is the podcast variant, matching the PODCAST content loaded in
    // setupListeners.
    this.emptyText.setText(this.resources.getString(R.string.radionet_emtpy_fav_pod));
    this.listView.setCanPullDown(false);
    this.listView.setCanPullUp(false);
  }

  public void setItemsAndTitle(List<RadioStation> items, String title)
  {
    this.items = items;
    this.title = title;
  }

  @Override
  public void setupListeners()
  {
    this.backButton.setOnClickListener(this.clickListener);
    this.moreButton.setOnClickListener(this.clickListener);
    this.listView.setOnItemClickListener(new PlaylistsItemClickListener(this));
    this.adapter.setListener(this.itemListener);
    // The please-wait message is raised before the load; PlaylistsLoadListener calls
    // showMessageOnUi with false and null on both its success and error paths.
    WAApplication.instance.showMessageOnUi(this.activity, true, this.resources.getString(R.string.pleasewait));
    // Results arrive in PlaylistsLoadListener, which appends them to items, notifies the adapter
    // and sets the empty layout's visibility.
    ContentLoader.load(this.activity, ContentTypes.PODCAST, new PlaylistsLoadListener(this));
  }

  @Override
  public void applyTheme()
  {
    super.applyTheme();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Runs on each resume, so the adapter is given the current items and redrawn every time the
    // screen comes back.
    this.adapter.setItems(this.items);
    this.adapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Balances the addObserver in onCreateView so the PlayerNotifier singleton stops calling
    // update on a destroyed fragment.
    PlayerNotifier.getInstance().deleteObserver(this);
  }

  @Override
  public void update(Observable observable, Object data)
  {
    super.update(observable, data);
    // On a fragment-hide menu event a PlaylistsRefreshTask is posted to the handler rather than
    // run inline.
    if ((data instanceof MenuEvent) && (((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE))
    {
      if (this.handler == null)
        return;
      this.handler.post(new PlaylistsRefreshTask(this));
    }
    // The redraw goes through runOnUiThread because Android adapters must be notified on the UI
    // thread, and update runs on whatever thread PlayerNotifier notifies from.
    if (((data instanceof PlayerEvent)) && (((PlayerEvent)data).getType().equals(PlayerEventType.TYPE_UPDATE_PLAYSTATUS)))
      this.activity.runOnUiThread(new PlaylistsNotifyTask(this));
  }
}
