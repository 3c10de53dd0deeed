/*
 * Shows the featured page: a title bar and two radio tabs, all posts and staff picks, whose
 * content is a child fragment placed in R.id.container. The view is inflated once and cached, then
 * wired to RadioTabListener and themed, and theming always shows a new posts list on the first
 * tab. Callers that want the list fed with preset albums must call setAlbums and selectStaffPicks
 * before the view is created, because applyTheme reads both.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.DetailModel;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import config.ThemeColors;

import java.util.List;

public final class RhapsodyFeaturedFragment extends RhapsodyContentFragment
{
  private TextView titleView;
  Button backButton;
  private Button moreButton;
  private RadioGroup tabGroup;
  private RadioButton allPostsRadio;
  private RadioButton staffPicksRadio;
  /**
   * Cached child fragments shared with RadioTabListener, which creates them when they are null.
   */
  RhapsodyPostsFragment listFragment;
  RhapsodyPicksGridFragment staffPicksFragment;
  /**
   * Albums given by setAlbums; they are used only when tabIndex is 2.
   */
  List<DetailModel> albums = null;
  // 2 means the list page is fed with the preset albums
  int tabIndex = 1;
  /**
   * One tinted drawable, created on the first selectTab call and moved between the two tabs.
   */
  Drawable tabBackground = null;
  /**
   * Click listener attached to the back button.
   */
  private View.OnClickListener tabListener = new TabClickListener(this);

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // contentView is reused when the fragment's view is recreated, so inflation, listener setup
    // and theming happen only once.
    if (contentView == null)
    {
      Log.i("RHAPSODY", "FragRhapsodyFeatured  onCreateView");
      contentView = inflater.inflate(R.layout.frag_rhapsody_featured, null);
      setupViews();
      super.setupListeners();
      tabGroup.setOnCheckedChangeListener(new RadioTabListener(this));
      backButton.setOnClickListener(tabListener);
      applyTheme();
    }
    return contentView;
  }

  @Override
  public final void applyTheme()
  {
    super.applyTheme();
    allPostsRadio.setTextColor(DrawableUtils.createTextColorList(ThemeColors.textNormalColor, ThemeColors.textHighlightColor));
    staffPicksRadio.setTextColor(DrawableUtils.createTextColorList(ThemeColors.textNormalColor, ThemeColors.textHighlightColor));
    // Applying the theme resets to the first tab and replaces the container with a fresh posts
    // list, discarding any earlier list fragment.
    selectTab(0);
    listFragment = new RhapsodyPostsFragment();
    if (tabIndex == 2)
    {
      listFragment.setPosts(albums);
      listFragment.setListType(2);
    }
    else
    {
      listFragment.setListType(1);
    }
    FragmentNavigator.replaceFragment(getActivity(), R.id.container, listFragment, false);
  }

  /**
   * Highlights one tab by giving it the shared background and clearing the other. 0 means all
   * posts and 1 means staff picks; any other value leaves both cleared, and so does a null
   * background.
   */
  void selectTab(int tab)
  {
    if (tabBackground == null)
    {
      tabBackground = DrawableUtils.tintWrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_rhapsody_tab));
      DrawableCompat.setTint(tabBackground, ThemeColors.tintColor);
    }
    allPostsRadio.setBackground(null);
    staffPicksRadio.setBackground(null);
    if (tabBackground != null)
    {
      if (tab == 0)
        allPostsRadio.setBackground(tabBackground);
    }
    else
      return;
    if (1 == tab)
    {
      staffPicksRadio.setBackground(tabBackground);
      return;
    }
  }

  @Override
  public final void setupViews()
  {
    super.setupViews();
    titleView = ((TextView)contentView.findViewById(R.id.vtitle));
    backButton = ((Button)contentView.findViewById(R.id.vback));
    moreButton = ((Button)contentView.findViewById(R.id.vmore));
    moreButton.setVisibility(View.INVISIBLE);
    style(contentView);
    titleView.setText(resources.getString(R.string.Featured).toUpperCase());
    tabGroup = ((RadioGroup)contentView.findViewById(R.id.rg_tab));
    allPostsRadio = ((RadioButton)contentView.findViewById(R.id.radio_one));
    staffPicksRadio = ((RadioButton)contentView.findViewById(R.id.radio_two));
    allPostsRadio.setText(resources.getString(R.string.all_posts));
    // Sizes are set in pixels from the ts_bigger dimension resource, so that resource already
    // holds the density-scaled value.
    allPostsRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.ts_bigger));
    staffPicksRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.ts_bigger));
    staffPicksRadio.setText(resources.getString(R.string.staff_picks));
  }

  public final void setAlbums(List<DetailModel> albums)
  {
    this.albums = albums;
  }

  @Override
  public final void setupListeners()
  {
    super.setupListeners();
    tabGroup.setOnCheckedChangeListener(new RadioTabListener(this));
    backButton.setOnClickListener(tabListener);
  }

  public final void selectStaffPicks()
  {
    // This only sets the flag; it takes effect the next time a posts list is built by applyTheme
    // or by the first tab's handler.
    tabIndex = 2;
  }
}
