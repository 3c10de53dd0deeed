/*
 * Shows one podcast: a header with artwork and play and preset buttons, above a pull-to-refresh
 * list of its episodes. setPodcast must run before the view is created, because setupViews builds
 * the header and title only when a podcast is set, and setupListeners then binds the header
 * buttons. onActivityCreated starts loading the first page at offset 0 with EpisodePageCallback,
 * and pulling from the list's end makes EpisodeRefreshListener fetch more at offset
 * episodes.size(). Play clicks and menu-hide events keep the button icon in line with what the
 * active device plays, as matched by isEpisodePlaying.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.adapter2.EpisodeAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.m.a.Episode;
import com.galsaza.model.m.a.PodcastRadio;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;

import config.RuntimeConfig;

import java.util.List;
import java.util.Observable;

public final class PodcastDetailFragment extends IHeartBaseFragment
{
  com.pulltorefresh.library.view.t refreshListener = new EpisodeRefreshListener(this);
  public TextView titleView = null;
  public Button backButton = null;
  public Button moreButton = null;
  View headerView;
  private View headerLayout = null;
  /**
   * Set through setPodcast; null means no header, no title and no episode load.
   */
  PodcastRadio podcast;
  private ImageView headerImage = null;
  private Button presetButton = null;
  private Button playButton = null;
  /**
   * Read by the refresh listener for the next page offset and by play handling; null and empty are
   * treated alike.
   */
  List<Episode> episodes = null;

  /**
   * Created lazily and shared between the first load here and later pages from
   * EpisodeRefreshListener.
   */
  EpisodePageCallback loadCallback = null;
  EpisodeAdapter adapter;

  public PodcastDetailFragment()
  {
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    if (this.contentView == null)
    {
      this.contentView = inflater.inflate(R.layout.frag_niheartradio_podcast_detail, null);
      setupViews();
      setupListeners();
    }
    return this.contentView;
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // Episodes are fetched only while the list is still empty.
    if ((this.podcast != null) && ((this.episodes == null) || (this.episodes.size() == 0)))
    {
      showLoadingFor(this.resources.getString(R.string.loading), 5000L);
      if (this.loadCallback == null)
        this.loadCallback = new EpisodePageCallback(this);
      IHeartClient.loadTalkShow(this.podcast.id, 0, false, this.loadCallback);
    }
  }

  @Override
  public final void applyTheme()
  {
  }

  @Override
  public final void setupViews()
  {
    this.headerView = this.contentView.findViewById(R.id.vheader);
    this.listView = ((PTRListView)this.contentView.findViewById(R.id.vlist));
    this.listView.getRefreshableView().setDividerHeight(0);
    this.titleView = ((TextView)this.contentView.findViewById(R.id.vtitle));
    this.backButton = ((Button)this.contentView.findViewById(R.id.vback));
    this.moreButton = ((Button)this.contentView.findViewById(R.id.vmore));
    this.moreButton.setVisibility(View.VISIBLE);
    style(this.contentView);
    if (this.podcast != null)
      this.titleView.setText(this.podcast.title.toUpperCase());
    if (this.podcast != null)
    {
      this.headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.iheartradio_header_layout, null);
      // The header row spans the full screen width and is px150 tall; it uses AbsListView params
      // because it sits inside the list.
      this.headerLayout.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, this.resources.getDimensionPixelOffset(R.dimen.px150)));
      this.headerImage = ((ImageView)this.headerLayout.findViewById(R.id.vcontent_header_img));
      this.presetButton = ((Button)this.headerLayout.findViewById(R.id.vpreset));
      this.playButton = ((Button)this.headerLayout.findViewById(R.id.vplay));
      // Logged-in users and alarm mode get no preset button; the play button moves to the right
      // edge with a px40 margin instead.
      if ((RuntimeConfig.isLoggedIn) || (this.alarmMode))
      {
        this.presetButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.playButton.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = this.resources.getDimensionPixelSize(R.dimen.px40);
        this.playButton.setLayoutParams(layoutParams);
      }
      // The header is added before setAdapter below, which older Android versions require for
      // ListView headers.
      this.listView.getRefreshableView().addHeaderView(this.headerLayout);
      String str = this.podcast.imageUrl;
      ImageView imageView = this.headerImage;
      // The artwork is requested only while the fragment is attached to an activity. It is cached
      // in memory and on disk, with the default image as both placeholder and error image.
      // BitmapLoadCallback receives the header ImageView.
      if (getActivity() != null)
        ImageLoader.load(getActivity(), str, ImageRequestBuilder.with(ImageLoader.defaultConfig).cacheInMemory().diskCachePolicy(ImageDiskCachePolicy.ALL).placeholder(Integer.valueOf(R.drawable.global_images_default)).errorImage(Integer.valueOf(R.drawable.global_images_default)).build(), new BitmapLoadCallback(this, imageView));
    }
    this.adapter = new EpisodeAdapter();
    this.listView.setAdapter(this.adapter);
  }

  @Override
  public final void setupListeners()
  {
    this.moreButton.setOnClickListener(new MoreClickListener(this));
    this.backButton.setOnClickListener(new BackClickListener(this));
    this.playButton.setOnClickListener(new PlayClickListener(this));
    this.presetButton.setOnClickListener(new PresetClickListener(this));
    // One TalkItemClickListener is kept and handed to the adapter for row clicks.
    if (this.itemListener == null)
      this.itemListener = new TalkItemClickListener(this);
    this.adapter.rowClickListener = this.itemListener;
  }

  TalkItemClickListener itemListener = null;

  @Override
  public final void onResume()
  {
    super.onResume();
    this.listView.setJustScrolling(false);
    // Pulling from the end triggers refreshListener, which loads the next page of episodes.
    this.listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
    this.listView.setOnRefreshListener(this.refreshListener);
  }

  /**
   * An episode counts as playing only when the device source is iHeartRadio and the current track
   * is a StationItem. That item's genre2, label, title and artist must match the episode's showId,
   * episodeId, title and name.
   */
  protected static boolean isEpisodePlaying(Episode episode)
  {
    DeviceItem device = WAApplication.instance.activeDevice;
    boolean bool;
    if (device == null)
    {
      bool = false;
    }
    else
    {
      PlayerStatus playerStatus = device.playerStatus;
      if (org.teleal.cling.support.c.a.f.SourceNameChecks.isIHeartRadio(playerStatus.getSource()))
      {
        StationItem station = null;
        if ((playerStatus.currentTrack instanceof StationItem))
          station = (StationItem)playerStatus.currentTrack;
        // The item's label (the episode subid) is turned into text before comparing.
        bool = (station != null) && (episode.showId.equals(station.genre2)) && (episode.episodeId.equals("" + station.label)) && (episode.title.equals(station.title)) && (episode.name.equals(station.artist));
      }
      else
      {
        bool = false;
      }
    }
    return bool;
  }

  // Sets the episode as the alarm's music and closes the alarm music picker.
  static void selectAlarmEpisode(PodcastDetailFragment fragment, Episode episode)
  {
    // A null episode is ignored; otherwise the fragment's activity must be an
    // AlarmMusicSelectActivity or the cast throws.
    if (episode != null)
    {
      StationItem station = new StationItem();
      station.createUrl = String.format("https://api2.iheart.com/api/v1/talk/createStation/showId/%s/startEpisodeId/%s", episode.showId, episode.episodeId);
      KeyValueItem alarmSource = new KeyValueItem("iHeartRadio", station);
      alarmSource.setTitle(episode.title);
      AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity)fragment.getActivity();
      PlayerNotifier.getInstance().alarmContextChanged(alarmSource);
      activity.finish();
    }
  }

  // Returns true when one of the given episodes is playing on the device, updating the play button.
  boolean syncPlayState(List<Episode> episodeList)
  {
    boolean bool = false;
    DeviceItem device = WAApplication.instance.activeDevice;
    if (device != null)
    {
      PlayerStatus playerStatus = device.playerStatus;
      // This check uses a substring match on the source name, unlike the isIHeartRadio check in
      // isEpisodePlaying.
      if (playerStatus.getSource().contains("iHeartRadio"))
      {
        if ((episodeList != null) && (episodeList.size() != 0))
        {
          // Scans in list order and stops at the first playing episode, showing that episode's
          // real status on the button.
          for (int i = 0; i < episodeList.size(); i++)
          {
            if (isEpisodePlaying(episodeList.get(i)))
            {
              updatePlayButton(playerStatus.getPlayStatus());
              return true;
            }
          }
          // With episodes loaded but none playing, the button keeps its current icon.
          return bool;
        }
        // An empty or null list shows the stopped icon; a non-iHeartRadio source or no device
        // leaves the button unchanged.
        updatePlayButton("STOPPED");
      }
    }
    return bool;
  }

  void updatePlayButton(String playStatus)
  {
    // STOPPED and PAUSED_PLAYBACK both use the pause drawable, and PLAYING uses the play drawable;
    // any other status leaves the background as it is.
    if (playStatus.equals("STOPPED"))
      this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
    else if (playStatus.equals("PLAYING"))
      this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
    else if (playStatus.equals("PAUSED_PLAYBACK"))
      this.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
  }

  public final void setPodcast(PodcastRadio podcast)
  {
    this.podcast = podcast;
  }

  /**
   * The posted RefreshEpisodesRunnable redraws the episode rows and re-syncs the play button.
   */
  @Override
  public final void update(Observable observable, Object data)
  {
    // Only fragment-hide menu events refresh the view. The work is posted to handler rather than
    // run inline.
    if (((data instanceof MenuEvent)) && (((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE))
      this.handler.post(new RefreshEpisodesRunnable(this));
  }
}
