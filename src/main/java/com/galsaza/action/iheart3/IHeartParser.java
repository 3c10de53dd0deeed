/*
 * Turns JSON arrays from a radio catalog service into the app's model objects: station trees
 * grouped as activities and playlists, For You, favorite and recent stations, search results,
 * genres, custom and live radios, podcasts and episodes, plus a joined artist-name text. Each
 * public list method walks its array and hands each element to a per-item parser, which copies
 * known keys into a new model object, fills absent text keys with "" and often swaps the response
 * image for a catalog image URL built from an id. Activities nest playlists, which nest stations.
 * All methods are static and share no state, and JSON errors are logged and turned into null
 * items, partial lists or null lists rather than thrown.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.ArtistRef;
import com.galsaza.model.m.a.ContentInfo;
import com.galsaza.model.m.a.CustomRadio;
import com.galsaza.model.m.a.Episode;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.ForYouStation;
import com.galsaza.model.m.a.LiveRadio;
import com.galsaza.model.m.a.LiveRef;
import com.galsaza.model.m.a.PodcastRadio;
import com.galsaza.model.m.a.RecentItem;
import com.galsaza.model.m.a.SearchSong;
import com.galsaza.model.m.a.ShowRef;
import com.galsaza.model.m.a.Station;
import com.galsaza.model.m.a.StationGroup;
import com.galsaza.model.m.a.StationList;
import com.galsaza.view.alarm.TextUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Iheart 数据 解析类
 */
public final class IHeartParser {

