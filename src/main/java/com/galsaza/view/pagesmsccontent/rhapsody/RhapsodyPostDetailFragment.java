/*
 * Shows one post from the music service: its title, header image, date, body text with tappable
 * inline links, a playlist play button, a grid of related albums and a list of related posts.
 * setItem must run before onCreateView, because setupViews and loadHeaderImage read item.
 * loadPlaylists, loadRelatedAlbums and loadRelatedPosts start one request per id.
 * showRelatedAlbums and showRelatedPosts build their section only when the id map they are given
 * holds every id of the post. The sections stay hidden until contentReady, albumsLoaded and
 * postsLoaded are all true, and then showContentIfReady reveals them together.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRScrollView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.rhapsody.PostsAdapter;
import com.galsaza.rhapsody.RhapsodyAlbumAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.DetailModel;
import com.galsaza.model.rhapsody.Link;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.ExpendGridView;
import com.galsaza.view.ExpendListView;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.alarm.util.StringUtils;
import config.ThemeColors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Most logic lives in static methods that take the fragment as their first argument and read or
 * write its package-visible fields directly.
 */
public final class RhapsodyPostDetailFragment extends RhapsodyContentFragment {

	Button backButton = null;
	private TextView titleText = null;
	Button moreButton = null;

	private View imageHeader = null;
	private ImageView headerImage = null;
	private Button optionButton = null;
	private Button presetButton = null;
	Button playButton = null;

	private View playlistsLayout = null;
	TextView playlistsOrAlbumsText = null;
	private TextView postDateText = null;
	TextView postContentText = null;
	Button playlistsButton = null;

	View albumsLayout = null;
	TextView albumsTitleText = null;
	Button allAlbumsButton = null;
	ExpendGridView albumsGrid = null;

	View relatedPostsLayout = null;
	Button relatedPostsButton = null;
	ExpendListView relatedPostsList = null;
	PostsAdapter relatedPostsAdapter = null;

	/**
	 * One listener is shared by the back, more, play and playlists buttons, and later by the
	 * related posts button.
	 */
	View.OnClickListener clickListener = new DetailClickListener(this);
	DetailResultCallback detailCallback = null;
	/**
	 * Stored as given, without a copy. A null item leaves the title empty and skips the date and
	 * the header image.
	 */
	DetailModel item;

	/**
	 * Read by togglePlay through isPlayingRhapsody. Null or empty makes that check reset the play
	 * button to its STOPPED look and report false.
	 */
	List<Track> tracks = null;

	List<Album> relatedAlbums = null;
	/**
	 * Keyed by album id and cleared on every loadRelatedAlbums, so entries from an earlier load
	 * never count toward completeness.
	 */
	HashMap<String, Album> albumsById = null;
	AlbumMapCallback albumsCallback = null;
	RhapsodyAlbumAdapter albumsAdapter;
	/**
	 * Maps each stamped link token to its start offset in the text that is finally displayed.
	 */
	Map<String, Integer> linkOffsets;

	List<DetailModel> relatedPosts = null;
	/**
	 * Keyed by post id and cleared on every loadRelatedPosts, the same way as albumsById.
	 */
	HashMap<String, DetailModel> postsById = null;
	TrackMapCallback postsCallback = null;

	ListLoadCallback playlistsCallback;

	/**
	 * The three flags contentReady, albumsLoaded and postsLoaded gate showContentIfReady. A
	 * section with nothing to load sets its flag at once.
	 */
	boolean contentReady = false;
	/**
	 * Chooses INVISIBLE over VISIBLE for the playlists row when showContentIfReady runs.
	 */
	boolean hidePlaylists = false;

	boolean albumsLoaded = false;
	boolean postsLoaded = false;

	View headerView;

	public final void setItem(DetailModel item) {
		this.item = item;
	}

