/*
 * Makes one link in a post's text clickable and styled. The span keeps the raw link text; on a tap
 * it uppercases it and tests it against four patterns in fixed order, artist, album, track and
 * playlist, building the matching model from the pieces taken out by RhapsodyPostDetailFragment's
 * helpers and pushing its page. Any other text is opened as an address through a VIEW intent.
 * updateDrawState tints and underlines the link by the same prefixes.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.model.rhapsody.Playlist;

final class LinkClickableSpan extends ClickableSpan
{

    final RhapsodyPostDetailFragment fragment;
    private String text;

    public LinkClickableSpan(RhapsodyPostDetailFragment rhapsodypostdetailfragment, String s)
    {
        super();
        fragment = rhapsodypostdetailfragment;
        text = s;
    }

    // Opens the artist, album, track or playlist the link points to; other links go to the browser
    @Override
    public final void onClick(View view)
    {
        // Each pattern needs the prefix followed by at least one digit: "see art.42" uppercases to
        // "SEE ART.42" and matches, while "art.x" does not. Because the checks run in order, text
        // holding both ART.1 and ALB.2 opens the artist.
        if(text.toUpperCase().matches(".*[A][R][T][.][0-9]*[0-9].*"))
        {
            String artistId = RhapsodyPostDetailFragment.extractParenthesizedText(text);
            String artistName = RhapsodyPostDetailFragment.extractBracketed(text);
            Log.i("RHAPSODY", (new StringBuilder("art: ")).append(artistName).append("  ").append(artistId).toString());
            Artist artist = new Artist();
            // Only id and name are filled; the artist page gets no other fields from here.
            artist.id = artistId;
            artist.name = artistName;
            RhapsodyArtistFragment rhapsodyartistfragment = new RhapsodyArtistFragment();
            rhapsodyartistfragment.setArtist(artist);
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodyartistfragment);
            return;
        }
        if(text.toUpperCase().matches(".*[A][L][B][.][0-9]*[0-9].*"))
        {
            String albumId = RhapsodyPostDetailFragment.extractParenthesizedText(text);
            String albumTitle = RhapsodyPostDetailFragment.extractBracketed(text);
            Log.i("RHAPSODY", (new StringBuilder("alb: ")).append(albumTitle).append("  ").append(albumId).toString());
            Album album = new Album();
            album.id = albumId;
            album.title = albumTitle;
            RhapsodyAlbumFragment rhapsodyalbumfragment = new RhapsodyAlbumFragment();
            rhapsodyalbumfragment.setAlbum(album);
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodyalbumfragment);
            return;
        }
        if(text.toUpperCase().matches(".*[T][R][A][.][0-9]*[0-9].*"))
        {
            // Unlike the other branches, the id comes from extractTrackId and no page is pushed
            // here; the rest is left to loadTrack.
            String trackId = RhapsodyPostDetailFragment.extractTrackId(text);
            Log.i("RHAPSODY", (new StringBuilder("TRA: ")).append(RhapsodyPostDetailFragment.extractBracketed(text)).append("    ").append(trackId).toString());
            RhapsodyPostDetailFragment.loadTrack(fragment, trackId);
            return;
        }
        if(text.toUpperCase().matches(".*[P][P][.][0-9]*[0-9].*"))
        {
            String playlistTitle = RhapsodyPostDetailFragment.extractBracketed(text);
            String playlistId = RhapsodyPostDetailFragment.extractParenthesizedText(text);
            Log.i("RHAPSODY", (new StringBuilder("PP: ")).append(playlistTitle).append("    ").append(playlistId).toString());
            Playlist playlist = new Playlist();
            playlist.id = playlistId;
            playlist.title = playlistTitle;
            RhapsodyPlaylistFragment rhapsodyplaylistfragment = new RhapsodyPlaylistFragment();
            rhapsodyplaylistfragment.setPlaylist(playlist);
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodyplaylistfragment);
            return;
        } else
        {
            String address = RhapsodyPostDetailFragment.extractParenthesizedText(text);
            Log.i("RHAPSODY", (new StringBuilder("Address: ")).append(RhapsodyPostDetailFragment.extractBracketed(text)).append("     ").append(address).toString());
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The address is whatever extractParenthesizedText returns, passed unchanged to
            // Uri.parse.
            intent.setData(Uri.parse(address));
            fragment.startActivity(intent);
            return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textpaint)
    {
        // These tests use contains on the prefix alone, without the digit requirement of onClick,
        // so "ALB." with no number is tinted as an album link while a tap on it takes the address
        // branch. Only album links get a different color; every other case uses the same one.
        if(text.toUpperCase().contains("ART."))
            textpaint.setColor(fragment.resources.getColor(R.color.rhapsody_sign_up));
        else
        if(text.toUpperCase().contains("ALB."))
            textpaint.setColor(fragment.resources.getColor(R.color.percent_40_white));
        else
        if(text.toUpperCase().contains("TRA."))
            textpaint.setColor(fragment.resources.getColor(R.color.rhapsody_sign_up));
        else
        if(text.toUpperCase().contains("PP."))
            textpaint.setColor(fragment.resources.getColor(R.color.rhapsody_sign_up));
        else
            textpaint.setColor(fragment.resources.getColor(R.color.rhapsody_sign_up));
        // Every link is underlined, whatever its color.
        textpaint.setUnderlineText(true);
    }
}
