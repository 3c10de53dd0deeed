/*
 * Local music search screen with three tabs, for songs, singers and specials, all shown through
 * one MusicFolderDetailAdapter on the list view. onCreateView inflates the root once and, on every
 * call, runs initViews, bindListeners and applyTheme in that order, because the later two use the
 * views the first one finds. Checking a tab records it in currentTab, shows a wait message and
 * starts a new thread; the static load methods query AudioLibrary through that tab's PageLoader,
 * fill musicList, singerList or specialList, sort them and post the list refresh to the fragment's
 * Handler. Along the way each name's pinyin goes into the shared titleCache, backed by PinyinDao.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;
import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.pulltolist.pulltorefresh.pullableview.PullableListViewWithControl;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.ScrollStateListener;
import com.galsaza.musicfolder.MusicFolderDetailAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.storage.PinyinDao;
import com.galsaza.utils.HtmlUtils;
import com.galsaza.utils.pinyin.PinyinUtils;
import com.galsaza.view.dialog.SearchHistoryPopup;
import com.galsaza.view.pagesmsccontent.mymusic.BaseMusicFragment;
import com.galsaza.view.pagesmsccontent.mymusic.index.LocalMusicManager;

import org.dalradex.AudioLibrary;
import org.dalradex.PageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public final class SearchFragment extends BaseMusicFragment
{
  /**
   * Maps a name to its pinyin. Being static, it is shared by every instance and outlives any one
   * fragment; the synchronized wrapper matters since fillTitleCache can run on the threads the tab
   * loaders start.
   */
  public static final Map<String, String> titleCache = Collections.synchronizedMap(new HashMap());
  private Button backButton = null;
  Button searchButton;
  /**
   * One loader per tab: music, singer, special. fillTitleCache reads each loader's type to choose
   * which name field it caches.
   */
  PageLoader musicQuery;
  PageLoader singerQuery;
  PageLoader specialQuery;
  SearchHistoryPopup searchDialog;
  LocalMusicManager localMusicManager;
  RelativeLayout rootLayout;
  private View headerView;
  private android.widget.RelativeLayout searchBox;
  private Button moreButton = null;
  private TextView titleView = null;
  /**
   * false: back pops the activity's back stack; true: back selects the pager's first tab. Read by
   * BackClickListener, set through setInPager.
   */
  boolean inPager = false;
  protected TextView emptyTextView = null;
  protected Handler handler = new Handler();
  private Resources resources = null;
  TextView emptyHintView = null;
  TextView searchMsgView;
  private RadioGroup tabGroup = null;
  RadioButton musicRadio = null;
  RadioButton singerRadio = null;
  RadioButton specialRadio = null;
  public int selectedIndex = 0;
  /**
   * Tab shown: 0 music, 1 singer, 2 special. Set by onTabChecked and passed to
   * updateTabBackground.
   */
  int currentTab = 0;
  /**
   * Latest results per tab, null until that tab first loads; loadMusic refills musicList in place
   * while the other two loaders replace their list.
   */
  List<AlbumInfo> musicList = null;
  List<AlbumInfo> singerList = null;
  List<AlbumInfo> specialList = null;
  LinearLayout tabHostLayout;
  ScrollStateListener scrollListener = new ScrollListener(this);
  /**
   * Tinted highlight built on the first updateTabBackground call and reused afterwards; only the
   * selected radio button holds it at any time.
   */
  Drawable tabDrawable = null;
  
  @Override
  public final void onActivityCreated(Bundle bundle) {
    // The casts require listView to be a PullableListViewWithControl; both pull directions are
    // disabled for this screen.
    super.onActivityCreated(bundle);
    ((PullableListViewWithControl)this.listView).setCanPullDown(false);
    ((PullableListViewWithControl)this.listView).setCanPullUp(false);
    PullableListView listView = this.listView;
    // A single adapter serves all three tabs; the load methods find it again through
    // getListAdapter and replace its contents.
    MusicFolderDetailAdapter adapter = new MusicFolderDetailAdapter(getActivity());
    adapter.setMoreClickListener(new ItemsLoadedForwarder(this));
    adapter.setRowClickListener(new SearchResultClickHandler(this));
    listView.setAdapter(adapter);
    this.musicQuery = new PageLoader(AudioLibrary.countAudioMimeTracks(), 2);
    this.singerQuery = new PageLoader(50, 0);
    this.specialQuery = new PageLoader(50, 1);
    // The music tab is the default, matching the tab 0 highlight that applyTheme sets.
    this.currentTab = 0;
  }
  
  @Override
  public final void applyTheme() {
    // Three exclusive styles: the dark theme, else the zolo layout, else the default. Each branch
    // ends by highlighting tab 0 with updateTabBackground.
    if (AppConfig.isDarkTheme) {
      WAApplication app = WAApplication.instance;
      Drawable searchIcon = DrawableLoader.loadDrawable("icon_available_search_an");
      // If the icon cannot be loaded or copied, searchMsgView keeps the icon initViews put on it.
      if (searchIcon != null) {
        app = WAApplication.instance;
        int accentColor = ThemeColors.accentColor;
        Drawable drawable;
        if (searchIcon == null) {
          drawable = null;
        } else {
          drawable = DrawableUtils.copyDrawable(searchIcon);
          if (drawable == null) {
            drawable = null;
          } else {
            DrawableCompat.setTint(drawable, accentColor);
          }
        }
        if (drawable != null)
        {
          // setCompoundDrawables uses the bounds already set on a drawable, so they are set to its
          // minimum size first; the icon goes above the text.
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          searchMsgView.setCompoundDrawables(null, drawable, null, null);
        }
      }
      this.rootView.findViewById(R.id.vheader).setBackgroundColor(ThemeColors.headerColor);
      this.rootView.setBackgroundColor(this.resources.getColor(R.color.black));
      View groupBox = this.rootView.findViewById(R.id.vgroupbox);
      if (groupBox != null) {
        groupBox.setBackgroundColor(this.resources.getColor(R.color.black));
      }
      LinearLayout tabHost = (LinearLayout)this.rootView.findViewById(R.id.tabhost_layout);
      if (tabHost != null) {
        tabHost.setPadding(0, 0, 0, 0);
      }
      this.rootLayout.setBackgroundColor(this.resources.getColor(R.color.black));
      this.listView.setBackgroundColor(this.resources.getColor(R.color.black));
      // Black dividers on a black list, 2 pixels high; the zolo branch uses 1 pixel white dividers
      // instead.
      this.listView.setDivider(new ColorDrawable(this.resources.getColor(R.color.black)));
      this.listView.setDividerHeight(2);
      this.musicRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.secondaryTextColor, ThemeColors.highlightColor));
      this.singerRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.secondaryTextColor, ThemeColors.highlightColor));
      this.specialRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.secondaryTextColor, ThemeColors.highlightColor));
      updateTabBackground(0);
      return;
    }
    if (AppConfig.isZoloLayout) {
      // Dimension resources are read in pixels, so COMPLEX_UNIT_PX stops the already scaled value
      // from being scaled a second time.
      this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_20));
      this.searchMsgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
      this.searchMsgView.setTextColor(ThemeColors.textColor);
      this.searchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
      // The zolo layout splits the two-colour prompt from initViews: searchMsgView shows only its
      // first line, with no icon, and vsearch_msg_2 shows the second line next to the hint image.
      this.searchMsgView.setText(this.resources.getString(R.string.my_music_search_available));
      this.searchMsgView.setCompoundDrawables(null, null, null, null);
      TextView textView = (TextView)this.rootView.findViewById(R.id.vsearch_msg_2);
      if (textView != null) {
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(ThemeColors.secondaryTextColor);
        textView.setText(this.resources.getString(R.string.music_search_available_end).toString());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
      }
      ImageView hintImage = (ImageView)this.rootView.findViewById(R.id.img_hint);
      if (hintImage != null) {
        hintImage.setVisibility(View.VISIBLE);
      }
      this.rootView.findViewById(R.id.vheader).setBackgroundColor(ThemeColors.headerColor);
      this.rootView.setBackgroundColor(ThemeColors.backgroundColor);
      View groupBox = this.rootView.findViewById(R.id.vgroupbox);
      if (groupBox != null) {
        groupBox.setBackgroundColor(this.resources.getColor(R.color.black));
      }
      LinearLayout tabHost = (LinearLayout)this.rootView.findViewById(R.id.tabhost_layout);
      if (tabHost != null) {
        tabHost.setPadding(0, 0, 0, 0);
      }
      tabHost.setBackgroundColor(ThemeColors.backgroundColor);
      this.rootLayout.setBackgroundColor(ThemeColors.backgroundColor);
      this.listView.setBackgroundColor(ThemeColors.backgroundColor);
      this.listView.setDivider(new ColorDrawable(this.resources.getColor(R.color.white)));
      this.listView.setDividerHeight(1);
      this.musicRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColor, ThemeColors.highlightColor));
      this.musicRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
      this.singerRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColor, ThemeColors.highlightColor));
      this.singerRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
      this.specialRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.textColor, ThemeColors.highlightColor));
      this.specialRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
      updateTabBackground(0);
      return;
    }
    // Default look: only colours and the tab highlight change; text sizes stay as the layout sets
    // them.
    View view = this.rootView;
    int color = ThemeColors.textColor;
    if (view != null) {
      View v = view.findViewById(R.id.emtpy_textview);
      if (v != null) {
        ((TextView) v).setTextColor(color);
      }
    }
    this.tabHostLayout.setBackgroundColor(ThemeColors.backgroundColor);
    // Without this flag the search box keeps its layout background.
    if (RuntimeConfig.searchBoxUsesHeaderColor) {
      this.searchBox.setBackgroundColor(ThemeColors.headerColor);
    }
    this.searchButton.setTextColor(ThemeColors.textColor);
    if (this.rootLayout != null) {
      this.rootLayout.setBackgroundColor(ThemeColors.backgroundColor);
    }
    this.musicRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.secondaryTextColor, ThemeColors.highlightColor));
    this.singerRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.secondaryTextColor, ThemeColors.highlightColor));
    this.specialRadio.setTextColor(DrawableUtils.createColorStateList(ThemeColors.secondaryTextColor, ThemeColors.highlightColor));
    updateTabBackground(0);
    // Here the icon is tinted with the secondary text colour, where the dark branch uses the
    // accent colour; the same fallback applies if loading or copying fails.
    int secondaryTextColor = ThemeColors.secondaryTextColor;
    WAApplication app = WAApplication.instance;
    Drawable searchIcon = DrawableLoader.loadDrawable("icon_available_search_an");
    if (searchIcon != null) {
      app = WAApplication.instance;
      Drawable drawable;
      if (searchIcon == null) {
        drawable = null;
      } else {
        drawable = DrawableUtils.copyDrawable(searchIcon);
        if (drawable == null) {
          drawable = null;
        } else {
          DrawableCompat.setTint(drawable, secondaryTextColor);
        }
      }
      if (drawable != null)
      {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        searchMsgView.setCompoundDrawables(null, drawable, null, null);
      }
    }
  }
  
  @Override
  public final void bindListeners() {
    // Must run after initViews, which finds every view used here, and after onCreate, which
    // creates searchDialog; each call installs new listener objects.
    this.backButton.setOnClickListener(new BackClickListener(this));
    this.refreshLayout.setOnRefreshListener(new PullRefreshCallback(this));
    this.tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
    this.searchDialog.setResultListener(new DialogCallback(this));
    this.searchBox.setOnClickListener(new ViewClickListener(this));
    this.searchDialog.setOnDismissListener(new PopupDismissListener(this));
    this.listView.setOnScrollListener(this.scrollListener);
  }
  
  /**
   * Each tab loader shows the wait message, then starts a new thread for the tab's runnable, so
   * the query does not run on the caller's thread; nothing here stops a thread started earlier.
   */
  final void loadMusicTab() {
    WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
    new Thread(new RefreshRunnable(this)).start();
  }
  
  final void loadSingerTab() {
    WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
    new Thread(new SearchLoadTask(this)).start();
  }
  
  final void loadSpecialTab() {
    WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));
    new Thread(new LoadRunnable(this)).start();
  }
  
  /**
   * ListView wraps the adapter in a HeaderViewListAdapter once header or footer views are added,
   * so this unwraps it to reach the MusicFolderDetailAdapter from onActivityCreated. Returns null
   * while listView is unset; any other adapter type makes the cast throw.
   */
  final MusicFolderDetailAdapter getListAdapter() {
    if(this.listView == null)
      return null;
    ListAdapter adapter = listView.getAdapter();
    if(adapter instanceof HeaderViewListAdapter)
      return (MusicFolderDetailAdapter)((HeaderViewListAdapter)adapter).getWrappedAdapter();
    else
      return (MusicFolderDetailAdapter)listView.getAdapter();

  }
  
  @Override
  public final void initViews() {
    this.resources = WAApplication.instance.getResources();
    this.headerView = this.rootView.findViewById(R.id.vheader);
    this.backButton = (Button)this.rootView.findViewById(R.id.vback);
    this.titleView = (TextView)this.rootView.findViewById(R.id.vtitle);
    this.moreButton = (Button)this.rootView.findViewById(R.id.vmore);
    // The more button keeps its space in the title bar.
    this.moreButton.setVisibility(View.INVISIBLE);
    bindViews(this.rootView);
    this.emptyTextView = (TextView)this.rootView.findViewById(R.id.emtpy_textview);
    this.emptyHintView = (TextView)this.rootView.findViewById(R.id.vemptyHint);
    // The empty hint and the tab bar start hidden; the search prompt set up below is made visible
    // instead.
    this.emptyHintView.setVisibility(View.GONE);
    this.searchMsgView = (TextView)this.rootView.findViewById(R.id.vsearch_msg);
    this.rootLayout = (RelativeLayout)this.rootView.findViewById(R.id.relayout1);
    this.searchButton = (Button)this.rootView.findViewById(R.id.vearch_btn);
    // The prompt is two lines of HTML joined by <br>, each in its own font colour. With
    // useAccentColor the first line is accent and the second text colour; otherwise text and
    // secondary text colour.
    String available = this.resources.getString(R.string.my_music_search_available).toString();
    String firstColor;
    String secondColor;
    if (AppConfig.useAccentColor) {
      firstColor = HtmlUtils.formatTrimmed(ThemeColors.accentColor);
      secondColor = HtmlUtils.formatTrimmed(ThemeColors.textColor);
    } else {
      firstColor = HtmlUtils.formatTrimmed(ThemeColors.textColor);
      secondColor = HtmlUtils.formatTrimmed(ThemeColors.secondaryTextColor);
    }
    this.searchMsgView.setText(Html.fromHtml(String.format("%s <br> %s", new Object[] { "<font color=" + firstColor + ">" +
             available + "</font>", "<font color=" + secondColor + ">" + this.resources.getString(R.string.music_search_available_end).toString()
             + "</font>" })));
    // Untinted icon from resources; applyTheme may replace it with a tinted copy, and the zolo
    // branch removes it.
    Drawable icon = getResources().getDrawable(R.drawable.icon_available_search_an);
    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
    this.searchMsgView.setCompoundDrawables(null, icon, null, null);
    this.searchMsgView.setVisibility(View.VISIBLE);
    this.tabHostLayout = (LinearLayout)this.rootView.findViewById(R.id.tabhost_layout);
    this.tabHostLayout.setVisibility(View.GONE);
    this.searchBox = (RelativeLayout)this.rootView.findViewById(R.id.vsearch_box);
    this.tabGroup = ((RadioGroup)this.rootView.findViewById(R.id.radiogroup));
    this.musicRadio = ((RadioButton)this.rootView.findViewById(R.id.radio_one));
    this.singerRadio = ((RadioButton)this.rootView.findViewById(R.id.radio_two));
    this.specialRadio = ((RadioButton)this.rootView.findViewById(R.id.radio_three));
    this.musicRadio.setText(this.resources.getString(R.string.msc_mobile_loc_music));
    this.singerRadio.setText(this.resources.getString(R.string.msc_mobile_loc_singer));
    this.specialRadio.setText(this.resources.getString(R.string.msc_mobile_loc_special));
    style(this.rootView);
    this.titleView.setText(this.resources.getString(R.string.title_search).toUpperCase());
    showEmptyText(this.rootView, this.resources.getString(R.string.txt_msg_search_empty));
    setLoading(false);
  }
  
  // Switches to the tab whose radio button was checked and starts loading its items.
  static void onTabChecked(SearchFragment fragment, int checkedId) {
    // A checkedId matching none of the three buttons leaves currentTab and loading untouched, but
    // the highlight is still redrawn for the current tab.
    if (checkedId == fragment.musicRadio.getId()) {
        fragment.currentTab = 0;
        fragment.loadMusicTab();
    } else if (checkedId == fragment.singerRadio.getId()) {
        fragment.currentTab = 1;
        fragment.loadSingerTab();
    } else if (checkedId == fragment.specialRadio.getId()) {
        fragment.currentTab = 2;
        fragment.loadSpecialTab();
    }
    fragment.updateTabBackground(fragment.currentTab);
  }
  
  /**
   * Copies the query result into musicList, reusing the existing list object so holders of that
   * reference see the new items; a null result keeps the previous items. The list is then sorted
   * with TitleComparator and the refresh posted.
   */
  static void loadMusic(SearchFragment fragment) {
    MusicFolderDetailAdapter adapter = fragment.getListAdapter();
    // When listView is not yet set, nothing is queried or posted.
    if (adapter != null) {
      Collection<AlbumInfo> tracks = AudioLibrary.queryTracks(fragment.musicQuery);
      if (tracks != null) {
        List<AlbumInfo> list = new ArrayList<>();
        list.addAll(tracks);
        if (fragment.musicList == null) {
          fragment.musicList = list;
        } else {
          fragment.musicList.clear();
          fragment.musicList.addAll(list);
        }
        fillTitleCache(fragment.musicQuery, tracks);
      }
      // Ensures a non-null list for the sort and the posted refresh when the first query returns
      // null.
      if (fragment.musicList == null) {
        fragment.musicList = new ArrayList<>();
      }
      TitleComparator comparator = new TitleComparator(fragment);
      Collections.sort(fragment.musicList, comparator);
      fragment.handler.post(new LoadMoreFilterRefresh(fragment, adapter));
    }
  }
  
  // Sets each item's sort key and its index letter, "#" for names not starting with a latin letter.
  static List indexItems(SearchFragment fragment, List list) {
    List result = new ArrayList<>();
    // Items are changed in place and collected into a new list, so result holds the same objects
    // in the same order.
    for (int i = 0; i < list.size(); i++) {
      AlbumInfo info = (AlbumInfo) list.get(i);
      info.setTitle(((AlbumInfo) list.get(i)).title);
      // The key is the first pinyin letter, upper-cased. Example: pinyin starting with "b" gives
      // key "B"; one starting with a digit or other symbol gives "#". An empty pinyin string makes
      // substring throw.
      String letter = fragment.localMusicManager.getPinyin(((AlbumInfo) list.get(i)).title).substring(0, 1).toUpperCase();
      if (letter.matches("[A-Z]")) {
        info.setKey(letter.toUpperCase());
      } else {
        info.setKey("#");
      }
      result.add(info);
    }
    return result;
  }
  
  /**
   * Unlike loadMusic, a new list replaces singerList on each call, so a null query leaves an empty
   * list, not the old items. Image loading is resumed before the refresh is posted.
   */
  static void loadSingers(SearchFragment fragment) {
    MusicFolderDetailAdapter adapter = fragment.getListAdapter();
    if (adapter != null) {
      Collection<AlbumInfo> tracks = AudioLibrary.queryTracks(fragment.singerQuery);
      List<AlbumInfo> list = new ArrayList<>();
      if (tracks != null) {
        list.addAll(tracks);
        fillTitleCache(fragment.singerQuery, tracks);
      }
      Collections.sort(list, new ArtistNameComparator(fragment));
      fragment.singerList = list;
      adapter.setImageLoadPaused(false);
      fragment.handler.post(new TitleFilterRefresh(fragment, adapter));
    }
  }
  
  /**
   * Works like loadSingers, and also moves specialQuery to the next page after a non-empty result;
   * a null or empty result leaves the page unchanged. The music and singer loaders don't change
   * their page here.
   */
  static void loadSpecials(SearchFragment fragment) {
    MusicFolderDetailAdapter adapter = fragment.getListAdapter();
    if (adapter != null) {
      Collection<AlbumInfo> tracks = AudioLibrary.queryTracks(fragment.specialQuery);
      List<AlbumInfo> list = new ArrayList<>();
      if (tracks != null) {
        list.addAll(tracks);
        fillTitleCache(fragment.specialQuery, tracks);
      }
      Collections.sort(list, new SecondaryComparator(fragment));
      fragment.specialList = list;
      if (tracks != null && tracks.size() > 0) {
        fragment.specialQuery.page++;
      }
      adapter.setImageLoadPaused(false);
      fragment.handler.post(new ArtistFilterRefresh(fragment, adapter));
    }
  }
  
  static void showLoading(SearchFragment fragment) {
    fragment.setLoading(true);
  }
  
  static void hideLoading(SearchFragment fragment) {
    fragment.setLoading(false);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created here, before onCreateView, because bindListeners uses searchDialog and indexItems
    // uses localMusicManager.
    this.searchDialog = new SearchHistoryPopup(this.getActivity(), "my_music_search");
    this.localMusicManager = LocalMusicManager.getInstance();
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The root is inflated once and kept when the view is rebuilt; a kept root is first removed
    // from its old parent, since a view can have only one parent.
    if (this.rootView == null)
    {
      if (AppConfig.isZoloLayout) {
        this.rootView = inflater.inflate(R.layout.frag_normal_local_music_folder_detail_search_zolo, null);
      } else {
        this.rootView = inflater.inflate(R.layout.frag_normal_local_music_folder_detail_search, null);
      }
    }
    else if (this.rootView.getParent() != null) {
      ((ViewGroup)this.rootView.getParent()).removeView(this.rootView);
    }
    // These run on every call, even with a reused root, so views are looked up, listeners rebound
    // and the theme reapplied each time.
    initViews();
    bindListeners();
    applyTheme();
    return this.rootView;
  }
  
  // Caches the pinyin of each item's name, read from the database or computed and stored there.
  private static void fillTitleCache(PageLoader queryResult, Collection<AlbumInfo> items) {
    for (AlbumInfo info : items) {
        if(queryResult != null && info != null) {
            String name = null;
            // The loader's type picks the name: 2 title, 0 artist, 1 album; any other type, a null
            // loader or a null item caches nothing.
            int type = queryResult.type;
            if(type == 2) {
                name = info.title;
            } else if(type == 0) {
                name = info.artist;
            } else if(type == 1) {
                name = info.album;
            }

            // Cached names skip the database. A database miss is computed with PinyinUtils and
            // saved through PinyinDao, so later loads can find it there.
            if(name != null && !titleCache.containsKey(name)) {
                String pinyin = PinyinDao.findPinyin(name);
                if(pinyin == null) {
                    pinyin = PinyinUtils.toPinyin(name, "");
                    if(pinyin != null) {
                        PinyinDao.savePinyin(name, pinyin);
                    }
                }

                // A null pinyin is not cached, so that name is retried on the next load.
                if(pinyin != null) {
                    titleCache.put(name, pinyin);
                }
            }
        }
    }

  }

  /**
   * Sets the back button behaviour that BackClickListener reads on each click.
   */
  public final void setInPager(boolean inPager) {
    this.inPager = inPager;
  }

  /**
   * Uses selectedTab as an index into results, so it must be within the list's range.
   */
  public final void showResults(int selectedTab, List<AlbumInfo> results) {
    AlbumInfo someInfo;
    showSongs(results, selectedTab);
    this.setSaveEnabled(false);
    this.updateFavoriteOption();
    someInfo = results.get(selectedTab);
    // The artist option is off when the field is null, blank, or "<UNKNOWN>" in any letter case,
    // such as "<unknown>"; the album check below uses the same rule.
    if(someInfo.artist == null || someInfo.artist.toUpperCase().equals("<UNKNOWN>") || someInfo.artist.trim().length() == 0) {
        this.setArtistsEnabled(false);
    } else {
        this.setArtistsEnabled(true);
    }

    if(someInfo.album == null || someInfo.album.toUpperCase().equals("<UNKNOWN>") || someInfo.album.trim().length() == 0) {
        this.setAlbumsEnabled(false);
    } else {
        this.setAlbumsEnabled(true);
    }

    this.showOptions(this.listView);
  }
  
  @Override
  public final void update(Observable observable, Object data) {
    // Only a MenuEvent of type TYPE_FRAGMENT_HIDE is acted on; the work is posted to the handler,
    // so it runs later on the handler's thread rather than inside the observer call.
    if (data instanceof MenuEvent) {
      MenuEvent evt = (MenuEvent)data;
      if (evt.getType() == EventType.TYPE_FRAGMENT_HIDE && 
        this.handler != null) {
        handler.post(new LoadCheckRunnable(this));
      }
    }
  }
  
  private void updateTabBackground(int index) {
    // Built and tinted once: highlightColor in the zolo layout, accentColor otherwise. Later theme
    // changes don't re-tint the cached drawable.
    if (tabDrawable == null) {
        tabDrawable = DrawableUtils.copyDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_tabs_radiobtn_color));
        if (AppConfig.isZoloLayout) {
            DrawableCompat.setTint(tabDrawable, ThemeColors.highlightColor);
        } else {
            DrawableCompat.setTint(tabDrawable, ThemeColors.accentColor);
        }
    }
    // All three backgrounds are cleared first, so only the radio at index 0, 1 or 2 gets the
    // highlight; any other index leaves none highlighted.
    musicRadio.setBackground(null);
    singerRadio.setBackground(null);
    specialRadio.setBackground(null);
    if (tabDrawable != null) {
        if (index == 0) {
            musicRadio.setBackground(tabDrawable);
        } else if (1 == index) {
            singerRadio.setBackground(tabDrawable);
        } else if (2 == index) {
            specialRadio.setBackground(tabDrawable);
        }
    }
  }
}
