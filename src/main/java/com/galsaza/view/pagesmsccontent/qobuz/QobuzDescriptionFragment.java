/*
 * Detail page for one track. setupViews fills the title, artist, format line, explicit marker,
 * release line and an optional link label from the SongInfo and AlbumItem given through setTrack
 * and setItem. setTrack must run before the view is created, because setupViews dereferences track
 * without a check. setItem may be skipped, which hides the link label. The layout is inflated only
 * on the first onCreateView. LinkSpan and UrlOpenClickListener read the package-private resources
 * and item fields.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.songs.AlbumItem;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.alarm.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Observable;

public final class QobuzDescriptionFragment extends BaseChartsFragment
{

    private Button backButton;
    Resources resources;
    private Handler handler;
    private RelativeLayout labelLayout;
    private TextView labelView1;
    private TextView labelView2;
    private TextView labelView3;
    private TextView labelView4;
    private TextView labelView5;
    private TextView labelView6;
    private TextView labelView7;
    private Button moreButton;
    private TextView titleView;
    /**
     * Optional album entry; when it is null the link label is hidden and its click does nothing.
     */
    AlbumItem item;
    private SongInfo track;

    public QobuzDescriptionFragment()
    {
        handler = new Handler();
        titleView = null;
        backButton = null;
        labelLayout = null;
        labelView1 = null;
        labelView2 = null;
        labelView3 = null;
        labelView4 = null;
        labelView5 = null;
        labelView6 = null;
        labelView7 = null;
        track = null;
        item = null;
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The view is inflated and wired once; later calls return the cached view without running
        // setupViews again, so a track set afterwards is not shown.
        if (contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_qobuz_description, null);
            setupViews();
            backButton.setOnClickListener(new BackClickListener(this));
            labelView7.setOnClickListener(new UrlOpenClickListener(this));
        }
        return contentView;
    }

    @Override
    public final void setupViews()
    {
        resources = WAApplication.instance.getResources();
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        backButton = (Button)contentView.findViewById(R.id.vback);
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        labelView1 = (TextView)contentView.findViewById(R.id.vlabel1);
        labelView2 = (TextView)contentView.findViewById(R.id.vlabel2);
        labelView3 = (TextView)contentView.findViewById(R.id.vlabel3);
        labelView4 = (TextView)contentView.findViewById(R.id.vlabel4);
        labelView5 = (TextView)contentView.findViewById(R.id.vlabel5);
        labelView6 = (TextView)contentView.findViewById(R.id.vlabel6);
        labelView7 = (TextView)contentView.findViewById(R.id.vlabel7);
        labelLayout = (RelativeLayout)contentView.findViewById(R.id.vlabellayout);
        // The header shows the upper-cased name cut with an end ellipsis, while labelView1 shows
        // the name unchanged.
        titleView.setText(track.name.toUpperCase());
        titleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        String s;
        if (item == null)
            s = "";
        else
            s = item.url;
        // A missing item or an empty url hides the link label, and GONE also frees its layout
        // space.
        if (TextUtils2.StringUtils.isEmpty(s))
        {
            labelView7.setVisibility(View.GONE);
        } else
        {
            labelView7.setVisibility(View.VISIBLE);
        }
        labelView1.setText(track.name);
        labelView2.setText(track.artistName);
        // The bits_khz format string receives albumArt and album2 as its two arguments.
        labelView4.setText(String.format(resources.getString(R.string.bits_khz), new Object[] {
            track.albumArt, track.album2
        }));
        // The label layout is visible only for explicit tracks.
        if (track.isExplicit)
            labelLayout.setVisibility(View.VISIBLE);
        else
            labelLayout.setVisibility(View.GONE);
        TextView textview = labelView5;
        StringBuilder stringbuilder = new StringBuilder();
        String releasedFormat = resources.getString(R.string.Released_at);
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // release time is given in seconds
        long l1 = (new Long(track.albumName)).longValue();
        // The seconds are scaled to milliseconds. A non-numeric albumName makes the Long
        // constructor throw NumberFormatException. For example, "86400" gives 86,400,000 ms, which
        // is 2 January 1970 in UTC.
        Date date = new Date(1000L * l1);
        String monthPrefix = "";
        String month;
        StringBuffer stringbuffer;
        SpannableString spannablestring;
        int i;
        simpledateformat.format(date);
        // getMonth, getDate and getYear use the device's local time zone, so near midnight the day
        // shown can differ from the UTC date. Months run from 0 to 11, so any real Date picks a
        // named case.
        switch (date.getMonth())
        {
        case 0:
            month = monthPrefix + resources.getString(R.string.January);
            break;

        case 1:
            month = monthPrefix + resources.getString(R.string.February);
            break;

        case 2:
            month = monthPrefix + resources.getString(R.string.March);
            break;

        case 3:
            month = monthPrefix + resources.getString(R.string.April);
            break;

        case 4:
            month = monthPrefix + resources.getString(R.string.May);
            break;

        case 5:
            month = monthPrefix + resources.getString(R.string.June);
            break;

        case 6:
            month = monthPrefix + resources.getString(R.string.July);
            break;

        case 7:
            month = monthPrefix + resources.getString(R.string.August);
            break;

        case 8:
            month = monthPrefix + resources.getString(R.string.September);
            break;

        case 9:
            month = monthPrefix + resources.getString(R.string.October);
            break;

        case 10:
            month = monthPrefix + resources.getString(R.string.November);
            break;

        case 11:
            month = monthPrefix + resources.getString(R.string.December);
            break;

        default:
            month = monthPrefix;
            break;
        }
        stringbuffer = new StringBuffer();
        // This builds text such as "January 2, 1970" from the localized month, the day of the
        // month, and getYear plus 1900, because getYear counts from 1900.
        stringbuffer.append(month + " " + date.getDate() + ", " + (1900 + date.getYear()));
        // The localized release text is followed by a space and coverUrl, and that tail becomes
        // the span's range below.
        textview.setText(stringbuilder.append(String.format(releasedFormat, new Object[] {
            stringbuffer.toString()
        })).append(" ").append(track.coverUrl).toString());
        // indexOf takes the first occurrence of coverUrl, so the span covers from there to the end
        // of the text. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        i = labelView5.getText().toString().indexOf(track.coverUrl);
        spannablestring = new SpannableString(labelView5.getText().toString());
        spannablestring.setSpan(new LinkSpan(this), i, spannablestring.length(), 33);
        labelView5.setText(spannablestring);
        labelView6.setText(track.title5);
        // INVISIBLE hides the more button but keeps its layout space.
        moreButton.setVisibility(View.INVISIBLE);
        style(contentView);
    }

    /**
     * This must be called before the first onCreateView to affect the link label, because the view
     * is built only once.
     */
    public final void setItem(AlbumItem albumitem)
    {
        item = albumitem;
    }

    /**
     * This is required before onCreateView; a null track makes setupViews throw
     * NullPointerException.
     */
    public final void setTrack(SongInfo songinfo)
    {
        track = songinfo;
    }

    @Override
    public final void setupListeners()
    {
        // Attaches the same listener types that onCreateView attaches on first inflation.
        backButton.setOnClickListener(new BackClickListener(this));
        labelView7.setOnClickListener(new UrlOpenClickListener(this));
    }

    @Override
    public final void applyTheme()
    {
    }

    public final void onResume()
    {
        super.onResume();
    }

    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
    }
}
