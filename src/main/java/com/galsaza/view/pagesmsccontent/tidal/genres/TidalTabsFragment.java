/*
 * Shows up to three radio-button tabs of genre content above a list, with tab labels taken from
 * the PlaybackInfo entries kept by setData. setData must run before onCreateView for the tabs and
 * title to appear. onCreateView builds, wires and themes the views, and onActivityCreated then
 * starts the first load through loadTab. loadTab asks TidalApi for a page and passes loadCallback
 * to receive it. Results and the loading timeout come back as runnables posted on the shared
 * handler. Per-tab count and total pairs decide whether a page is requested or
 * NoMoreResultsRunnable is posted.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import config.ThemeColors;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.ListCallback;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalTabsFragment extends TidalBaseFragment
  implements Observer
{
  private TextView titleView;
  private RadioGroup tabGroup;
  RadioButton radioOne;
  RadioButton radioTwo;
  RadioButton radioThree;
  /**
   * Created in the constructor; postResults and loadTab post their runnables on it.
   */
  Handler handler;
  private String title;
  String type;
  Button backButton;
  Button moreButton;
  LinearLayout tabHostLayout;
  public int tabCount;
  /**
   * Index of the active tab, 0 to 2; it selects which count and total pair loadTab checks.
   */
  int selectedTab;
  int firstCount;
  int firstTotal;
  int secondCount;
  int secondTotal;
  int thirdCount;
  int thirdTotal;
  TidalAlbumAdapter adapter;
  List<TidalMediaItem> playlistCache;
  List<TidalMediaItem> albumCache;
  List<TidalMediaItem> trackCache;
  /**
   * While true, loadTab ignores new calls; only resetLoading sets it back to false.
   */
  boolean loading;
  /**
   * The filtered entries from setData; entry i labels tab i, and entry 0 supplies the genre for
   * the first load.
   */
  List<PlaybackInfo> items;
  /**
   * Built on first use in highlightTab and then shared by whichever tab is highlighted.
   */
  Drawable tabBackground;
  Resources resources;
  View.OnClickListener tabClickListener;
  ListCallback loadCallback;
  
  public TidalTabsFragment()
  {
    backButton = null;
    moreButton = null;
    titleView = null;
    handler = new Handler();
    tabGroup = null;
    radioOne = null;
    radioTwo = null;
    radioThree = null;
    tabCount = 0;
    selectedTab = 0;
    adapter = null;
    title = "";
    type = "";
    items = null;
    resources = null;
    playlistCache = null;
    albumCache = null;
    trackCache = null;
    loading = false;
    firstCount = 0;
    firstTotal = 0;
    secondCount = 0;
    secondTotal = 0;
    thirdCount = 0;
    thirdTotal = 0;
    // One listener serves both the back and more buttons.
    tabClickListener = new BackMoreClickListener(this);
    tabBackground = null;
    loadCallback = new LoadCallback(this);
  }
  
  @Override
  public final void setupViews()
  {
    resources = WAApplication.instance.getResources();
    backButton = ((Button)contentView.findViewById(R.id.vback));
    titleView = ((TextView)contentView.findViewById(R.id.vtitle));
    moreButton = ((Button)contentView.findViewById(R.id.vmore));
    moreButton.setVisibility(View.VISIBLE);
    style(contentView);
    
    tabHostLayout = ((LinearLayout)contentView.findViewById(R.id.tabhost_layout));
    tabHostLayout.setVisibility(View.VISIBLE);
    
    tabGroup = ((RadioGroup)contentView.findViewById(R.id.radiogroup));
    
    radioOne = ((RadioButton)contentView.findViewById(R.id.radio_one));
    radioTwo = ((RadioButton)contentView.findViewById(R.id.radio_two));
    radioThree = ((RadioButton)contentView.findViewById(R.id.radio_three));
    // Only the first three entries get a label, since there are three radio buttons; with a
    // tabCount of 5, entries 3 and 4 are not shown.
    for (int i = 0; i < tabCount; i++)
    {
      String tabText = items.get(i).streamUrl;
      if (i == 0) {
        radioOne.setText(tabText);
      } else if (i == 1) {
        radioTwo.setText(tabText);
      } else if (i == 2) {
        radioThree.setText(tabText);
      }
    }
    // A single tab, or none, needs no tab bar, so HideLayoutRunnable is posted.
    if (tabCount <= 1) {
      if (handler != null) {
        handler.post(new HideLayoutRunnable(this));
      }
    }
    bindBackClick(contentView);
    titleView.setText(title.toUpperCase());
    showEmptyText(contentView, resources.getString(R.string.txt_msg_search_empty));
    setEmptyState(false);
    bindPullViews(contentView);
    
    // The adapter survives view recreation, so it keeps its data when the view is rebuilt.
    if (adapter == null) {
      adapter = new TidalAlbumAdapter(getActivity(), type, -1);
    }
    listView.setAdapter(adapter);
  }
  
  @Override
  public final void applyTheme()
  {
    tabHostLayout.setBackgroundColor(ThemeColors.background);
    tabGroup.setBackgroundColor(ThemeColors.background);
    
    radioOne.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorPrimary, ThemeColors.textColorSecondary));
    radioTwo.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorPrimary, ThemeColors.textColorSecondary));
    radioThree.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColorPrimary, ThemeColors.textColorSecondary));
    
    // The first tab starts highlighted.
    highlightTab(0);
  }
  
  /**
   * Results reach the list only through UpdateListRunnable on the handler; with no handler they
   * are dropped.
   */
  static void postResults(TidalTabsFragment fragment, List list)
  {
    if (fragment.handler != null) {
      fragment.handler.post(new UpdateListRunnable(fragment, list));
    }
  }
  
  static void hideEmptyState(TidalTabsFragment fragment)
  {
    fragment.setEmptyState(false);
  }
  
  static void showEmptyState(TidalTabsFragment fragment)
  {
    fragment.setEmptyState(true);
  }
  
  static void clearEmptyState(TidalTabsFragment fragment)
  {
    fragment.setEmptyState(false);
  }
  
  static void requestTab(TidalTabsFragment fragment, String genre, String type, int index)
  {
    fragment.loadTab(genre, type, index);
  }
  
  /**
   * Starts one page request for the selected tab, or posts NoMoreResultsRunnable when that tab
   * already holds its full total.
   */
  void loadTab(String genre, String type, int index)
  {
    if (!loading)
    {
      loading = true;
      // A fresh callback for each request.
      loadCallback = new LoadCallback(this);
      WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
      // Timeout for the loading dialog
      handler.postDelayed(new DismissTabsLoadingRunnable(this), 20000L);
      
      setEmptyState(false);
      // Requested cover size depends on the content type
      String dimension = "";
      // Only playlists and albums get a size: "playlists" asks for 320x214, "albums" for 160x160,
      // and any other type sends an empty string.
      if (type.equals("playlists")) {
        dimension = "320x214";
      } else if (type.equals("albums")) {
        dimension = "160x160";
      }
      if (selectedTab == 0)
      {
        // A request is made while the count differs from the total, or nothing is loaded yet: a
        // count of 20 against a total of 50 fetches again, while 50 against 50 shows no more
        // results.
        if ((firstCount != firstTotal) || (firstCount == 0)) {
          TidalApi.getFavoritesPage("genres", genre, type, dimension, index, loadCallback);
        } else {
          showCachedResults();
        }
      }
      else if (selectedTab == 1)
      {
        if ((secondCount != secondTotal) || (secondCount == 0)) {
          TidalApi.getFavoritesPage("genres", genre, type, dimension, index, loadCallback);
        } else {
          showCachedResults();
        }
      }
      else if (selectedTab == 2) {
        if ((thirdCount != thirdTotal) || (thirdCount == 0)) {
          TidalApi.getFavoritesPage("genres", genre, type, dimension, index, loadCallback);
        } else {
          showCachedResults();
        }
      }
    }
  }
  
  private void highlightTab(int tabIndex)
  {
    // The drawable is tinted with the accent colour only once, on first use.
    if (tabBackground == null)
    {
      tabBackground = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
      DrawableCompat.setTint(tabBackground, ThemeColors.accent);
    }
    // All three are cleared first, so only the chosen tab keeps the background; an index outside 0
    // to 2 leaves none highlighted.
    radioOne.setBackground(null);
    radioTwo.setBackground(null);
    radioThree.setBackground(null);
    if (tabBackground != null) {
      if (tabIndex == 0) {
        radioOne.setBackground(tabBackground);
      } else if (1 == tabIndex) {
        radioTwo.setBackground(tabBackground);
      } else if (2 == tabIndex) {
        radioThree.setBackground(tabBackground);
      }
    }
  }
  
  static void highlightTabAt(TidalTabsFragment fragment, int tabIndex)
  {
    fragment.highlightTab(tabIndex);
  }
  
  static void noop() {}
  
  /**
   * Without a handler the message is turned off and the fragment goes back.
   */
  private void showCachedResults()
  {
    if (handler == null)
    {
      WAApplication.instance.showMessageOnUi(getActivity(), false, null);
      goBack();
    }
    else
    {
      // Removing every pending callback also cancels the delayed timeout posted by loadTab.
      handler.removeCallbacksAndMessages(null);
      handler.post(new NoMoreResultsRunnable(this));
    }
  }
  
  /**
   * Always returns false after clearing the flag.
   */
  static boolean resetLoading(TidalTabsFragment fragment)
  {
    fragment.loading = false;
    return false;
  }
  
  static void displayEmptyState(TidalTabsFragment fragment)
  {
    fragment.setEmptyState(true);
  }
  
  static void dismissEmptyState(TidalTabsFragment fragment)
  {
    fragment.setEmptyState(false);
  }
  
  static void revealEmptyState(TidalTabsFragment fragment)
  {
    fragment.setEmptyState(true);
  }
  
  static void resetEmptyState(TidalTabsFragment fragment)
  {
    fragment.setEmptyState(false);
  }
  
  static void markEmpty(TidalTabsFragment fragment)
  {
    fragment.setEmptyState(true);
  }
  
  public final void setData(List<PlaybackInfo> items, String title, String type)
  {
    this.title = title;
    this.type = type;
    // A null or empty list leaves items and tabCount as they were, while title and type are still
    // replaced.
    if ((items != null) && (items.size() > 0))
    {
      int size = items.size();
      this.items = new ArrayList<>();
      for (int i = 0; i < size; i++)
      {
        PlaybackInfo info = items.get(i);
        // For "playlists" only entries with playing set are kept, and for "albums" only those with
        // shuffle set; any other type keeps none. For example, 5 entries of which 2 have playing
        // set give a tabCount of 2 for playlists.
        if ((this.type.equals("playlists")) && (info.playing)) {
          this.items.add(info);
        }else if ((this.type.equals("albums")) && (info.shuffle)) {
          this.items.add(info);
        }
      }
      tabCount = this.items.size();
    }
  }
  
  @Override
  public final void setupListeners()
  {
    moreButton.setOnClickListener(tabClickListener);
    backButton.setOnClickListener(tabClickListener);
    refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
    tabGroup.setOnCheckedChangeListener(new TidalTabCheckListener(this));
    adapter.setListener(new TidalCategoryItemClickListener(this));
  }
  
  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    if ((items != null) && (items.size() > 0)) {
      // The first entry's codec is passed as the genre, and firstTotal as the page index.
      loadTab(items.get(0).codec, type, firstTotal);
    } else {
      setEmptyState(true);
    }
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The inflated view is reused; detaching it from its old parent first lets the framework
    // attach it again.
    if (contentView == null) {
      contentView = inflater.inflate(R.layout.frag_tidal_whatsnew_gridview_tracks, null);
    } else if (contentView.getParent() != null) {
      ((ViewGroup)contentView.getParent()).removeView(contentView);
    }
    setupViews();
    setupListeners();
    applyTheme();
    
    return contentView;
  }
  
  @Override
  public final void update(Observable observable, Object data)
  {
    super.update(observable, data);
    if ((data instanceof MenuEvent))
    {
      EventType hideEvent = EventType.TYPE_FRAGMENT_HIDE;
    }
  }
}
