/*
 * Turns org.json objects and arrays from the music service into model objects, with one static
 * method per shape. Object parsers copy each known key when it is present and put a default in its
 * place when it is absent: an empty string for text, -1 or 0 for numbers, and false or null
 * otherwise. List parsers return null for a null or empty array and otherwise build the list one
 * element at a time. A JSONException is printed and swallowed, not thrown, so callers get a partly
 * filled object or a shortened list and must check for null fields and null lists.
 */
package com.galsaza.action.rhapsody;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.Availability;
import com.galsaza.model.rhapsody.Category;
import com.galsaza.model.rhapsody.DetailModel;
import com.galsaza.model.rhapsody.Label;
import com.galsaza.model.rhapsody.Link;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.RhapsodyArtistItem;
import com.galsaza.model.rhapsody.SearchResults;
import com.galsaza.model.rhapsody.StringList;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.model.rhapsody.TrackNode;

/**
 * The methods call each other to follow the nesting. A post reaches playlists, albums, tracks,
 * stations and further posts; an album reaches its artist, tracks and images; genres and
 * categories recurse into themselves. No state is kept between calls.
 */
public final class RhapsodyJsonParser
{
    // Returns null when the object cannot be read.
    private static Link parseContent(JSONObject json)
    {
        // The argument must not be null, because has is called on it directly; parseContents only
        // passes results of getJSONObject.
        Link link = new Link();
        try
        {
            // The "content" value becomes url and "mediaType" becomes title.
            if (json.has("content"))
                link.url = json.getString("content");
            else
                link.url = "";
            if (json.has("mediaType"))
                link.title = json.getString("mediaType");
            else
                link.title = "";
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            link = null;
        }
        return link;
    }

