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

/**
 * Link span in the post text. Its target is chosen by testing the upper-cased text against each
 * prefix in order.
 */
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
        // Matches "ART." followed by at least one digit, in any letter case. For example, "art.42"
        // matches but "ART." with no digits does not. Artist is tested before the other types.
        if(text.toUpperCase().matches(".*[A][R][T][.][0-9]*[0-9].*"))
        {
            String s = RhapsodyPostDetailFragment.extractParenthesizedText(text);
            String s1 = RhapsodyPostDetailFragment.extractBracketed(text);
            Log.i("RHAPSODY", (new StringBuilder("art: ")).append(s1).append("  ").append(s).toString());
            Artist artist = new Artist();
            artist.id = s;
            artist.name = s1;
            RhapsodyArtistFragment rhapsodyartistfragment = new RhapsodyArtistFragment();
            rhapsodyartistfragment.setArtist(artist);
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodyartistfragment);
            return;
        }
        // The same pattern with the "ALB." prefix. It is only reached when no artist match was
        // found.
        if(text.toUpperCase().matches(".*[A][L][B][.][0-9]*[0-9].*"))
        {
            String s2 = RhapsodyPostDetailFragment.extractParenthesizedText(text);
            String s3 = RhapsodyPostDetailFragment.extractBracketed(text);
            Log.i("RHAPSODY", (new StringBuilder("alb: ")).append(s3).append("  ").append(s2).toString());
            Album album = new Album();
            album.id = s2;
            album.title = s3;
            RhapsodyAlbumFragment rhapsodyalbumfragment = new RhapsodyAlbumFragment();
            rhapsodyalbumfragment.setAlbum(album);
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodyalbumfragment);
            return;
        }
        if(text.toUpperCase().matches(".*[T][R][A][.][0-9]*[0-9].*"))
        {
            // Tracks are loaded by key before anything opens. Only the key is passed, and the
            // bracketed name is just logged.
            String s4 = RhapsodyPostDetailFragment.extractTrackId(text);
            Log.i("RHAPSODY", (new StringBuilder("TRA: ")).append(RhapsodyPostDetailFragment.extractBracketed(text)).append("    ").append(s4).toString());
            RhapsodyPostDetailFragment.loadTrack(fragment, s4);
            return;
        }
        // "PP." with digits is treated as a playlist. Since "APP.1" also contains it, order
        // matters only for the earlier prefixes.
        if(text.toUpperCase().matches(".*[P][P][.][0-9]*[0-9].*"))
        {
            String s5 = RhapsodyPostDetailFragment.extractBracketed(text);
            String s6 = RhapsodyPostDetailFragment.extractParenthesizedText(text);
            Log.i("RHAPSODY", (new StringBuilder("PP: ")).append(s5).append("    ").append(s6).toString());
            Playlist playlist = new Playlist();
            playlist.id = s6;
            playlist.title = s5;
            RhapsodyPlaylistFragment rhapsodyplaylistfragment = new RhapsodyPlaylistFragment();
            rhapsodyplaylistfragment.setPlaylist(playlist);
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodyplaylistfragment);
            return;
        } else
        {
            // Any other text is parsed as a URI and opened with ACTION_VIEW by whatever activity
            // handles it.
            String s7 = RhapsodyPostDetailFragment.extractParenthesizedText(text);
            Log.i("RHAPSODY", (new StringBuilder("Address: ")).append(RhapsodyPostDetailFragment.extractBracketed(text)).append("     ").append(s7).toString());
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(s7));
            fragment.startActivity(intent);
            return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textpaint)
    {
        // Colour only checks for the prefix and ignores the digits. So "ART." with no number gets
        // the artist colour but still opens in the browser.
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
        // Every link is underlined, whatever its type.
        textpaint.setUnderlineText(true);
    }
}