	/**
	 * Maps each element through parseStation, so an element whose own keys fail to parse shows up
	 * as a null entry rather than ending the loop. Only an element that is not a JSON object,
	 * which makes getJSONObject throw, discards the whole list and returns null. A null or empty
	 * array also yields null, not an empty list.
	 */
	private static List<Station> parseStations(JSONArray jsonArray) {
		List<Station> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<Station>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					Station item = parseStation(object);
					listItems.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseStations JSONException" + e.getLocalizedMessage());
				listItems = null;
			}
		}
		return listItems;
	}

	/**
	 * Copies six string keys, each set to "" when absent, then may replace the image with a
	 * catalog URL keyed by id. The kind that picks the image rule comes from the "kind" key,
	 * stored in type.
	 */
	private static Station parseStation(JSONObject object) {
		Station item = null;
		if (object != null) {
			item = new Station();
			try {
				if (object.has("description")) {
					item.description = object.getString("description");
				} else {
					item.description = "";
				}

				if (object.has("link")) {
					item.link = object.getString("link");
				} else {
					item.link = "";
				}

				if (object.has("name")) {
					item.name = object.getString("name");
				} else {
					item.name = "";
				}

				if (object.has("kind")) {
					item.type = object.getString("kind");
				} else {
					item.type = "";
				}

				if (object.has("img")) {
					item.imageUrl = object.getString("img");
				} else {
					item.imageUrl = "";
				}

				if (object.has("id")) {
					item.id = object.getString("id");
				} else {
					item.id = "";
				}

				// The "featured" test ignores case but the "live" test does not, and featured is
				// checked first. Example: kind "FeaturedStation" with id "7" gets the featured URL
				// for 7, kind "live" gets the live URL, and kind "Live" keeps the img value.
				String kind = item.type;
				if (kind.toLowerCase().contains("featured")) {
					item.imageUrl = String.format("http://i.iheart.com/v3/catalog/featured/%s?ops=fit(360,360)", item.id);
				} else if (kind.contains("live")) {
					item.imageUrl = String.format("https://iscale.iheart.com/catalog/live/%s/?ops=fit(360,360)", item.id);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseStation JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	/**
	 * Same shape as parseStations: null for a null or empty array, null entries for playlists that
	 * failed to parse, and null overall if an element is not a JSON object.
	 */
	private static List<StationList> parsePlaylists(JSONArray jsonArray) {
		List<StationList> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<StationList>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					StationList item = parsePlaylist(object);
					listItems.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parsePlaylists JSONException" + e.getLocalizedMessage());
				listItems = null;
			}
		}
		return listItems;
	}

	/**
	 * The playlist name becomes title. Items stays null when "stations" is absent or is an empty
	 * array, because parseStations returns null for an empty array, so items must be null-checked
	 * before iterating.
	 */
	private static StationList parsePlaylist(JSONObject object) {
		StationList item = null;
		if (object != null) {
			item = new StationList();
			try {
				if (object.has("name")) {
					item.title = object.getString("name");
				} else {
					item.title = "";
				}

				if (object.has("stations")) {
					JSONArray jsonStations = object.getJSONArray("stations");
					item.items = parseStations(jsonStations);
				} else {
					item.items = null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parsePlaylist JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	/**
	 * Builds one group from an activity: its name as title, the first icon's image_url stored in
	 * description, and its playlists as items.
	 */
	private static StationGroup parseActivity(JSONObject object) {
		StationGroup item = null;
		if (object != null) {
			item = new StationGroup();
			try {
				if (object.has("activity_name")) {
					item.title = object.getString("activity_name");
				} else {
					item.title = "";
				}

				// Only the first icon is read; a missing icons key, an empty icons array or a
				// first icon without image_url all leave description as "".
				if (object.has("icons")) {
					JSONArray array_icons = object.getJSONArray("icons");
					if (array_icons != null && array_icons.length() > 0) {
						JSONObject obj_icon = array_icons.getJSONObject(0);
						if (obj_icon.has("image_url")) {
							item.description = obj_icon.getString("image_url");
						} else {
							item.description = "";
						}
					} else {
						item.description = "";
					}
				} else {
					item.description = "";
				}

				// Delegates to parsePlaylists, which calls parseStations for each playlist, giving
				// the three-level activity, playlist, station tree.
				if (object.has("playlists")) {
					JSONArray jsonlist = object.getJSONArray("playlists");
					item.items = parsePlaylists(jsonlist);
				} else {
					item.items = null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseActivity JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	// For You stations
	public static List<ForYouStation> parseForYouList(JSONArray jsonArray) {
		// Unlike the station parsers, items are built inline and a JSONException is only logged:
		// entries parsed before the failing element are kept and returned, and the failing one and
		// all after it are dropped.
		List<ForYouStation> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<ForYouStation>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);

					ForYouStation item = null;
					if (object != null) {
						item = new ForYouStation();
						// Every text key falls back to "", so the contains checks on type and
						// subType below never see null.
						if (object.has("contentId"))
							item.id = object.getString("contentId");
						else
							item.id = "";

						if (object.has("label"))
							item.title = object.getString("label");
						else
							item.title = "";

						if (object.has("subLabel"))
							item.subtitle = object.getString("subLabel");
						else
							item.subtitle = "";

						if (object.has("subType"))
							item.subType = object.getString("subType");
						else
							item.subType = "";

						if (object.has("type"))
							item.type = object.getString("type");
						else
							item.type = "";

						if (object.has("imagePath"))
							item.imageUrl = object.getString("imagePath");
						else
							item.imageUrl = "";

						// Picks the image by type first, then subType. A type containing "CR"
						// rewrites the image only when subType holds "ARTIST"; "CT" types or
						// "LINK" subtypes keep imagePath; otherwise a "LIVE" subType gets the live
						// URL. Example: type "CR", subType "ARTIST", contentId "55" yields the
						// artist URL for 55, while a CR item with subType "LIVE" keeps imagePath
						// because the CR branch is taken first. The subType matches are
						// case-sensitive.
						String type = item.type;
						String subType = item.subType;
						if (type != null && type.length() > 0) {
							if (type.toUpperCase().contains("CR")) {
								if (subType.contains("ARTIST"))
									item.imageUrl = String.format("https://iscale.iheart.com/catalog/artist/%s/?ops=fit(360,360)", item.id);
								else if (subType.contains("TRACK"))
									;
								else if (subType.contains("MOOD"))
									;
							} else if (type.toUpperCase().contains("CT") || subType.contains("LINK")) {
								;
							} else if (subType.contains("LIVE")) {
								item.imageUrl = String.format("https://iscale.iheart.com/catalog/live/%s/?ops=fit(360,360)", item.id);
							}
						}

						// Streams and link come only from the nested content object; when content
						// is absent neither field is assigned here, and when content lacks streams
						// the streams field is not set.
						if (object.has("content")) {

							JSONObject content = object.getJSONObject("content");
							if (content.has("streams")) {
								// Only these five named stream keys are copied; any other key
								// under streams is ignored, and a streams object holding none of
								// them still yields an empty map.
								Map<String, String> streams = new HashMap<String, String>();
								JSONObject object_contentStreams = content.getJSONObject("streams");
								if (object_contentStreams.has("hls_stream")) {
									streams.put("hls_stream", object_contentStreams.getString("hls_stream"));
								}

								if (object_contentStreams.has("shoutcast_stream")) {
									streams.put("shoutcast_stream", object_contentStreams.getString("shoutcast_stream"));
								}

								if (object_contentStreams.has("secure_rtmp_stream")) {
									streams.put("secure_rtmp_stream", object_contentStreams.getString("secure_rtmp_stream"));
								}

								if (object_contentStreams.has("secure_hls_stream")) {
									streams.put("secure_hls_stream", object_contentStreams.getString("secure_hls_stream"));
								}

								if (object_contentStreams.has("secure_shoutcast_stream")) {
									streams.put("secure_shoutcast_stream", object_contentStreams.getString("secure_shoutcast_stream"));
								}

								item.streams = streams;
							}

							if (content.has("link"))
								item.link = content.getString("link");
							else
								item.link = "";
						}
					}

					listItems.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseForYouList JSONException: " + e.getMessage());
			}
		}
		return listItems;
	}

	// Favorite stations
	public static List<FavoriteItem> parseFavoriteStations(JSONArray jsonArray) {
		// Same partial-result behaviour as parseForYouList: a JSONException keeps the items
		// already added and stops the loop.
		List<FavoriteItem> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<FavoriteItem>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);

					FavoriteItem item = null;
					if (object != null) {
						item = new FavoriteItem();
						if (object.has("id"))
							item.id = object.getString("id");
						else
							item.id = "";

						// A JSON null name is read back by getString as the text "null", so that
						// text is mapped to "" here; a literal name of null would also become
						// empty.
						if (object.has("name")) {
							String name = object.getString("name");
							if (name.equals("null"))
								item.name = "";
							else
								item.name = name;
						} else
							item.name = "";

						if (object.has("type"))
							item.type = object.getString("type");
						else
							item.type = "";

						if (object.has("stationType"))
							item.stationType = object.getString("stationType");
						else
							item.stationType = "";

						if (object.has("artistSeed"))
							item.artistSeed = object.getString("artistSeed");
						else
							item.artistSeed = "";

						if (object.has("trackSeed"))
							item.trackSeed = object.getString("trackSeed");
						else
							item.trackSeed = "";

						if (object.has("seedShow"))
							item.seedShow = object.getString("seedShow");
						else
							item.seedShow = "";

						if (object.has("featuredStationId"))
							item.featuredStationId = object.getString("featuredStationId");
						else
							item.featuredStationId = "";

						// The image id depends on type and stationType: CR uses artistSeed,
						// trackSeed or featuredStationId for ARTIST, TRACK or MOOD; CT uses
						// seedShow; anything else uses id with the live URL. Example: type "CR",
						// stationType "TRACK", trackSeed "9" gives the track URL for 9. A CR item
						// with any other stationType gets no image assigned here.
						String type = item.type;
						String stype = item.stationType;
						if (type.toUpperCase().contains("CR")) {
							if (stype.contains("ARTIST")) {
								item.imageUrl = String.format("https://iscale.iheart.com/catalog/artist/%s/?ops=fit(360,360)", item.artistSeed);
							} else if (stype.contains("TRACK")) {
								item.imageUrl = String.format("https://iscale.iheart.com/catalog/track/%s/?ops=fit(360,360)", item.trackSeed);
							} else if (stype.contains("MOOD")) {
								item.imageUrl = String.format("http://i.iheart.com/v3/catalog/featured/%s?ops=fit(360,360)", item.featuredStationId);
							}
						} else if (type.toUpperCase().contains("CT")) {
							item.imageUrl = String.format("https://iscale.iheart.com/catalog/show/%s/?ops=fit(360,360)", item.seedShow);
						} else {
							item.imageUrl = String.format("https://iscale.iheart.com/catalog/live/%s/?ops=fit(360,360)", item.id);
						}
					}
					listItems.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseFavoriteStations JSONException: " + e.getMessage());
			}
		}
		return listItems;
	}

	// Recent stations
	public static List<RecentItem> parseRecentStations(JSONArray jsonArray) {
		// Keeps the items already parsed if a later element throws, like the other inline list
		// parsers.
		List<RecentItem> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<RecentItem>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);

					RecentItem item = null;
					if (object != null) {
						item = new RecentItem();
						if (object.has("id"))
							item.id = object.getString("id");
						else
							item.id = "";

						// Title gets the same "null" text guard as favorite names.
						if (object.has("title")) {
							String title = object.getString("title");
							if (title.equals("null"))
								item.title = "";
							else
								item.title = title;
						} else
							item.title = "";

						if (object.has("radioType"))
							item.radioType = object.getString("radioType");
						else
							item.radioType = "";

						if (object.has("seedId"))
							item.seedId = object.getString("seedId");
						else
							item.seedId = "";

						// Derives both type and imageUrl from radioType, testing ARTIST, MOOD,
						// TRACK, LIVE and TALK_SHOW in that order, so the first match wins. The
						// LIVE case keys its image on id while the others use seedId. Example:
						// radioType "LIVE" with id "3" gives type "LR" and the live URL for 3; an
						// empty or unmatched radioType leaves type and imageUrl unassigned here.
						String radioType = item.radioType;
						if (radioType == null || radioType.length() <= 0)
							;
						else if (radioType.toUpperCase(Locale.ROOT).contains("ARTIST")) {
							item.type = "CR";
							item.imageUrl = String.format("https://iscale.iheart.com/catalog/artist/%s/?ops=fit(360,360)", item.seedId);
						} else if (radioType.toUpperCase().contains("MOOD")) {
							item.type = "CR";
							item.imageUrl = String.format("http://i.iheart.com/v3/catalog/featured/%s?ops=fit(360,360)", item.seedId);
						} else if (radioType.toUpperCase().contains("TRACK")) {
							item.type = "CR";
							item.imageUrl = String.format("https://iscale.iheart.com/catalog/track/%s/?ops=fit(360,360)", item.seedId);
						} else if (radioType.toUpperCase(Locale.ROOT).contains("LIVE")) {
							item.type = "LR";
							item.imageUrl = String.format("https://iscale.iheart.com/catalog/live/%s/?ops=fit(360,360)", item.id);
						} else if (radioType.toUpperCase().contains("TALK_SHOW")) {
							item.type = "CT";
							item.imageUrl = String.format("https://iscale.iheart.com/catalog/show/%s/?ops=fit(360,360)", item.seedId);
						}
					}
					listItems.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseRecentStations JSONException: " + e.getMessage());
			}
		}
		return listItems;
	}

	// Search for artists
	public static List<ArtistRef> parseSearchArtistList(JSONArray jsonArray) {
		// The try sits inside the loop, so an element that is not a JSON object is logged and
		// skipped while the rest are still parsed; the result can be shorter than the input but is
		// never discarded as a whole.
		List<ArtistRef> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<ArtistRef>();
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					JSONObject object = jsonArray.getJSONObject(i);
					ArtistRef item = parseSearchArtist(object);
					listItems.add(item);
				} catch (JSONException e) {
					e.printStackTrace();
					Log.i("IHEART_NEW", "parseSearchArtistList JSONException" + e.getLocalizedMessage());

				}
			}
		}
		return listItems;
	}

	/**
	 * Reads artistId and artistName, each "" when absent; imageUrl is set only when the id is
	 * non-empty, otherwise it keeps whatever a new ArtistRef starts with.
	 */
	private static ArtistRef parseSearchArtist(JSONObject object) {
		ArtistRef item = null;
		if (object != null) {
			item = new ArtistRef();
			try {
				if (object.has("artistId"))
					item.id = object.getString("artistId");
				else
					item.id = "";
				if (object.has("artistName"))
					item.name = object.getString("artistName");
				else
					item.name = "";
				if (!TextUtils2.isEmpty(item.id))
					item.imageUrl = String.format("https://iscale.iheart.com/catalog/artist/%s/?ops=fit(360,360)", item.id);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseSearchArtist JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	// Search for songs
	public static List<SearchSong> parseSearchSongList(JSONArray jsonArray) {
		// Skips bad elements one by one, as parseSearchArtistList does.
		List<SearchSong> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<SearchSong>();
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					JSONObject object = jsonArray.getJSONObject(i);
					SearchSong item = parseSearchSong(object);
					listItems.add(item);
				} catch (JSONException e) {
					e.printStackTrace();
					Log.i("IHEART_NEW", "parseSearchSongList JSONException" + e.getLocalizedMessage());

				}
			}
		}
		return listItems;
	}

	/**
	 * The track image is keyed on trackId, not artistId; an empty trackId leaves imageUrl
	 * unassigned.
	 */
	private static SearchSong parseSearchSong(JSONObject object) {
		SearchSong item = null;
		if (object != null) {
			item = new SearchSong();
			try {
				if (object.has("artistId"))
					item.artistId = object.getString("artistId");
				else
					item.artistId = "";
				if (object.has("trackId"))
					item.trackId = object.getString("trackId");
				else
					item.trackId = "";
				if (object.has("title"))
					item.title = object.getString("title");
				else
					item.title = "";
				if (object.has("artist"))
					item.artist = object.getString("artist");
				else
					item.artist = "";
				if (!TextUtils2.isEmpty(item.trackId))
					item.imageUrl = String.format("https://iscale.iheart.com/catalog/track/%s/?ops=fit(360,360)", item.trackId);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseSearchSong JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	// Search for podcasts
	public static List<ShowRef> parseSearchPodcastList(JSONArray jsonArray) {
		// Per-element error handling again: a non-object element is skipped, not fatal to the
		// list.
		List<ShowRef> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<ShowRef>();
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					JSONObject object = jsonArray.getJSONObject(i);
					ShowRef item = parseSearchPodcast(object);
					listItems.add(item);
				} catch (JSONException e) {
					e.printStackTrace();
					Log.i("IHEART_NEW", "parseSearchPodcastList JSONException" + e.getLocalizedMessage());

				}
			}
		}
		return listItems;
	}

	/**
	 * The id key lands in showId, title in name and subtitle in description.
	 */
	private static ShowRef parseSearchPodcast(JSONObject object) {
		ShowRef item = null;
		if (object != null) {
			item = new ShowRef();
			try {
				if (object.has("id"))
					item.showId = object.getString("id");
				else
					item.showId = "";
				if (object.has("title"))
					item.name = object.getString("title");
				else
					item.name = "";
				if (object.has("subtitle"))
					item.description = object.getString("subtitle");
				else
					item.description = "";
				if (object.has("imagePath"))
					item.imageUrl = object.getString("imagePath");
				else
					item.imageUrl = "";

				// A non-empty showId overrides the response imagePath with the show catalog URL,
				// so imagePath survives only when id is missing or empty.
				if (!TextUtils2.isEmpty(item.showId))
					item.imageUrl = String.format("https://iscale.iheart.com/catalog/show/%s/?ops=fit(360,360)", item.showId);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseSearchPodcast JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	// Search for stations
	public static List<LiveRef> parseSearchStationList(JSONArray jsonArray) {
		// Per-element error handling, as in the other search list parsers.
		List<LiveRef> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<LiveRef>();
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					JSONObject object = jsonArray.getJSONObject(i);
					LiveRef item = parseSearchStation(object);
					listItems.add(item);
				} catch (JSONException e) {
					e.printStackTrace();
					Log.i("IHEART_NEW", "parseSearchStationList JSONException" + e.getLocalizedMessage());

				}
			}
		}
		return listItems;
	}

	private static LiveRef parseSearchStation(JSONObject object) {
		LiveRef item = null;
		if (object != null) {
			item = new LiveRef();
			try {
				if (object.has("id"))
					item.stationId = object.getString("id");
				else
					item.stationId = "";
				if (object.has("name"))
					item.name = object.getString("name");
				else
					item.name = "";
				if (object.has("description"))
					item.subtitle = object.getString("description");
				else
					item.subtitle = "";
				// newlogo is kept only as a fallback: a non-empty id below replaces it with the
				// live catalog URL.
				if (object.has("newlogo"))
					item.imageUrl = object.getString("newlogo");
				else
					item.imageUrl = "";
				if (!TextUtils2.isEmpty(item.stationId))
					item.imageUrl = String.format("https://iscale.iheart.com/catalog/live/%s/?ops=fit(360,360)", item.stationId);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseSearchStation JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	// Custom radio genres, sorted
	public static List<ContentInfo> parseCustomRadioGenres(JSONArray jsonArray) {
		// Sorting with NameComparator runs only after every element has parsed; an element that is
		// not an object returns null instead of a partly sorted list.
		List<ContentInfo> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<ContentInfo>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					// parseCustomRadioGenre stores the genre's name in type, not name.
					ContentInfo item = parseCustomRadioGenre(object);
					listItems.add(item);
				}
				Collections.sort(listItems, new NameComparator());
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseCustomRadioGenres JSONException" + e.getLocalizedMessage());

				listItems = null;
			}
		}
		return listItems;
	}

	// Live radio genres, sorted
	public static List<ContentInfo> parseLiveRadioGenres(JSONArray jsonArray) {
		// Same as the custom genre list but sorted with ModelNameComparator.
		List<ContentInfo> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<ContentInfo>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					ContentInfo item = parseLiveRadioGenre(object);
					listItems.add(item);
				}
				Collections.sort(listItems, new ModelNameComparator());
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseLiveRadioGenres JSONException" + e.getLocalizedMessage());

				listItems = null;
			}
		}
		return listItems;
	}

	// Podcast genres
	public static List<ContentInfo> parsePodcastsGenres(JSONArray jsonArray) {
		// Kept in response order with no sort, unlike the two genre lists above.
		List<ContentInfo> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<ContentInfo>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					ContentInfo item = parsePodcastsGenre(object);
					listItems.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parsePodcastsGenres JSONException" + e.getLocalizedMessage());

				listItems = null;
			}
		}
		return listItems;
	}

	// Custom radios
	public static List<CustomRadio> parseCustomRadioList(JSONArray jsonArray) {
		// Custom, live and podcast radio lists share the all-or-nothing rule: one non-object
		// element makes the whole result null.
		List<CustomRadio> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<CustomRadio>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					CustomRadio item = parseCustomRadio(object);
					listItems.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseCustomRadioList JSONException" + e.getLocalizedMessage());

				listItems = null;
			}
		}
		return listItems;
	}

	// Live radios
	public static List<LiveRadio> parseLiveRadioList(JSONArray jsonArray) {
		// Each element goes through parseLiveRadio, whose image rule depends on responseType.
		List<LiveRadio> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<LiveRadio>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					LiveRadio item = parseLiveRadio(object);
					listItems.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseLiveRadioList JSONException" + e.getLocalizedMessage());

				listItems = null;
			}
		}
		return listItems;
	}

	// Podcasts
	public static List<PodcastRadio> parsePodcastRadioList(JSONArray jsonArray) {
		// Podcast items keep imagePath unchanged, since parsePodcastRadio builds no catalog URL.
		List<PodcastRadio> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<PodcastRadio>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					PodcastRadio item = parsePodcastRadio(object);
					listItems.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parsePodcastRadioList JSONException" + e.getLocalizedMessage());

				listItems = null;
			}
		}
		return listItems;
	}

	// Episodes
	public static List<Episode> parseEpisodeList(JSONArray jsonArray) {
		// Like the inline parsers, a JSONException here keeps the episodes already added rather
		// than nulling the list.
		List<Episode> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<Episode>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					Episode item = parseEpisode(object);
					listItems.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseEpisodeList JSONException" + e.getLocalizedMessage());

			}
		}
		return listItems;
	}

	/**
	 * The name key is stored in type, so the genre label lives in type and name is left
	 * unassigned.
	 */
	private static ContentInfo parseCustomRadioGenre(JSONObject object) {
		ContentInfo item = null;
		if (object != null) {
			item = new ContentInfo();
			try {
				if (object.has("id"))
					item.id = object.getString("id");
				else
					item.id = "";

				if (object.has("name"))
					item.type = object.getString("name");
				else
					item.type = "";
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parseCustomRadioGenre JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	/**
	 * Same mapping as parseCustomRadioGenre: id to id, name to type.
	 */
	private static ContentInfo parseLiveRadioGenre(JSONObject object) {
		ContentInfo item = null;
		if (object != null) {
			item = new ContentInfo();
			try {
				if (object.has("id"))
					item.id = object.getString("id");
				else
					item.id = "";

				if (object.has("name"))
					item.type = object.getString("name");
				else
					item.type = "";
			} catch (JSONException e) {
				e.printStackTrace();

				Log.i("IHEART_NEW", "parseLiveRadioGenre JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	/**
	 * Here categoryId goes into name and the label into type, so name means something different
	 * than in the other genre parsers, and id is not assigned.
	 */
	private static ContentInfo parsePodcastsGenre(JSONObject object) {
		ContentInfo item = null;
		if (object != null) {
			item = new ContentInfo();
			try {
				if (object.has("categoryId"))
					item.name = object.getString("categoryId");
				else
					item.name = "";

				if (object.has("name"))
					item.type = object.getString("name");
				else
					item.type = "";
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("IHEART_NEW", "parsePodcastsGenre JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	/**
	 * Copies five string keys, each "" when absent, so subType is never null for the check below.
	 */
	private static CustomRadio parseCustomRadio(JSONObject object) {
		CustomRadio item = null;
		if (object != null) {
			item = new CustomRadio();
			try {
				if (object.has("contentId"))
					item.contentId = object.getString("contentId");
				else
					item.contentId = "";

				if (object.has("label"))
					item.label = object.getString("label");
				else
					item.label = "";

				if (object.has("subType"))
					item.subType = object.getString("subType");
				else
					item.subType = "";

				if (object.has("type"))
					item.type = object.getString("type");
				else
					item.type = "";

				if (object.has("imagePath"))
					item.imagePath = object.getString("imagePath");
				else
					item.imagePath = "";

				// The subType check ignores case, using the root locale. Example: subType "artist"
				// with contentId "12" replaces imagePath with the artist URL for 12; other
				// subtypes keep the response path.
				if (item.subType.toUpperCase(Locale.ROOT).contains("ARTIST"))
					item.imagePath = String.format("https://iscale.iheart.com/catalog/artist/%s/?ops=fit(360,360)", item.contentId);

			} catch (JSONException e) {
				e.printStackTrace();

				Log.i("IHEART_NEW", "parseCustomRadio JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	/**
	 * Copies id, name, responseType, description and logo, each "" when absent.
	 */
	private static LiveRadio parseLiveRadio(JSONObject object) {
		LiveRadio item = null;
		if (object != null) {
			item = new LiveRadio();
			try {
				if (object.has("id"))
					item.id = object.getString("id");
				else
					item.id = "";

				if (object.has("name"))
					item.name = object.getString("name");
				else
					item.name = "";

				if (object.has("responseType"))
					item.responseType = object.getString("responseType");
				else
					item.responseType = "";

				if (object.has("description"))
					item.description = object.getString("description");
				else
					item.description = "";

				if (object.has("logo"))
					item.logo = object.getString("logo");
				else
					item.logo = "";
				// A responseType containing LIVE in any case swaps logo for the live catalog URL
				// keyed on id; otherwise the response logo is kept.
				if (item.responseType.toUpperCase(Locale.ROOT).contains("LIVE"))
					item.logo = String.format("https://iscale.iheart.com/catalog/live/%s/?ops=fit(360,360)", item.id);

			} catch (JSONException e) {
				e.printStackTrace();

				Log.i("IHEART_NEW", "parseLiveRadio JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	/**
	 * All five fields are plain copies with "" defaults; no image URL is derived.
	 */
	private static PodcastRadio parsePodcastRadio(JSONObject object) {
		PodcastRadio item = null;
		if (object != null) {
			item = new PodcastRadio();
			try {
				if (object.has("id"))
					item.id = object.getString("id");
				else
					item.id = "";

				if (object.has("title"))
					item.title = object.getString("title");
				else
					item.title = "";

				if (object.has("subtitle"))
					item.subtitle = object.getString("subtitle");
				else
					item.subtitle = "";

				if (object.has("description"))
					item.description = object.getString("description");
				else
					item.description = "";

				if (object.has("imagePath"))
					item.imageUrl = object.getString("imagePath");
				else
					item.imageUrl = "";

			} catch (JSONException e) {
				e.printStackTrace();

				Log.i("IHEART_NEW", "parsePodcastRadio JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	/**
	 * Text keys default to "" and duration to 0; showName is stored in name.
	 */
	private static Episode parseEpisode(JSONObject object) {
		Episode item = null;
		if (object != null) {
			item = new Episode();
			try {
				if (object.has("episodeId"))
					item.episodeId = object.getString("episodeId");
				else
					item.episodeId = "";

				if (object.has("showId"))
					item.showId = object.getString("showId");
				else
					item.showId = "";

				if (object.has("showName"))
					item.name = object.getString("showName");
				else
					item.name = "";

				if (object.has("title"))
					item.title = object.getString("title");
				else
					item.title = "";

				if (object.has("subTitle"))
					item.subtitle = object.getString("subTitle");
				else
					item.subtitle = "";

				// A duration value that getInt cannot turn into an int throws, and the whole
				// episode then becomes null.
				if (object.has("duration"))
					item.duration = object.getInt("duration");
				else
					item.duration = 0;

				if (object.has("description"))
					item.description = object.getString("description");
				else
					item.description = "";

			} catch (JSONException e) {
				e.printStackTrace();

				Log.i("IHEART_NEW", "parseEpisode JSONException" + e.getLocalizedMessage());
				item = null;
			}
		}
		return item;
	}

	/**
	 * Entry point for the activity, playlist, station tree: null for a null or empty array or when
	 * an element is not a JSON object, and null entries for activities whose own parse failed.
	 */
	public static List<StationGroup> parseActivities(JSONArray jsonArray) {
		List<StationGroup> listItems = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			listItems = new ArrayList<StationGroup>();

			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					StationGroup item = parseActivity(object);
					listItems.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				listItems = null;
				Log.i("IHEART_NEW", "parseActivities JSONException" + e.getLocalizedMessage());
			}
		}

		return listItems;
	}

	/**
	 * 拼接JsonArray中所有artistName
	 *
	 * @return null for an empty array, "" on a parse error
	 */
	public static String artistNamesText(JSONArray jsonArray) {
		String artistsText = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			// The buffer starts with a localized prefix read from the application resources, so
			// WAApplication.instance must already be set when this runs.
			StringBuffer sBuffer = new StringBuffer(WAApplication.instance.getResources().getString(R.string.sourcemanage_iheart_custom_014));
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					// Each found name is followed by ", ", so the text ends with a trailing
					// separator. Example: names A and B give the prefix followed by "A, B, ".
					// Elements without artistName add nothing, and if none have it the result is
					// just the prefix.
					if (object.has("artistName"))
						sBuffer.append(object.getString("artistName") + ", ");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// An element that is not a JSON object discards everything built so far.
				return "";
			}
			artistsText = sBuffer.toString();
		}
		return artistsText;
	}
}