    private static List<Link> parseContents(JSONArray array)
    {
        // Null, not an empty list, comes back for a null or empty array.
        List<Link> list = null;
        if ((array != null) && (array.length() > 0))
        {
            list = new ArrayList<Link>();
            try
            {
                // A JSONException on element i stops the loop, and the list keeps elements 0 to
                // i-1. For example, [obj, 5, obj] throws at index 1 and returns a list with one
                // Link.
                for (int i = 0; i < array.length(); i++)
                {
                    Link link = parseContent(array.getJSONObject(i));
                    // Objects that parseContent could not read are added as null entries, so
                    // positions still line up with the array up to the point where the loop
                    // stopped.
                    list.add(link);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static Track parseTrack(JSONObject json)
    {
        // Returns null only for a null argument; otherwise it returns a Track, possibly only
        // partly filled.
        Track track = null;
        if (json != null)
        {
            track = new Track();
            try
            {
                // Keys are read in a fixed order, and the first JSONException ends the method. A
                // non-object "artist" therefore leaves artist, album and genre unassigned here,
                // while key, title, subtitle, url and duration are kept.
                if (json.has("id"))
                    track.key = json.getString("id");
                else
                    track.key = "";
                if (json.has("name"))
                    track.title = json.getString("name");
                else
                    track.title = "";
                // The "disc" value is stored as subtitle.
                if (json.has("disc"))
                    track.subtitle = json.getString("disc");
                else
                    track.subtitle = "";
                if (json.has("sample"))
                    track.url = json.getString("sample");
                else
                    track.url = "";
                // A missing duration is marked -1, which keeps it apart from a real value of 0.
                if (json.has("duration"))
                    track.duration = json.getInt("duration");
                else
                    track.duration = -1;
                // Nested values go through parseArtist, parseAlbum and parseGenre. An album can
                // hold tracks again, so parsing may recurse through parseTracks.
                if (json.has("artist"))
                    track.artist = parseArtist(json.getJSONObject("artist"));
                else
                    track.artist = null;
                if (json.has("album"))
                    track.album = parseAlbum(json.getJSONObject("album"));
                else
                    track.album = null;
                if (json.has("genre"))
                    track.genre = parseGenre(json.getJSONObject("genre"));
                else
                    track.genre = null;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return track;
    }

    private static TrackNode parseCategory(JSONObject json)
    {
        TrackNode node = null;
        if (json != null)
        {
            node = new TrackNode();
            try
            {
                // The keys map as follows: "type" to id, "name" to title, "id" to imageUrl,
                // "protected" to explicit and "shortcut" to type.
                if (json.has("type"))
                    node.id = json.getString("type");
                else
                    node.id = "";
                if (json.has("name"))
                    node.title = json.getString("name");
                else
                    node.title = "";
                if (json.has("id"))
                    node.imageUrl = json.getString("id");
                else
                    node.imageUrl = "";
                // explicit is false when "protected" is absent.
                if (json.has("protected"))
                    node.explicit = json.getBoolean("protected");
                else
                    node.explicit = false;
                if (json.has("shortcut"))
                    node.type = json.getString("shortcut");
                else
                    node.type = "";
                // parent and children recurse through this method and parseCategories, so the
                // recursion goes as deep as the JSON nesting.
                if (json.has("parent"))
                    node.parent = parseCategory(json.getJSONObject("parent"));
                else
                    node.parent = null;
                if (json.has("children"))
                    node.children = parseCategories(json.getJSONArray("children"));
                else
                    node.children = null;
                // The "genres" array is parsed as Category objects into categories; an empty array
                // leaves it null.
                if (json.has("genres"))
                    node.categories = parseGenres(json.getJSONArray("genres"));
                else
                    node.categories = null;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return node;
    }

    public static List<Track> parseTracks(JSONArray array)
    {
        // The list is null for a null or empty array, and it is cut short at the first element
        // that is not an object.
        List<Track> list = null;
        if ((array != null) && (array.length() > 0))
        {
            list = new ArrayList<Track>();
            try
            {
                for (int i = 0; i < array.length(); i++)
                {
                    // getJSONObject either returns an object or throws, and parseTrack returns
                    // null only for null input, so this list never holds null entries.
                    Track track = parseTrack(array.getJSONObject(i));
                    list.add(track);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static Artist parseArtist(JSONObject json)
    {
        Artist artist = null;
        if (json != null)
        {
            artist = new Artist();
            try
            {
                // Only id, name and genre are read; any other keys are ignored.
                if (json.has("id"))
                    artist.id = json.getString("id");
                else
                    artist.id = "";
                if (json.has("name"))
                    artist.name = json.getString("name");
                else
                    artist.name = "";
                // A "genre" that is not an object throws after id and name are set, so the Artist
                // is still returned with its genre unassigned.
                if (json.has("genre"))
                    artist.genre = parseGenre(json.getJSONObject("genre"));
                else
                    artist.genre = null;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return artist;
    }

    public static List<Artist> parseArtists(JSONArray array)
    {
        // Used by parsePlaylist for "sampleArtists" and by parseArtistNetwork for all four of its
        // arrays.
        List<Artist> list = null;
        if ((array != null) && (array.length() > 0))
        {
            list = new ArrayList<Artist>();
            try
            {
                for (int i = 0; i < array.length(); i++)
                {
                    Artist artist = parseArtist(array.getJSONObject(i));
                    list.add(artist);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }

    // Returns null when the object cannot be read.
    private static RhapsodyArtistItem parseStation(JSONObject json)
    {
        // The argument must not be null, because has is called on it directly.
        RhapsodyArtistItem station = new RhapsodyArtistItem();
        try
        {
            if (json.has("id"))
                station.id = json.getString("id");
            else
                station.id = "";
            if (json.has("name"))
                station.name = json.getString("name");
            else
                station.name = "";
            if (json.has("type"))
                station.type = json.getString("type");
            else
                station.type = "";
            // "artists" is read as a single string through getString, not through parseArtists.
            if (json.has("artists"))
                station.artists = json.getString("artists");
            else
                station.artists = "";
            if (json.has("summary"))
                station.summary = json.getString("summary");
            else
                station.summary = "";
            if (json.has("description"))
                station.description = json.getString("description");
            else
                station.description = "";
            // Here "images" is read as one object, while parseAlbum reads an array and takes its
            // first entry.
            if (json.has("images"))
                station.images = parseImage(json.getJSONObject("images"));
            else
                station.images = null;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            station = null;
        }
        return station;
    }

    public static List<RhapsodyArtistItem> parseStations(JSONArray array)
    {
        // The list is null for a null or empty array.
        List<RhapsodyArtistItem> list = null;
        if ((array != null) && (array.length() > 0))
        {
            list = new ArrayList<RhapsodyArtistItem>();
            try
            {
                for (int i = 0; i < array.length(); i++)
                {
                    // A station that parseStation cannot read is kept as a null entry, so index i
                    // still matches array element i up to any non-object element, which ends the
                    // loop.
                    RhapsodyArtistItem station = parseStation(array.getJSONObject(i));
                    list.add(station);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Returns null for a null argument. parseAlbum can pass null when its image array is empty or
     * its first entry is not an object.
     */
    private static Availability parseImage(JSONObject json)
    {
        Availability image = null;
        if (json != null)
        {
            image = new Availability();
            try
            {
                // All five values, width and height included, are stored as strings, and each
                // missing key gives an empty string.
                if (json.has("width"))
                    image.width = json.getString("width");
                else
                    image.width = "";
                if (json.has("height"))
                    image.height = json.getString("height");
                else
                    image.height = "";
                if (json.has("url"))
                    image.url = json.getString("url");
                else
                    image.url = "";
                if (json.has("medium"))
                    image.medium = json.getString("medium");
                else
                    image.medium = "";
                if (json.has("large"))
                    image.large = json.getString("large");
                else
                    image.large = "";
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return image;
    }

    private static StringList parseStringList(JSONArray array)
    {
        // The result is null for a null or empty array. Each element is stored through toString,
        // so ["rock", 7] gives the values "rock" and "7".
        StringList strings = null;
        if ((array != null) && (array.length() > 0))
        {
            strings = new StringList();
            int i = 0;
            try
            {
                for (; i < array.length(); i++)
                    strings.values.add(array.get(i).toString());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return strings;
    }

    private static Label parseType(JSONObject json)
    {
        Label label = null;
        if (json != null)
        {
            label = new Label();
            try
            {
                // The "id" value is stored as name and "name" as url.
                if (json.has("id"))
                    label.name = json.getString("id");
                else
                    label.name = "";
                if (json.has("name"))
                    label.url = json.getString("name");
                else
                    label.url = "";
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return label;
    }

    private static List<Category> parseGenres(JSONArray array)
    {
        // The result is null for a null or empty array, and it stops at the first element that is
        // not an object.
        List<Category> list = null;
        if ((array != null) && (array.length() > 0))
        {
            list = new ArrayList<Category>();
            try
            {
                for (int i = 0; i < array.length(); i++)
                {
                    // parseGenre recurses back here through "subgenres", so a genre tree comes
                    // back as nested lists.
                    Category category = parseGenre(array.getJSONObject(i));
                    list.add(category);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static Category parseGenre(JSONObject json)
    {
        Category category = null;
        if (json != null)
        {
            category = new Category();
            try
            {
                if (json.has("id"))
                    category.id = json.getString("id");
                else
                    category.id = "";
                if (json.has("name"))
                    category.name = json.getString("name");
                else
                    category.name = "";
                // "description" is stored in imageUrl.
                if (json.has("description"))
                    category.imageUrl = json.getString("description");
                else
                    category.imageUrl = "";
                // subcategories is null both when "subgenres" is missing and when it is an empty
                // array, because parseGenres returns null for an empty array.
                if (json.has("subgenres"))
                    category.subcategories = parseGenres(json.getJSONArray("subgenres"));
                else
                    category.subcategories = null;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return category;
    }

    /**
     * Returns null only for a null argument. The "label" string goes into artistName and
     * "discCount" into imageUrl. "images" is read with optJSONObject(0), which yields null,
     * without throwing, when the first entry is missing or not an object.
     */
    public static Album parseAlbum(JSONObject json)
    {
        Album album = null;
        if (json != null)
        {
            album = new Album();
            try
            {
                if (json.has("id"))
                    album.id = json.getString("id");
                else
                    album.id = "";
                if (json.has("name"))
                    album.title = json.getString("name");
                else
                    album.title = "";
                if (json.has("label"))
                    album.artistName = json.getString("label");
                else
                    album.artistName = "";
                if (json.has("discCount"))
                    album.imageUrl = json.getString("discCount");
                else
                    album.imageUrl = "";
                // The nested artist goes through parseArtist, and its genre through parseGenre.
                if (json.has("artist"))
                    album.artistInfo = parseArtist(json.getJSONObject("artist"));
                else
                    album.artistInfo = null;
                // "type" must be an object. A string there throws, which leaves label, tags,
                // availability, tracks and releaseDate unassigned by this method.
                if (json.has("type"))
                    album.label = parseType(json.getJSONObject("type"));
                else
                    album.label = null;
                // Tags can be strings or any other JSON value, since parseStringList converts each
                // one with toString.
                if (json.has("tags"))
                    album.tags = parseStringList(json.getJSONArray("tags"));
                else
                    album.tags = null;
                // Only the first entry of the image list is used.
                if (json.has("images"))
                    album.availability = parseImage(json.getJSONArray("images").optJSONObject(0));
                else
                    album.availability = null;
                // If "images" was an empty array, availability is null and parsing continues
                // with tracks and releaseDate.
                if (json.has("tracks"))
                    album.tracks = parseTracks(json.getJSONArray("tracks"));
                else
                    album.tracks = null;
                // A missing "released" is marked -1L; when present, it is read as a long.
                if (json.has("released"))
                    album.releaseDate = json.getLong("released");
                else
                    album.releaseDate = -1L;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return album;
    }

    public static List<Album> parseAlbums(JSONArray array)
    {
        // The result is null for a null or empty array.
        List<Album> list = null;
        if ((array != null) && (array.length() > 0))
        {
            list = new ArrayList<Album>();
            try
            {
                for (int i = 0; i < array.length(); i++)
                {
                    // The tracks inside each album are parsed as well, so an album list can carry
                    // full track lists.
                    Album album = parseAlbum(array.getJSONObject(i));
                    list.add(album);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static DetailModel parsePost(JSONObject json)
    {
        // The argument must not be null, because has is called on it directly; parsePosts only
        // passes results of getJSONObject.
        DetailModel post = new DetailModel();
        try
        {
            if (json.has("id"))
                post.id = json.getString("id");
            else
                post.id = "";
            if (json.has("name"))
                post.name = json.getString("name");
            else
                post.name = "";
            if (json.has("author"))
                post.author = json.getString("author");
            else
                post.author = "";
            // A missing date is 0L, not the -1L that parseAlbum uses for a missing release date.
            if (json.has("date"))
                post.date = json.getLong("date");
            else
                post.date = 0L;
            if (json.has("image"))
                post.image = json.getString("image");
            else
                post.image = "";
            if (json.has("type"))
                post.type = json.getString("type");
            else
                post.type = "";
            if (json.has("primaryMedia"))
                post.primaryMedia = json.getString("primaryMedia");
            else
                post.primaryMedia = "";
            // Content entries that cannot be read show up as null Links inside the list.
            if (json.has("content"))
                post.content = parseContents(json.getJSONArray("content"));
            else
                post.content = null;
            // The playlists, albums, tracks and stations arrays each go to their own list parser.
            // A key whose value is not an array throws, and that ends the method, leaving the
            // lists after it unassigned.
            if (json.has("playlists"))
                post.playlists = parsePlaylists(json.getJSONArray("playlists"));
            else
                post.playlists = null;
            if (json.has("albums"))
                post.albums = parseAlbums(json.getJSONArray("albums"));
            else
                post.albums = null;
            if (json.has("tracks"))
                post.tracks = parseTracks(json.getJSONArray("tracks"));
            else
                post.tracks = null;
            if (json.has("stations"))
                post.stations = parseStations(json.getJSONArray("stations"));
            else
                post.stations = null;
            // "posts" and "related" both recurse through parsePosts, so posts can nest as deep as
            // the JSON does.
            if (json.has("posts"))
                post.posts = parsePosts(json.getJSONArray("posts"));
            else
                post.posts = null;
            if (json.has("related"))
                post.related = parsePosts(json.getJSONArray("related"));
            else
                post.related = null;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return post;
    }

    public static List<DetailModel> parsePosts(JSONArray array)
    {
        // The result is null for a null or empty array.
        List<DetailModel> list = null;
        if ((array != null) && (array.length() > 0))
        {
            list = new ArrayList<DetailModel>();
            try
            {
                for (int i = 0; i < array.length(); i++)
                {
                    // parsePost never returns null, so any entry added here is non-null, though it
                    // may be only partly filled.
                    DetailModel post = parsePost(array.getJSONObject(i));
                    list.add(post);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static Playlist parsePlaylist(JSONObject json)
    {
        // The argument must not be null. The keys map as follows: "name" to title, "author" to
        // creator, "description" to imageUrl, "created" to createdDate, "primaryGenreId" to
        // updatedDate, "totalPlays" to type, "numberOfFollowers" to url and "numberOfTracks" to
        // owner.
        Playlist playlist = new Playlist();
        try
        {
            if (json.has("id"))
                playlist.id = json.getString("id");
            else
                playlist.id = "";
            if (json.has("name"))
                playlist.title = json.getString("name");
            else
                playlist.title = "";
            if (json.has("author"))
                playlist.creator = json.getString("author");
            else
                playlist.creator = "";
            if (json.has("description"))
                playlist.imageUrl = json.getString("description");
            else
                playlist.imageUrl = "";
            if (json.has("created"))
                playlist.createdDate = json.getString("created");
            else
                playlist.createdDate = "";
            if (json.has("primaryGenreId"))
                playlist.updatedDate = json.getString("primaryGenreId");
            else
                playlist.updatedDate = "";
            // Each "tags" element is parsed as a TrackNode into tracks, so a tag can carry its own
            // parent, children and genres.
            if (json.has("tags"))
                playlist.tracks = parseCategories(json.getJSONArray("tags"));
            else
                playlist.tracks = null;
            if (json.has("totalPlays"))
                playlist.type = json.getString("totalPlays");
            else
                playlist.type = "";
            if (json.has("numberOfFollowers"))
                playlist.url = json.getString("numberOfFollowers");
            else
                playlist.url = "";
            if (json.has("numberOfTracks"))
                playlist.owner = json.getString("numberOfTracks");
            else
                playlist.owner = "";
            // "sampleArtists" fills artists, and "genres" is parsed as Category objects into
            // albums.
            if (json.has("sampleArtists"))
                playlist.artists = parseArtists(json.getJSONArray("sampleArtists"));
            else
                playlist.artists = null;
            if (json.has("genres"))
                playlist.albums = parseGenres(json.getJSONArray("genres"));
            else
                playlist.albums = null;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return playlist;
    }

    public static List<Playlist> parsePlaylists(JSONArray array)
    {
        // The result is null for a null or empty array.
        List<Playlist> list = null;
        if ((array != null) && (array.length() > 0))
        {
            list = new ArrayList<Playlist>();
            try
            {
                for (int i = 0; i < array.length(); i++)
                {
                    // parsePlaylist always returns an object, so entries are non-null; the loop
                    // ends at the first element that is not an object.
                    Playlist playlist = parsePlaylist(array.getJSONObject(i));
                    list.add(playlist);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static SearchResults parseArtistNetwork(JSONObject json)
    {
        // The argument must not be null. Four artist arrays are read: "contemporaries" into
        // artists, "followers" into albums, "influencers" into playlists and "related" into
        // tracks.
        SearchResults network = new SearchResults();
        try
        {
            // Each field is null when its key is missing or its array is empty, because
            // parseArtists returns null for both.
            if (json.has("contemporaries"))
                network.artists = parseArtists(json.getJSONArray("contemporaries"));
            else
                network.artists = null;
            if (json.has("followers"))
                network.albums = parseArtists(json.getJSONArray("followers"));
            else
                network.albums = null;
            if (json.has("influencers"))
                network.playlists = parseArtists(json.getJSONArray("influencers"));
            else
                network.playlists = null;
            if (json.has("related"))
                network.tracks = parseArtists(json.getJSONArray("related"));
            else
                network.tracks = null;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return network;
    }

    public static List<TrackNode> parseCategories(JSONArray array)
    {
        // The result is null for a null or empty array.
        List<TrackNode> list = null;
        if ((array != null) && (array.length() > 0))
        {
            list = new ArrayList<TrackNode>();
            try
            {
                for (int i = 0; i < array.length(); i++)
                {
                    // Each element goes through parseCategory, which calls back here for its
                    // "children".
                    TrackNode node = parseCategory(array.getJSONObject(i));
                    list.add(node);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }
}