	@Override
	public final void setupViews() {
		headerView = contentView.findViewById(R.id.vheader);
		headerView.setVisibility(View.VISIBLE);
		backButton = (Button) contentView.findViewById(R.id.vback);
		titleText = (TextView) contentView.findViewById(R.id.vtitle);
		// Upper-cases item.name, so a non-null item must carry a non-null name.
		titleText.setText((item == null) ? "" : item.name.toUpperCase());
		titleText.setEllipsize(TextUtils.TruncateAt.END);
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		style(contentView);

		scrollView = (PTRScrollView) contentView.findViewById(R.id.vscroller);

		imageHeader = contentView.findViewById(R.id.image_header);
		// The header spans the full screen width and has a fixed height of the px150 dimension.
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
				WAApplication.instance.screenWidth, resources
						.getDimensionPixelOffset(R.dimen.px150));
		imageHeader.setLayoutParams(layout);
		headerImage = (ImageView) contentView
				.findViewById(R.id.vcontent_header_img);

		optionButton = (Button) contentView.findViewById(R.id.voption);
		presetButton = (Button) contentView.findViewById(R.id.vpreset);
		playButton = (Button) contentView.findViewById(R.id.vplay);

		// With the option and preset buttons gone, the play button is aligned to the parent's
		// right edge.
		optionButton.setVisibility(View.GONE);
		presetButton.setVisibility(View.GONE);

		RelativeLayout.LayoutParams l2 = (RelativeLayout.LayoutParams) playButton
				.getLayoutParams();
		l2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		playButton.setLayoutParams(l2);

		loadHeaderImage();

		playlistsLayout = contentView.findViewById(R.id.layout_view_playlists);
		// INVISIBLE rather than GONE keeps the row's space in the layout until showContentIfReady
		// reveals it.
		playlistsLayout.setVisibility(View.INVISIBLE);
		playlistsOrAlbumsText = (TextView) contentView
				.findViewById(R.id.txt_playlist_or_albums);
		playlistsOrAlbumsText.setText("");
		playlistsButton = (Button) contentView
				.findViewById(R.id.btn_playlists_or_albums);
		// Appends to the label the button already has instead of replacing it.
		playlistsButton.append(">");
		postDateText = (TextView) contentView.findViewById(R.id.post_date);
		postDateText.setFocusable(true);
		postDateText.setFocusableInTouchMode(true);
		postContentText = (TextView) contentView.findViewById(R.id.post_content);

