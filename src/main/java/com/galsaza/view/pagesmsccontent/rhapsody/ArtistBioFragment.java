/*
 * Fragment that shows one artist's image, name, upper-cased title and HTML biography in a
 * pull-to-refresh scroll view. setArtistBio stores the artist and the bio text, and
 * onActivityCreated binds them, so it must be called before the activity is created for anything
 * to appear. The layout is inflated once and kept in contentView, so later onCreateView calls
 * return the same view without finding the widgets again. One back-button listener, created in the
 * constructor, is attached both at inflation and in bindListeners.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRScrollView;
import com.galsaza.MusicMecca.R;
import com.galsaza.model.rhapsody.Artist;
import com.galsaza.utils.HtmlUtils;

public final class ArtistBioFragment extends RhapsodyContentFragment
{
  
  private Artist blurb;
  private String bioText;
  private ImageView artistImage;
  private TextView artistName;
  private TextView artistBioView;
  private TextView titleView;
  private Button moreButton;
  Button backButton;
  private android.view.View.OnClickListener clickListener;
  
  public ArtistBioFragment()
  {
    clickListener = new BackButtonClickListener(this);
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance)
  {
    if (contentView == null)
    {
      contentView = inflater.inflate(R.layout.frag_rhapsody_bioblurbs, null);
      initViews();
      backButton.setOnClickListener(clickListener);
    }
    return contentView;
  }
  
  @Override
  public final void initViews()
  {
    scrollView = (PTRScrollView)contentView.findViewById(R.id.main_view);
    titleView = (TextView)contentView.findViewById(R.id.vtitle);
    backButton = (Button)contentView.findViewById(R.id.vback);
    moreButton = (Button)contentView.findViewById(R.id.vmore);
    // Using INVISIBLE rather than GONE keeps the button's space in the layout.
    moreButton.setVisibility(View.INVISIBLE);
    style(contentView);
    artistImage = (ImageView)contentView.findViewById(R.id.artist_image);
    artistName = (TextView)contentView.findViewById(R.id.artist_name);
    artistBioView = (TextView)contentView.findViewById(R.id.artist_bio);
  }
  
  public final void setArtistBio(Artist a, String s)
  {
    blurb = a;
    bioText = s;
  }
  
  @Override
  public final void bindListeners()
  {
    backButton.setOnClickListener(clickListener);
  }
  
  public final void initData()
  {
  }
  
  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // Without an artist nothing is bound, and the views keep their layout defaults.
    if (blurb != null)
    {
      // The image address is built by inserting the artist id into a fixed 500x500 image path.
      String s = String.format("http://direct.rhapsody.com/imageserver/v2/artists/%s/images/500x500.png?montage=1x1", new Object[] {
          blurb.id
      });
      loadImage(artistImage, s);
      artistName.setText(blurb.name);
      titleView.setText(blurb.name.toUpperCase());
      String linkColor = HtmlUtils.formatTrimmed(config.ThemeColors.linkColor);
      // wrap links in the bio with the theme's link colour
      String html = bioText.replaceAll("<a", (new StringBuilder("<font color='")).append(linkColor).append("'><a").toString()).replaceAll("/a>", "/a> </font>");
      // The rewrite above turns <a href=x>Y</a> into <font color='C'><a href=x>Y</a> </font>,
      // where C is linkColor, and fromHtml then renders each link in that colour.
      artistBioView.setText(Html.fromHtml(html));
      // Making the view clickable and setting LinkMovementMethod lets taps on links inside the bio
      // be followed.
      artistBioView.setClickable(true);
      artistBioView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }
}
