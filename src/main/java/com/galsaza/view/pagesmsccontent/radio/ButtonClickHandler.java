/*
 * One click listener serves the buttons and links of the podcast detail fragment. It compares the
 * clicked view by identity with the fragment's fields and runs the single matching branch.
 * Branches pop the back stack, push a search, other-albums or editors' picks page into R.id.vfrag,
 * toggle or start playback of the shown item on the active device, open the preset dialog, or add
 * or remove the item as a favorite through ContentLoader. It reads the fragment's package-private
 * fields directly, so setupViews must have bound those views before setupListeners attaches this
 * handler.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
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

final class ButtonClickHandler implements android.view.View.OnClickListener
{

	final RadioPodcastDetailFragment fragment;

	ButtonClickHandler(RadioPodcastDetailFragment radiopodcastdetailfragment)
	{
		fragment = radiopodcastdetailfragment;
	}

	@Override
	public void onClick(View view) {
		if (view == fragment.backButton) {
			FragmentActivity fragmentActivity = fragment.getActivity();
			// The back button pops only while the fragment is attached to an activity; when it is
			// detached the click is ignored.
			if (fragmentActivity != null
					&& fragmentActivity.getSupportFragmentManager() != null)
				fragmentActivity.getSupportFragmentManager().popBackStack();
		}else if (view == fragment.moreButton) {
			// Pushes a new RadioSearchFragment into the shared R.id.vfrag container.
			RadioSearchFragment fragment_add = (new RadioSearchFragment());
			FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag,
					fragment_add, true);
			fragment.getActivity();
			return;
		} else if (view == fragment.playButton) {
			// With no active device the play button does nothing.
			DeviceItem device = WAApplication.instance.activeDevice;
			if (device != null) {
				PlayerStatus status = device.playerStatus;
				// When the device is already on this item, its state is cycled: STOPPED and
				// PAUSED_PLAYBACK call play(), and PLAYING calls pause(). Any other status sends
				// no command and is written back unchanged. For example, status PLAYING calls
				// pause() and then records PAUSED_PLAYBACK.
				if (RadioPodcastDetailFragment.isCurrentStation(fragment.item)) {
					String newAction = status.getPlayStatus();
					if (newAction.equals("STOPPED")) {
						WAApplication.instance.getDeviceListener().play();
						newAction = "PLAYING";
					} else if (newAction.equals("PLAYING")) {
						WAApplication.instance.getDeviceListener().pause();
						newAction = "PAUSED_PLAYBACK";
					} else if (newAction.equals("PAUSED_PLAYBACK")) {
						WAApplication.instance.getDeviceListener().play();
						newAction = "PLAYING";
					}
					// The expected status is stored in PlayerStatus at once and posted with a
					// PlayStateIconRunnable, so the fragment reflects it without waiting for the
					// device to report back.
					status.updatePlayStatusFromDevice(newAction);
					fragment.handler.post(new PlayStateIconRunnable(fragment,
							newAction));
				} else {
					// Any other item starts from index 0, because playTrack builds a one-entry
					// queue.
					fragment.playTrack(0);
				}
			}
		} else if (view == fragment.presetButton) {
			// The preset queue holds only the shown item, converted with toBaseEntry.
			List<RadioStation> items = new ArrayList<RadioStation>();
			items.add(fragment.item);
			if (items.size() > 0) {
				int count = items.size();
				List queue = new ArrayList();
				for (int i = 0; i < count; i++) {
					RadioStation item = items.get(i);
					queue.add(RadioStation.toBaseEntry(item));
				}
				if (!(fragment.item instanceof RadioStation)) {
					if (fragment.category.equals("albums"))
						new StringBuilder().append(fragment.item.albumId);
					else if (fragment.category.equals("ALBUMS")
							|| fragment.category.equals("EPSANDSINGLES")
							|| fragment.category.equals("COMPILATIONS"))
						new StringBuilder().append(fragment.item.stationId);
					else
						new StringBuilder().append(fragment.item.stationId);
				}
				// The DIDL metadata is built from a separate toBaseEntry call, not from the queue
				// entry.
				String extraC = org.teleal.cling.support.c.a.f.DidlMetadata.toMetadata(RadioStation.toBaseEntry(fragment.item));
				// The dialog context carries the item's title, image URL (tag), play URI, queue
				// and metadata (extraC), with the fixed source name RadioNet in extraB and the
				// XML-escaped play URI in subtitle.
				ActivityContext x1 = new ActivityContext();
				x1.activity = fragment.getActivity();
				x1.view = view;
				x1.lastTime = 0L;
				x1.description = fragment.item.playUri;
				x1.name = fragment.item.title;
				x1.state = 0;
				x1.flags = 0;
				x1.tag = fragment.item.imageUrl;
				x1.songs = queue;
				x1.extraA = fragment.item.title;
				x1.extraB = "RadioNet";
				x1.subtitle = org.teleal.cling.support.c.a.f.XmlEscape.escape(fragment.item.playUri);
				x1.extraC = extraC;
				x1.selected = false;
				fragment.showItemsDialog(x1);
			}
		} else if (view == fragment.heartButton) {
			// heartEnabled is true for a favorite (FavoriteStateCallback): it is removed, any other is
			// added. Either way the wait message is dismissed after 15 s if no result arrives.
			if (!fragment.heartEnabled) {
				WAApplication.instance.showMessageOnUi(fragment.getActivity(), true,
						fragment.resources.getString(R.string.pleasewait));
				fragment.handler.postDelayed(new DismissDialogRunnable(fragment), 15000L);
				fragment.setEmptyState(false);
				boolean isAlbum =fragment.category.equals("albums");
				if(isAlbum)
				{
					new StringBuilder().append(fragment.item.albumId);
					if (fragment.item.albumId == 0L)
                        new StringBuilder().append(fragment.item.stationId);
				}
				// The favorite is added by stationId, and the outcome arrives at
				// addFavoriteCallback.
				ContentLoader.addFavorite(fragment.activity,
						fragment.item.stationId, fragment.addFavoriteCallback);
			} else {
				WAApplication.instance.showMessageOnUi(fragment.getActivity(), true,
						fragment.resources.getString(R.string.pleasewait));
				fragment.handler.postDelayed(new LoadingHider(fragment), 15000L);
				fragment.setEmptyState(false);
				boolean isAlbum =fragment.category.equals("albums");
				if (isAlbum) {
					new StringBuilder().append(fragment.item.stationId);
				}
				// Removal is also keyed by stationId; removeFavoriteCallback gets the outcome, and
				// here the 15 s timer posts LoadingHider instead.
				ContentLoader.removeFavorite(fragment.activity,
						fragment.item.stationId, fragment.removeFavoriteCallback);
			}
		} else if (view == fragment.albumsMoreView) {
			// Opens OtherAlbumsFragment with the fragment's albumItems and current category.
			OtherAlbumsFragment fragment_add = (new OtherAlbumsFragment());
			fragment_add.setData(fragment.albumItems, fragment.category);
			FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag,
					fragment_add, true);
			return;
		} else if (view == fragment.seeAllView1) {
			EditorsPicksFragment fragment_add = (new EditorsPicksFragment());
			List<RadioStation> items = fragment.moreStations;
			// isHidden is cleared on the entries of the fragment's own moreStations list, so the
			// change persists in this fragment too.
			for (RadioStation item : items) {
				item.isHidden = false;
			}
			// The episodes page is titled with the item's title and typed EPISODES.
			fragment_add.setData(items, fragment.item.title,
					ContentTypes.EPISODES);
			FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag,
					fragment_add, true);
			fragment.getActivity();
			return;
		} else if (view == fragment.seeAllView2) {
			// Similar podcasts open the same page type as PODCAST content, titled from a string
			// resource; their isHidden flags are left as they are.
			EditorsPicksFragment fragment_add = (new EditorsPicksFragment());
			List<RadioStation> items = fragment.similarPodcasts;
			String tag = fragment.resources
					.getString(R.string.sourcemanage_radionet_018_similarpodcast);
			fragment_add.setData(items, tag, ContentTypes.PODCAST);
			FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag,
					fragment_add, true);
			fragment.getActivity();
			return;
		} else if (view == fragment.seeAllView3) {
			// More podcasts follow the same path as similar podcasts, with a different title
			// string.
			EditorsPicksFragment fragment_add = (new EditorsPicksFragment());
			List<RadioStation> items = fragment.morePodcasts;
			String tag = fragment.resources
					.getString(R.string.sourcemanage_radionet_019);
			fragment_add.setData(items, tag, ContentTypes.PODCAST);
			FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag,
					fragment_add, true);
			fragment.getActivity();
			return;
		}
	}

    
}