		if (item != null) {
			// item.date is read as milliseconds since the epoch. The pattern gives an English
			// month name, the day without padding, a comma with no space, then the year.
			this.postDateText.setText(new SimpleDateFormat("MMMM d,yyyy",
					Locale.ENGLISH).format(new Date(item.date)));
		}
	}

	// alarm mode hands the first playlist to the alarm, otherwise toggles or starts playback
	static void togglePlay(RhapsodyPostDetailFragment fragment) {
		// In alarm mode the first playlist is handed to the alarm and the activity closes. The
		// cast requires an AlarmMusicSelectActivity host. Nothing happens when the post has no
		// playlists.
		if (fragment.alarmMode) {
			if (fragment.item != null && fragment.item.playlists != null
					&& fragment.item.playlists.size() != 0) {
				org.teleal.cling.support.c.a.e.MediaResource request = new org.teleal.cling.support.c.a.e.MediaResource();
				request.searchUrl = String.format("http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s",
						fragment.item.playlists.get(0).id, "YOUR_RHAPSODY_API_KEY");
				KeyValueItem source = new KeyValueItem("Rhapsody", request);
				source.setTitle(fragment.item.name);
				AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) fragment.getActivity();
				PlayerNotifier.getInstance().alarmContextChanged(source);
				activity.finish();
			}
		} else {
			DeviceItem dev = WAApplication.instance.activeDevice;
			if (dev != null) {
				PlayerStatus statusObject = dev.playerStatus;
				// When the device already plays one of this post's tracks, a tap toggles playback:
				// STOPPED and PAUSED_PLAYBACK start play, PLAYING pauses. Any other status passes
				// through unchanged.
				if (fragment.isPlayingRhapsody(fragment.tracks)) {
					String status = statusObject.getPlayStatus();
					if (status.equals("STOPPED")) {
						WAApplication.instance.getDeviceListener().play();
						status = "PLAYING";
					} else if (status.equals("PLAYING")) {
						WAApplication.instance.getDeviceListener().pause();
						status = "PAUSED_PLAYBACK";
					} else if (status.equals("PAUSED_PLAYBACK")) {
						WAApplication.instance.getDeviceListener().play();
						status = "PLAYING";
					}
					// The expected status is pushed to the status object and the button right
					// away, without waiting for the device to report back.
					statusObject.updatePlayStatusFromDevice(status);
					fragment.updatePlayButton(status);
				} else if (!fragment.showUpgradeDialogIfExpired() && fragment.item != null
						&& fragment.item.playlists != null && fragment.item.playlists.size() != 0) {
					org.teleal.cling.support.c.a.b.d.SourceItemBase queue = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
					queue.name = fragment.item.name;
					queue.source = "Rhapsody";
					queue.searchUrl = String.format("http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s",
							fragment.item.playlists.get(0).id, "YOUR_RHAPSODY_API_KEY");
					// The queue gets a one-element list holding an empty AlbumInfo and start index
					// 0. startLoadingTimeout follows.
					QueueUtils.playQueueFrom(queue,
							Arrays.asList(new AlbumInfo[]{new AlbumInfo()}), 0,
							new Object[0]);
					fragment.startLoadingTimeout();
				}
			}
		}
	}

	/**
	 * Only the first playlist's tracks are requested. The callback is created once and reused, and
	 * no loaded flag is touched here.
	 */
	static void loadPlaylists(RhapsodyPostDetailFragment fragment, DetailModel item) {
		if (item != null && item.playlists != null && item.playlists.size() != 0) {
			fragment.playlistsOrAlbumsText.setText(fragment.resources.getString(R.string.view_playlists));
			if (fragment.playlistsCallback == null) {
				fragment.playlistsCallback = new ListLoadCallback(fragment);
			}
			MusicServiceApi.getPlaylistTracks(item.playlists.get(0).id, fragment.playlistsCallback, true);
		}
	}

	static void loadRelatedAlbums(RhapsodyPostDetailFragment fragment, DetailModel item) {
		if (item != null && item.albums != null && item.albums.size() != 0) {
			// Writes the same label as loadPlaylists, so whichever of the two runs last decides
			// the text.
			fragment.playlistsOrAlbumsText.setText(fragment.resources.getString(R.string.view_albums));
			if (fragment.albumsCallback == null) {
				fragment.albumsCallback = new AlbumMapCallback(fragment);
			}
			if (fragment.albumsById == null) {
				fragment.albumsById = new HashMap<String, Album>();
			} else {
				fragment.albumsById.clear();
			}
			// Sends one getAlbum request per album id. showRelatedAlbums waits until the map holds
			// all of them.
			for (int i = 0; i < item.albums.size(); i++) {
				Album album = item.albums.get(i);
				Log.i("RHAPSODY", "related album id: " + item.albums.get(i).id);
				MusicServiceApi.getAlbum(album.id, fragment.albumsCallback);
			}
		} else {
			// With no albums the section counts as done at once, so the screen is not held back.
			fragment.albumsLoaded = true;
			fragment.showContentIfReady();
		}
	}

	// shows the web text of the post, turning its [name](link) parts into clickable spans
	static void showPostContent(RhapsodyPostDetailFragment fragment, DetailModel item) {
		// The text comes from the url of the first content entry whose title contains WEB, in any
		// case. No such entry, or an empty url, leaves the view unchanged.
		if (item.content != null && item.content.size() != 0) {
			String content = null;
			for (int i = 0; i < item.content.size(); i++) {
				Link link = item.content.get(i);
				if (link.title.toUpperCase().contains("WEB")) {
					content = link.url;
					break;
				}
			}
			if (!StringUtils.isEmpty(content)) {
				// Text with no "[...)" part is shown plainly, with underscores turned into spaces.
				if (!Pattern.compile("\\[.*?\\)").matcher(content).find()) {
					String text = content.replaceAll("_", " ");
					fragment.postContentText.setText(text);
					return;
				}
				String text = content.replaceAll("_", " ");
				TextView contentText = fragment.postContentText;
				if (fragment.linkOffsets == null) {
					fragment.linkOffsets = new HashMap<String, Integer>();
				} else {
					fragment.linkOffsets.clear();
				}
				// Stamping makes each link token unique. If the same "[name](link)" appears twice,
				// indexOf and replace then still hit only the intended occurrence.
				String stamped = addStamps(text);
				List<String> links = findLinks(stamped);
				for (int i = 0; i < links.size(); i++) {
					String linkContent = links.get(i);
					// Offsets are taken from the already shortened string, left to right as
					// findLinks returns them. Later replacements lie after earlier links, so
					// earlier offsets stay valid. For example, "see [Song](tra.12)#~42~# now"
					// gives start 4 and becomes "see Song now", so the span covers 4 to 8.
					int start = stamped.indexOf(linkContent);
					String name = extractBracketed(linkContent);
					Log.i("RHAPSODY", "name: " + name + "       linkContent: " + linkContent + "    length:" + name.length());
					stamped = stamped.replace(linkContent, name);
					fragment.linkOffsets.put(linkContent, start);
				}
				SpannableString spannable = new SpannableString(stamped);
				for (int i = 0; i < links.size(); i++) {
					String linkContent = links.get(i);
					String name = extractBracketed(linkContent);
					int start = fragment.linkOffsets.get(linkContent).intValue();
					int end = name.length() + start;
					// Each span keeps the whole stamped token, so a click can recover the link
					// from it.
					spannable.setSpan(new LinkClickableSpan(fragment, linkContent), start, end,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				contentText.setText(spannable);
				// Without LinkMovementMethod the TextView would not send touches to the clickable
				// spans.
				fragment.postContentText.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}
	}

	/**
	 * item must be non-null here, because item.related is read before any check.
	 */
	static void loadRelatedPosts(RhapsodyPostDetailFragment fragment, DetailModel item) {
		if (item.related != null && item.related.size() != 0) {
			if (fragment.postsCallback == null) {
				fragment.postsCallback = new TrackMapCallback(fragment);
			}
			if (fragment.postsById == null) {
				fragment.postsById = new HashMap<String, DetailModel>();
			} else {
				fragment.postsById.clear();
			}
			for (int i = 0; i < item.related.size(); i++) {
				Log.i("RHAPSODY", "related post id: " + item.related.get(i).id);
				// One getPost request per related id. With no related posts the section is marked
				// done at once.
				MusicServiceApi.getPost(item.related.get(i).id, fragment.postsCallback, true);
			}
		} else {
			fragment.postsLoaded = true;
			fragment.showContentIfReady();
		}
	}

	// shows the related albums once every album of the post has been loaded
	static void showRelatedAlbums(RhapsodyPostDetailFragment fragment, HashMap<String, Album> map, DetailModel item) {
		if (item.albums != null && item.albums.size() != 0 && map != null && map.size() != 0) {
			boolean allLoaded = true;
			for (int i = 0; i < item.albums.size(); i++) {
				Album album = item.albums.get(i);
				if (album != null && !map.containsKey(album.id)) {
					allLoaded = false;
					break;
				}
			}
			if (allLoaded) {
				List<Album> list;
				if (item.albums != null && item.albums.size() != 0) {
					if (map != null && map.size() != 0) {
						list = new ArrayList<Album>();
						for (int i = 0; i < item.albums.size(); i++) {
							Album album = item.albums.get(i);
							if (album != null) {
								Album loaded = map.get(album.id);
								if (loaded != null) {
									list.add(loaded);
								}
							}
						}
					} else {
						list = null;
					}
				} else {
					list = null;
				}
				fragment.relatedAlbums = list;
				if (fragment.relatedAlbums != null && fragment.relatedAlbums.size() != 0) {
					// The ViewStub is inflated only on the first successful pass. Later passes
					// only refresh the adapter.
					if (fragment.albumsLayout == null) {
						((ViewStub) fragment.contentView.findViewById(R.id.viewstub_albums)).inflate();
						fragment.albumsLayout = fragment.contentView.findViewById(R.id.layout_view_all_albums);
						fragment.albumsTitleText = (TextView) fragment.contentView.findViewById(R.id.txt_view_albums);
						fragment.albumsTitleText.setText(fragment.resources.getString(R.string.related_albums));
						fragment.allAlbumsButton = (Button) fragment.contentView.findViewById(R.id.btn_all_albums);
						fragment.allAlbumsButton.setVisibility(View.GONE);
						fragment.albumsGrid = (ExpendGridView) fragment.contentView.findViewById(R.id.vgrid_all_albums);
						LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.albumsGrid
								.getLayoutParams();
						layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
						fragment.albumsGrid.setLayoutParams(layoutParams);
						// Two columns, wrapped width and px5 side padding. The all-albums button
						// stays hidden.
						fragment.albumsGrid.setNumColumns(2);
						fragment.albumsGrid.setPadding((int) fragment.resources.getDimension(R.dimen.px5), 0,
								(int) fragment.resources.getDimension(R.dimen.px5), 0);
						fragment.albumsAdapter = new RhapsodyAlbumAdapter(fragment);
						fragment.albumsAdapter.showArtistNames();
						fragment.albumsGrid.setAdapter(fragment.albumsAdapter);
						fragment.albumsGrid.setOnItemClickListener(new PostAlbumItemClickListener(fragment));
					}
					fragment.albumsAdapter.setAlbums(fragment.relatedAlbums);
					fragment.albumsLoaded = true;
					fragment.showContentIfReady();
					return;
				}
				// Albums were all present but none resolved, so the section is marked done without
				// showing it.
				fragment.albumsLoaded = true;
				fragment.showContentIfReady();
			}
		}
	}

	/**
	 * Takes the first "(...)" part and finds a "tra." id in any letter case, followed by at least
	 * one digit. For example, "[Song](TRA.123)" gives "TRA.123". It returns null when there is no
	 * match.
	 */
	static String extractTrackId(String text) {
		String trackId = null;
		if (text != null && text.length() != 0) {
			String inner = extractParenthesized(text);
			if (inner != null && inner.length() != 0) {
				Matcher m = Pattern.compile("[tT][rR][aA][.][0-9]*[0-9]").matcher(inner);
				if (m.find()) {
					trackId = m.group();
				}
			}
		}
		return trackId;
	}

	/**
	 * Null or empty ids are ignored. A valid id shows a three-second wait toast before the track
	 * request.
	 */
	static void loadTrack(RhapsodyPostDetailFragment fragment, String trackId) {
		if (!StringUtils.isEmpty(trackId)) {
			fragment.showLoadingToast(fragment.resources.getString(R.string.pleasewait), 3000L);
			MusicServiceApi.getTrack(trackId, new DetailLoadCallback(fragment));
		}
	}

	// shows the related posts once every post has been loaded
	static void showRelatedPosts(RhapsodyPostDetailFragment fragment, HashMap<String, DetailModel> map, DetailModel item) {
		if (item.related != null && item.related.size() != 0 && map != null && map.size() != 0) {
			boolean allLoaded = true;
			for (int i = 0; i < item.related.size(); i++) {
				DetailModel post = item.related.get(i);
				if (post != null && !map.containsKey(post.id)) {
					allLoaded = false;
					break;
				}
			}
			if (allLoaded) {
				List<DetailModel> list;
				if (item.related != null && item.related.size() != 0) {
					if (map != null && map.size() != 0) {
						list = new ArrayList<DetailModel>();
						for (int i = 0; i < item.related.size(); i++) {
							DetailModel post = item.related.get(i);
							if (post != null) {
								DetailModel loaded = map.get(post.id);
								if (loaded != null) {
									list.add(loaded);
								}
							}
						}
					} else {
						list = null;
					}
				} else {
					list = null;
				}
				fragment.relatedPosts = list;
				if (fragment.relatedPosts != null && fragment.relatedPosts.size() != 0) {
					if (fragment.relatedPostsLayout == null) {
						((ViewStub) fragment.contentView.findViewById(R.id.viewstub_view_related_posts))
								.inflate();
						fragment.relatedPostsLayout = fragment.contentView.findViewById(R.id.layout_view_related_posts);
						fragment.relatedPostsLayout.setVisibility(View.INVISIBLE);
						fragment.relatedPostsButton = (Button) fragment.contentView.findViewById(R.id.btn_related_posts);
						fragment.relatedPostsButton.append(">");
						fragment.relatedPostsList = (ExpendListView) fragment.contentView
								.findViewById(R.id.vlist_related_post);
						fragment.relatedPostsList.setFocusable(false);
						// A transparent divider of height 0 removes the visible separators between
						// rows.
						fragment.relatedPostsList.setDivider(new ColorDrawable(fragment.resources
								.getColor(R.color.transparent)));
						fragment.relatedPostsList.setDividerHeight(0);
						fragment.relatedPostsAdapter = new PostsAdapter(fragment);
						fragment.relatedPostsAdapter.limitToTwo();
						fragment.relatedPostsList.setAdapter(fragment.relatedPostsAdapter);
						fragment.relatedPostsButton.setOnClickListener(fragment.clickListener);
						fragment.relatedPostsList.setOnItemClickListener(new RelatedItemClickListener(fragment));
					}
					fragment.relatedPostsAdapter.setData(fragment.relatedPosts);
					fragment.postsLoaded = true;
					fragment.showContentIfReady();
					return;
				}
				fragment.postsLoaded = true;
				fragment.showContentIfReady();
			}
		}
	}

	/**
	 * Returns false when there is no active device or its source lacks the service name. When a
	 * match is found it also updates the play button from the device's play status.
	 */
	private boolean isPlayingRhapsody(List<Track> tracks) {
		DeviceItem dev = WAApplication.instance.activeDevice;
		if (dev == null) {
			return false;
		}
		PlayerStatus statusObject = dev.playerStatus;
		String status = statusObject.getSource();
		if (!status.contains("Rhapsody")) {
			return false;
		}
		if (tracks == null || tracks.size() == 0) {
			updatePlayButton("STOPPED");
			return false;
		}
		for (int i = 0; i < tracks.size(); i++) {
			Track t = tracks.get(i);
			// A track matches when isCurrentRhapsodyTrack accepts its key. The first match ends
			// the scan.
			if (isCurrentRhapsodyTrack(t.key)) {
				updatePlayButton(statusObject.getPlayStatus());
				return true;
			}
		}
		return false;
	}

	/**
	 * Gives package-level access to the private extractParenthesized.
	 */
	static String extractParenthesizedText(String text) {
		return extractParenthesized(text);
	}

	/**
	 * Gives package-level access to the private isPlayingRhapsody, including its button update.
	 */
	static boolean checkPlayingRhapsody(RhapsodyPostDetailFragment fragment, List<Track> tracks) {
		return fragment.isPlayingRhapsody(tracks);
	}

	// play playlist button state logic
	private void updatePlayButton(String status) {
		// STOPPED and PAUSED_PLAYBACK share one drawable, while PLAYING uses another. Other
		// statuses, and alarm mode, leave the button as it is.
		if (alarmMode) {
			// the play button keeps its look in alarm mode
		} else {
			if (status.equals("STOPPED")) {
				playButton
						.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
			} else if (status.equals("PLAYING")) {
				playButton
						.setBackgroundResource(R.drawable.select_icon_mymusic_play);
			} else if (status.equals("PAUSED_PLAYBACK")) {
				playButton
						.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
			}
		}
	}

	/**
	 * Returns the first non-greedy "(...)" group with every parenthesis removed. For example,
	 * "[A](tra.1)" gives "tra.1". Null input or no match gives null.
	 */
	private static String extractParenthesized(String url) {
		String id = null;
		if (url != null) {
			Pattern p = Pattern.compile("\\(.*?\\)");
			Matcher m = p.matcher(url);
			if (m.find()) {
				id = m.group().replaceAll("\\(", "").replaceAll("\\)", "");
			}
		}
		return id;
	}

	final void loadHeaderImage() {
		// No image url means the header keeps whatever the layout shows by default.
		if (item != null && !StringUtils.isEmpty((item.image))) {
			loadArtwork(headerImage, item.image);
		}
	}

	/**
	 * Takes the first "[...]" group, drops the brackets and underscores, then trims. For example,
	 * "[My_Song ](x)" gives "MySong". Null input or no match gives null.
	 */
	static String extractBracketed(String text) {
		String title = null;
		if (text != null) {
			Pattern p = Pattern.compile("\\[.*?\\]");
			Matcher m = p.matcher(text);
			if (m.find()) {
				title = m.group().replaceAll("\\[", "").replaceAll("]", "").replaceAll("_", "").trim();
			}
		}
		return title;
	}

	final void showContentIfReady() {
		// Does nothing until all three flags are set, so each finishing section calls this and
		// only the last one reveals the screen.
		if (contentReady && albumsLoaded && postsLoaded) {
			if (playlistsLayout != null) {
				if (hidePlaylists) {
					playlistsLayout.setVisibility(View.INVISIBLE);
				} else {
					playlistsLayout.setVisibility(View.VISIBLE);
				}
			}
			if (albumsLayout != null) {
				albumsLayout.setVisibility(View.VISIBLE);
			}
			if (relatedPostsLayout != null) {
				relatedPostsLayout.setVisibility(View.VISIBLE);
			}
			// Passing false with a null message dismisses the loading message started earlier.
			WAApplication.instance.showMessageOnUi(getActivity(), false, null);
		}
	}

	// add a random stamp after every [name](link) part of the text
	static String addStamps(String text) {
		Log.i("RHAPSODY", "original content: " + text);
		StringBuffer sb = new StringBuffer();

		Pattern p = Pattern.compile("\\[.*?\\)");
		Matcher m = p.matcher(text);
		Random rand = new Random();

		while (m.find()) {
			// Each match gets "#~", a random value from 0 to Integer.MAX_VALUE - 1, and "~#"
			// appended after it. quoteReplacement keeps any "$" or "\" in the link from being read
			// as group references.
			m.appendReplacement(sb, Matcher.quoteReplacement(m.group() + "#~"
					+ rand.nextInt(Integer.MAX_VALUE) + "~#"));
		}

		m.appendTail(sb);

		Log.i("RHAPSODY", "add stamp content:" + sb.toString());
		return sb.toString();
	}

	static List<String> findLinks(String text) {
		List<String> links = new ArrayList<String>();

		// Only stamped tokens match, in order of appearance. The non-greedy parts stop at the
		// first ")#~" followed by digits and "~#".
		Pattern p = Pattern.compile("\\[.*?\\)#~[0-9]+?~#");
		Matcher m = p.matcher(text);

		while (m.find()) {
			String s = m.group();
			Log.i("RHAPSODY", "link: " + s);
			links.add(s);
		}

		return links;
	}

	/**
	 * These three setters always return true and do not call showContentIfReady, so the caller
	 * must do that itself.
	 */
	static boolean markContentReady(RhapsodyPostDetailFragment fragment) {
		fragment.contentReady = true;
		return true;
	}

	static boolean markAlbumsLoaded(RhapsodyPostDetailFragment fragment) {
		fragment.albumsLoaded = true;
		return true;
	}

	static boolean markPostsLoaded(RhapsodyPostDetailFragment fragment) {
		fragment.postsLoaded = true;
		return true;
	}

	@Override
	public final void setupListeners() {
		// Needs setupViews to have run first, or these buttons are still null.
		backButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		playlistsButton.setOnClickListener(clickListener);
	}

	@Override
	public final void applyTheme() {
		// Colors come from the current theme values each time this runs.
		postDateText.setTextColor(ThemeColors.secondaryTextColor);
		postContentText.setTextColor(ThemeColors.contentTextColor);
	}

	@Override
	protected final void onEmptyAction() {
		super.onEmptyAction();
		// Without an item nothing is reloaded. With one, a five-second loading toast shows and
		// LoadDataRunnable is posted 150 ms later.
		if (item != null) {
			showLoadingToast(
					resources.getString(R.string.loading),
					5000L);
			handler.postDelayed(new LoadDataRunnable(this), 150L);
		}
	}

	@Override
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup viewgroup,
			Bundle bundle) {
		// The view is inflated only once and then reused, so views and loaded state survive the
		// fragment being recreated. It is inflated without a parent.
		if (contentView == null) {
			contentView = inflater.inflate(
					R.layout.frag_rhapsody_post_detail, null);
			setupViews();
			setupListeners();
			applyTheme();
		}
		return contentView;
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		// When a fragment-hide menu event arrives, PostPlayingCheckRunnable is posted to the
		// handler instead of running inline.
		if (data instanceof MenuEvent
				&& ((MenuEvent) data).getType() == EventType.TYPE_FRAGMENT_HIDE) {
			handler.post(new PostPlayingCheckRunnable(this));
		}
	}
}
