/*
 * Routes every button and link click on the station detail page through one listener that compares
 * the clicked view against the fragment's view fields. Back pops the back stack. More and the
 * see-all and albums links push new fragments into R.id.vfrag. Play either toggles the active
 * device or starts this station. Preset opens the fragment's items dialog, and the heart button
 * sends an add-favorite or remove-favorite request. The listener holds no state of its own and
 * reads everything from the fragment passed in, so the fragment's views must already be set up
 * when clicks arrive.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radiotype.RadioSearchFragment;
import com.galsaza.view.pagesmsccontent.tidal.genres.OtherAlbumsFragment;

import java.util.ArrayList;
import java.util.List;

final class StationButtonClickListener 
  implements View.OnClickListener
{

	final StationDetailFragment fragment;
	
	StationButtonClickListener(StationDetailFragment detailFragment)
	{
		fragment = detailFragment;
	}

	@Override
	public final void onClick(View view)
	{
		if (view == fragment.backButton)
		{
			FragmentActivity activity = fragment.getActivity();
			// getActivity returns null once the fragment is detached, so in that case the back
			// press does nothing.
			if ((activity != null) && (activity.getSupportFragmentManager() != null))
				activity.getSupportFragmentManager().popBackStack();
		}
		else
		{
			if (view == fragment.moreButton)
			{
				RadioSearchFragment searchFragment = new RadioSearchFragment();
				FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, searchFragment, true);
				fragment.getActivity();
				return;
			}
			// With no active device the play button does nothing; the device's status is only used
			// when the device is already on this station.
			if (view == fragment.playButton)
			{
				DeviceItem deviceItem = WAApplication.instance.activeDevice;
				if (deviceItem != null)
				{
					PlayerStatus deviceStatus = deviceItem.playerStatus;
					if (fragment.isCurrentStation(fragment.station))
					{
						String playStatus = deviceStatus.getPlayStatus();
						// The toggle maps STOPPED to play, PLAYING to pause and PAUSED_PLAYBACK to
						// play, and sets playStatus to the expected new state immediately rather
						// than waiting for the device to report it.
						if (playStatus.equals("STOPPED"))
						{
							WAApplication.instance.getDeviceListener().play();
							playStatus = "PLAYING";
						}
						else if (playStatus.equals("PLAYING"))
						{
							WAApplication.instance.getDeviceListener().pause();
							playStatus = "PAUSED_PLAYBACK";
						}
						else if (playStatus.equals("PAUSED_PLAYBACK"))
						{
							WAApplication.instance.getDeviceListener().play();
							playStatus = "PLAYING";
						}
						// Any other status sends no command, but that unchanged value is still
						// written back and the icon is reposted.
						deviceStatus.updatePlayStatusFromDevice(playStatus);
						fragment.handler.post(new StationPlayIconRunnable(fragment, playStatus));
					}
					else
					{
						// Any other station is started through the fragment's own play path at
						// index 0, which is the only entry of its one-station queue.
						fragment.playStation(0);
						return;
					}
				}
			}
			else
			{
				if (view == fragment.presetButton)
				{
					List stationList = new ArrayList();
					stationList.add(fragment.station);
					if (stationList.size() > 0)
					{
						int size = stationList.size();
						ArrayList<AlbumInfo> albumInfos = new ArrayList<AlbumInfo>();
						for (int j = 0; j < size; j++)
						{
							// The list holds only fragment.station, so this loop yields a single
							// AlbumInfo for the dialog's songs field.
							AlbumInfo albumInfo = RadioStation.toBaseEntry((RadioStation)stationList.get(j));
							albumInfos.add(albumInfo);
						}
						// The key computed here is not used further.
						String stationKey = "";
						if (!(fragment.station instanceof RadioStation))
						{
							if (fragment.sourceType.equals("albums"))
								stationKey = fragment.station.albumId + "";
							else if (!fragment.sourceType.equals("ALBUMS") && !fragment.sourceType.equals("EPSANDSINGLES") && !fragment.sourceType.equals("COMPILATIONS"))
								stationKey = fragment.station.stationId + "";
							else
								stationKey = fragment.station.stationId + "";
						}
						// DIDL-style metadata is built from the same base entry and travels in
						// extraC, beside the XML-escaped play URI in subtitle.
						String metadata = org.teleal.cling.support.c.a.f.DidlMetadata.toMetadata(RadioStation.toBaseEntry(fragment.station));
						ActivityContext activityContext = new ActivityContext();
						activityContext.activity = fragment.getActivity();
						activityContext.view = view;
						activityContext.lastTime = 0L;
						activityContext.description = "";
						activityContext.name = fragment.station.title;
						activityContext.state = 0;
						activityContext.flags = 0;
						activityContext.tag = fragment.station.imageUrl;
						activityContext.songs = albumInfos;
						activityContext.extraA = fragment.station.title;
						activityContext.extraB = "RadioNet";
						activityContext.subtitle = org.teleal.cling.support.c.a.f.XmlEscape.escape(fragment.station.playUri);
						activityContext.extraC = metadata;
						activityContext.selected = true;
						// The dialog receives the preset target: name and extraA hold the station
						// title, tag holds its image URL, extraB holds the source label RadioNet,
						// and selected is true.
						fragment.showItemsDialog(activityContext);
						return;
					}
				}
				else
				{
					if (view == fragment.heartButton)
					{
						// isFavorite chooses the direction. Both paths show the please-wait
						// message and post a 15-second fallback runnable before sending the
						// request.
						if (fragment.isFavorite)
						{
							WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.pleasewait));
							fragment.handler.postDelayed(new DismissUnfavoriteWaitRunnable(fragment), 15000L);
							fragment.setEmptyState(false);
							if (fragment.sourceType.equals("albums"))
							{
								String albumKey = fragment.station.albumId + "";
								if (fragment.station.albumId == 0L)
									albumKey = fragment.station.stationId + "";
							}
							// Removal reports to playbackCallbackB and is keyed by stationId
							// whatever sourceType is.
							ContentLoader.removeFavorite(fragment.activity, fragment.station.stationId, fragment.playbackCallbackB);
							return;
						}
						WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.pleasewait));
						fragment.handler.postDelayed(new DismissLoadingRunnable(fragment), 15000L);
						fragment.setEmptyState(false);
						if (fragment.sourceType.equals("albums"))
						{
							String stationKey = fragment.station.stationId + "";
						}
						// Adding reports to playbackCallbackA and is also keyed by stationId.
						ContentLoader.addFavorite(fragment.activity, fragment.station.stationId, fragment.playbackCallbackA);
						return;
					}
					
					if (view == fragment.albumsMoreView)
					{
						final OtherAlbumsFragment otherAlbumsFragment = new OtherAlbumsFragment();
						// The sub-page is given the fragment's tracks list together with
						// sourceType.
						otherAlbumsFragment.setData(fragment.tracks, fragment.sourceType);
						FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, otherAlbumsFragment, true);
						return;
					}
					else
					{
						// Each see-all link opens EditorsPicksFragment on one of stationsListD, E
						// or F with its own title string. The third link uses ContentTypes.PODCAST
						// instead of STATION. All three lists start as null in the fragment
						// constructor.
						if (view == fragment.seeAllStationsView)
						{
							EditorsPicksFragment stationsPicksFragment = new EditorsPicksFragment();
							stationsPicksFragment.setData(fragment.stationsListD, fragment.resources.getString(R.string.sourcemanage_radionet_017), ContentTypes.STATION);
							FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, stationsPicksFragment, true);
							fragment.getActivity();
							return;
						}
						else if (view == fragment.seeAllSecondView)
						{
							EditorsPicksFragment secondPicksFragment = new EditorsPicksFragment();
							secondPicksFragment.setData(fragment.stationsListE, fragment.resources.getString(R.string.sourcemanage_radionet_018), ContentTypes.STATION);
							FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, secondPicksFragment, true);
							fragment.getActivity();
							return;
						}
						else if (view == fragment.seeAllThirdView)
						{
							EditorsPicksFragment podcastPicksFragment = new EditorsPicksFragment();
							podcastPicksFragment.setData(fragment.stationsListF, fragment.resources.getString(R.string.sourcemanage_radionet_019), ContentTypes.PODCAST);
							FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, podcastPicksFragment, true);
							fragment.getActivity();
						}
					}
				}
			}
		}
	}
}
