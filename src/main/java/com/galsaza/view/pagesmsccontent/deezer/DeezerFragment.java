/*
 * Builds the Deezer home screen: a pull-to-refresh list with a cover header and six fixed menu
 * rows, filled from the logged-in account's listUrl. setupViews requests the main item through
 * MainEntryCallback. That item, whether returned at once or delivered later, goes through
 * applyEntries. applyEntries sorts the page's children into the flow, charts, recommendations,
 * mixes, genres, library and search fields by id, and requests the first four by subtitle, each
 * with its own retrying callback. The listeners read these package-private fields, and
 * hideLoadingDialog uses DeezerConfig.enabled to tell a user logout from a lost session.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerAccount;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.DeezerConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerGetUserInfoItem;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

import java.util.ArrayList;
import java.util.List;

import config.ThemeColors;

/**
 * 
 * Display main entry of Deezer.
 * 
 */
public final class DeezerFragment
  extends TrackListFragment
{
  /**
   * Static, so the search entry found by the last applyEntries call is shared by every
   * DeezerFragment instance.
   */
  public static DeezerItem searchEntry = null;
  Button backButton = null;
  private TextView titleView = null;
  Button moreButton = null;
  private View headerBar = null;
  private View listHeaderView = null;
  private ImageView coverImage = null;
  ImageButton playButton = null;
  private DeezerItem currentEntry = null;
  DeezerItem flowEntry = null;
  DeezerItem chartsEntry = null;
  DeezerItem recommendationsEntry = null;
  DeezerItem mixesEntry = null;
  DeezerItem genresEntry = null;
  DeezerItem libraryEntry = null;
  private DeezerItem pendingEntry = null;
  DeezerGetUserInfoItem mainResult = null;
  /**
   * Each callback is created lazily and then reused, so one instance and one retry count serve
   * every request of its kind.
   */
  MainEntryCallback mainEntryCallback = null;
  FlowEntryCallback flowCallback = null;
  /**
   * Last artwork URL loaded into coverImage; updateCover compares against it to skip reloading the
   * same image.
   */
  String coverUrl = "";
  ChartsEntryCallback chartsCallback = null;
  RecommendationsEntryCallback recommendationsCallback = null;
  MixesEntryCallback mixesCallback = null;
  /**
   * logoutDialog is the confirmation opened from the logout row. logoutNoticeDialog is the notice
   * hideLoadingDialog shows when the flag says the logout was not user-initiated.
   */
  MessageDialog logoutDialog = null;
  MessageDialog logoutNoticeDialog = null;
  /**
   * Built at construction, but it reads the button fields only when clicked, after setupViews has
   * assigned them.
   */
  View.OnClickListener clickListener = new DeezerClickListener(this);
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle bundle)
  {
    // The inflated view is kept across onCreateView calls, so views, listeners and the main
    // request are set up once per fragment instance.
    if (contentView == null)
    {
      contentView = inflater.inflate(R.layout.frag_rhapsody_listview, null);
      setupViews();
      setupListeners();
      BottomPlayFragment.setFooterVisible(false);
    }
    
    return contentView;
  }
  
  @Override
  public final void setupViews()
  {
    headerBar = contentView.findViewById(R.id.vheader);
    headerBar.setVisibility(View.VISIBLE);
    backButton = ((Button)contentView.findViewById(R.id.vback));
    titleView = ((TextView)contentView.findViewById(R.id.vtitle));
    titleView.setText(resources3.getString(R.string.deezer));
    moreButton = ((Button)contentView.findViewById(R.id.vmore));
    moreButton.setVisibility(View.VISIBLE);
    style(contentView);
    listView = (PTRListView)contentView.findViewById(R.id.vlist);
    listView.getRefreshableView().setDivider(null);
    
    listHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.deezer_main_header, null);
    // Header height is two thirds of the screen width, e.g. 720 px on a 1080 px wide screen.
    listHeaderView.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, 
      WAApplication.instance.screenWidth * 2 / 3));
    coverImage = ((ImageView)listHeaderView.findViewById(R.id.vimg));
    playButton = ((ImageButton)listHeaderView.findViewById(R.id.vplay));
    listView.getRefreshableView().addHeaderView(listHeaderView);
    
    // Row order matters: DeezerItemClickListener maps positions 0 to 5 to charts, recommendations,
    // mixes, genres, library and logout in exactly this order.
    List<String> listMenu = new ArrayList<>();
    listMenu.add(resources3.getString(R.string.charts));
    listMenu.add(resources3.getString(R.string.recommendations));
    listMenu.add(resources3.getString(R.string.mixes));
    listMenu.add(resources3.getString(R.string.genres));
    listMenu.add(resources3.getString(R.string.my_library));
    listMenu.add(resources3.getString(R.string.logout));
    
    DeezerMenuAdapter adapter = new DeezerMenuAdapter();
    adapter.setItems(listMenu);
    listView.setAdapter(adapter);
    
    DeezerAccount.getInstance();
    mainResult = DeezerAccount.getLoginInfo();
    // Without saved login info no request is made and no loading message is shown.
    if (mainResult != null)
    {
      if(mainEntryCallback ==null)
      {
        mainEntryCallback = new MainEntryCallback(this);
      }
      showLoadingDelayed(resources3.getString(R.string.loading), 15000L);
      
      // The item returned right away is applied with delayLoading true. A null return therefore
      // keeps the loading message up while MainEntryCallback waits for the result or retries.
      applyEntries(DeezerClient.requestItem(mainResult.listUrl, this.mainEntryCallback), 
          true);
    }
    
  }
  
  /**
   * Acts only on an item whose page has at least one child. A non-null item with a missing or
   * empty page changes nothing, not even the loading message.
   */
  final void applyEntries(DeezerItem result, boolean delayLoading)
  {
    if (result == null) {
      if (!delayLoading) {
        WAApplication.instance.showMessageOnUi(getActivity(), false, null);
      }
    }
    else if ((result.page != null) && (result.page.items != null) && (result.page.items.size() != 0))
    {
      currentEntry = result;
      for (int i = 0; i < result.page.items.size(); i++)
      {
        DeezerItem tmp = result.page.items.get(i);
        DeezerItem ret;
        if (tmp != null)
        {
          // Each child is matched on its lowercased id, and only the first matching keyword in
          // this chain counts. E.g. "Charts_Top" becomes "charts_top" and lands in the charts
          // branch; ids matching no keyword are skipped.
          if (tmp.id.toLowerCase().contains("flow"))
          {
            ret = tmp;
            // The flow entry is refetched only when none is stored or its subtitle differs, so
            // repeating applyEntries with the same page sends no duplicate request. The fetched
            // item goes straight to updateCover, while flowEntry keeps the child until
            // FlowEntryCallback replaces it.
            if ((ret != null) && ((flowEntry == null) || (!flowEntry.subtitle.equals(ret.subtitle)))) {
              flowEntry = ret;
              if (flowCallback == null) {
                flowCallback = new FlowEntryCallback(this);
              }
              updateCover(DeezerClient.requestItem(ret.subtitle, flowCallback));
            }
          }
          else if (tmp.id.toLowerCase().contains("charts"))
          {
            ret = tmp;
            if ((ret != null) && ((chartsEntry == null) || (!chartsEntry.subtitle.equals(ret.subtitle))))
            {
              chartsEntry = ret;
              if (chartsCallback == null) {
                chartsCallback = new ChartsEntryCallback(this);
              }
              
              // chartsEntry holds the child first and is replaced by the fetched item only if that
              // item has a non-empty page. Otherwise ChartsEntryCallback replaces it on a later
              // success. Recommendations and mixes below follow the same pattern.
              ret = DeezerClient.requestItem(ret.subtitle, chartsCallback);
              if ((ret != null) && (ret.page != null) && (ret.page.items != null) && (ret.page.items.size() > 0)) {
                chartsEntry = ret;
              }
            }
          }
          else if (tmp.id.toLowerCase().contains("listen"))
          {
            // A child whose id contains "listen" fills recommendationsEntry, which backs the
            // second menu row.
            ret = tmp;
            if ((ret != null) && ((recommendationsEntry == null) || (!recommendationsEntry.subtitle.equals(ret.subtitle))))
            {
              recommendationsEntry = ret;
              if (recommendationsCallback == null) {
                recommendationsCallback = new RecommendationsEntryCallback(this);
              }
              
              ret = DeezerClient.requestItem(ret.subtitle, recommendationsCallback);
              if ((ret != null) && (ret.page != null) && (ret.page.items != null) && (ret.page.items.size() > 0)) {
                recommendationsEntry = ret;
              }
            }
          }
          else if (tmp.id.toLowerCase().contains("programs"))
          {
            // A child whose id contains "programs" fills mixesEntry, which backs the third menu
            // row.
            ret = tmp;
            if ((ret != null) && ((mixesEntry == null) || (!mixesEntry.subtitle.equals(ret.subtitle))))
            {
              mixesEntry = ret;
              if (mixesCallback == null) {
                mixesCallback = new MixesEntryCallback(this);
              }
              
              ret = DeezerClient.requestItem(ret.subtitle, mixesCallback);
              if ((ret != null) && (ret.page != null) && (ret.page.items != null) && (ret.page.items.size() > 0)) {
                mixesEntry = ret;
              }
            }
          }
          else if (tmp.id.toLowerCase().contains("genres"))
          {
            ret = tmp;
            // Genres, library and search are stored as found, with no request of their own.
            genresEntry = ret;
          }
          else if (tmp.id.toLowerCase().contains("library"))
          {
            ret = tmp;
            libraryEntry = ret;
          }
          else if (tmp.id.toLowerCase().contains("search"))
          {
            ret = tmp;
            searchEntry = ret;
          }
        }
      }
      // Runs once after every child is handled, whether or not any keyword matched.
      WAApplication.instance.showMessageOnUi(getActivity(), false, null);
    }
  }
  
  @Override
  protected final void hideLoadingDialog()
  {
    Log.i("Deezer", "deezer account has logout.");
    super.hideLoadingDialog();
    
    // LogoutDialogListener sets this flag just before a user logout. Clearing it here means only
    // one hide counts as user-initiated, and any hide while it is false shows the notice.
    if(DeezerConfig.enabled){//用户主动注销则不弹出通知提示
      
      DeezerConfig.enabled = false;
    }else{//后台账号失效导致退出
      // Any confirmation or notice still showing is dismissed first, so only one notice is on
      // screen.
      if ((logoutDialog != null) && (logoutDialog.isShowing()))
      {
        logoutDialog.dismiss();
        logoutDialog = null;
      }
      if ((logoutNoticeDialog != null) && (logoutNoticeDialog.isShowing()))
      {
        logoutNoticeDialog.dismiss();
        logoutNoticeDialog = null;
      }
      logoutNoticeDialog = new MessageDialog(getActivity(), R.style.CustomDialog);
      logoutNoticeDialog.show();
      logoutNoticeDialog.setTitleText((String) null);
      logoutNoticeDialog.setMessageText(resources3.getString(R.string.deezer_account_has_logout));
      String gotIt = resources3.getString(R.string.ihr_got_it);
      if ((logoutNoticeDialog.singleButton != null) && (!TextUtils2.isEmpty(gotIt)))
      {
        logoutNoticeDialog.singleButton.setText(gotIt);
        logoutNoticeDialog.singleButton.setTextColor(ThemeColors.accentColor);
      }
      logoutNoticeDialog.setTwoButtonMode(false);
      // The notice can't be closed by back or by an outside tap, so it ends only through
      // GotItClickListener, which leads to the login screen.
      logoutNoticeDialog.setCanceledOnTouchOutside(false);
      logoutNoticeDialog.setCancelable(false);
      logoutNoticeDialog.setMainClickListener(new GotItClickListener(this));
      
      logoutNoticeDialog.show();
    }
    
  }
  
  final void updateCover(DeezerItem album)
  {
    // Only the first child's large image is used; a null or empty page leaves the cover unchanged.
    if ((album != null) && (album.page != null) && (album.page.items != null) && (album.page.items.size() != 0))
    {
      String ret = DeezerItem.pickLargeImage(album.page.items.get(0).images);

      // Artwork loads only when the URL changes, so a second call with the same item skips
      // loadArtwork.
      if (coverUrl == null || !coverUrl.equals(ret)) {
        coverUrl = ret;
        loadArtwork(coverImage, coverUrl);
      }
    }
  }
  
  @Override
  public final void setupListeners()
  {
    // Must run after setupViews, which assigns these buttons and the list.
    backButton.setOnClickListener(clickListener);
    moreButton.setOnClickListener(clickListener);
    playButton.setOnClickListener(clickListener);
    listView.getRefreshableView().setOnItemClickListener(new DeezerItemClickListener(this));
  }
  
  @Override
  public final void applyTheme()
  {
    BottomPlayFragment.setFooterVisible(false);
  }
}
