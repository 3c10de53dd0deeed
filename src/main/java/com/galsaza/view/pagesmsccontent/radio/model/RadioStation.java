/*
 * Extends AlbumInfo with the station and podcast metadata used by the radio screens. The
 * constructor sets each added String to empty text, each flag to false and each number to zero,
 * except category, which stays null; format5, published, family, relatedKey and query are emptied
 * by their initializers, and page starts at zero. toBaseEntry turns a station into a plain
 * AlbumInfo for playback code, using joinGenres to build the artist text and marking the source as
 * RadioNet.
 */
package com.galsaza.view.pagesmsccontent.radio.model;

import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;

public final class RadioStation extends AlbumInfo
{
    public String category;
    public boolean isFavorite;
    public boolean isPlaying;
    public String imageUrl;
    public boolean isLive;
    public int bitrate;
    public String subtitle;
    public int reliability;
    public String stationId;
    public String logoUrl;
    public String website;
    public String location;
    public String language;
    public String genre;
    public String terms;
    public String country;
    public String shareUrl;
    public String sourceName;
    public String countryCode;
    public String sectionId;
    public String sectionTitle;
    public ArrayList<String> genreList;
    public String provider;
    public String format;
    public boolean isHidden;
    /** format5 holds the now-playing or first episode title */
    public String format5 = "";
    public String published = "";
    public String family = "";
    public String relatedKey = "";
    public String query = "";
    public int page;
    
    public RadioStation()
    {
        isFavorite = false;
        isPlaying = false;
        imageUrl = "";
        isLive = false;
        bitrate = 0;
        subtitle = "";
        reliability = 0;
        stationId = "";
        logoUrl = "";
        website = "";
        location = "";
        language = "";
        genre = "";
        terms = "";
        country = "";
        shareUrl = "";
        sourceName = "";
        countryCode = "";
        sectionId = "";
        sectionTitle = "";
        genreList = new ArrayList<String>();
        provider = "";
        format = "";
        isHidden = false;
    }

    public static AlbumInfo toBaseEntry(RadioStation station)
    {
        // A fresh AlbumInfo is built, so the returned entry is not a RadioStation, and any
        // AlbumInfo field not copied below keeps its default value.
        AlbumInfo base = new AlbumInfo();
        base.title = station.title;
        base.singerId = station.singerId;
        base.albumId = station.albumId;
        base.songId = station.songId;
        base.albumArtUri = station.albumArtUri;
        // The artist comes from the genre list, not from the station's own artist; for example,
        // genres [Rock, Pop] give "Rock, Pop".
        base.artist = station.joinGenres();
        base.playUri = station.playUri;
        base.album = station.album;
        base.creator = station.creator;
        base.sourceType = "RadioNet";
        base.track = station.track;
        return base;
    }

    public String joinGenres()
    {
        // Joins with a comma and a space between items and no trailing separator: [Jazz, Blues,
        // Soul] gives "Jazz, Blues, Soul", a one-item list returns that item unchanged, and an
        // empty list returns empty text.
        int size = genreList.size();
        String result;
        if (size == 0)
        {
            result = "";
        }
        else
        if (size == 1)
        {
            result = genreList.get(0);
        }
        else
        {
            int i1 = 1;
            result = genreList.get(0);
            while (i1 < size)
            {
                String append = genreList.get(i1);
                // A new StringBuilder is made on each pass, so for n genres the text is copied n-1
                // times.
                result = (new StringBuilder(result)).append(", ").append(append).toString();
                i1++;
            }
            
        }
        return result;
    }

    public String getCategory()
    {
        return category;
    }

    public void setCategory(String str)
    {
        category = str;
    }
}
