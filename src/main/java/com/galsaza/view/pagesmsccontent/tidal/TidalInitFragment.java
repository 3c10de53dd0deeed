/*
 * Entry page of the Tidal section: it shows an upper-case title and a login button, and it checks
 * the stored login on resume when loginPending is set. onCreateView inflates the layout once,
 * finds the views and wires both buttons. onResume then either shows the content, or hides it and
 * shows a wait message, schedules that message's dismissal after 20 seconds and requests the user
 * info. TidalPlayCallback answers through the fragment's handler. onLoadFailed puts
 * TidalLoginFragment in place of this page.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.TidalAuthManager;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

public final class TidalInitFragment
    extends TidalBaseFragment
{

  /**
   * Static, so one value is shared by every instance and outlives any single fragment. The first
   * resume that sees it set starts exactly one user-info check and clears it.
   */
  public static boolean loginPending = false;
  /**
   * Created in the constructor on the constructing thread's looper. The delayed dismiss and the
   * user-info callback's follow-up runnables are posted to it.
   */
  Handler handler;
  private Button backButton;
  RelativeLayout contentLayout;
  private Button moreButton;
  private Resources resources;
  private TextView titleView;

  public TidalInitFragment()
  {
    backButton = null;
    moreButton = null;
    titleView = null;
    contentLayout = null;
    resources = null;
    handler = new Handler();
  }

  public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
  {
    // The view is inflated only once per instance. Later calls return the same view without
    // looking up views or rebinding listeners again.
    if (contentView == null)
    {
      contentView = layoutinflater.inflate(R.layout.frag_tidal_init, null);
      // initViews must run before the listeners are attached, because it looks up the buttons they
      // go on.
      initViews();
      moreButton.setOnClickListener(new TidalMoreClickListener(this));
      backButton.setOnClickListener(new TidalGoBackClickListener(this));
      super.applyTheme();
    }
    return contentView;
  }

  public final void onResume()
  {
    super.onResume();
    // While a login is pending the content is hidden and a wait message covers the page.
    if (loginPending)
    {
      contentLayout.setVisibility(View.GONE);
      String s = resources.getString(R.string.pleasewait);
      WAApplication.instance.showMessageOnUi(getActivity(), true, s);
      // Hides the wait message after 20000 ms, even if the user-info request has not answered by
      // then.
      handler.postDelayed(new TidalDelayedDismissTask(this), 20000L);
      TidalAuthManager.getInstance().getUserInfo(sourceName, "Tidal", new TidalPlayCallback(this));
      // Cleared right after the request starts, so a later resume shows the content instead of
      // checking again.
      loginPending = false;
      return;
    } else
    {
      contentLayout.setVisibility(View.VISIBLE);
      return;
    }
  }

  public final void initViews()
  {
    // onResume reads resources, so initViews (run from onCreateView) must come before the first
    // resume.
    resources = WAApplication.instance.getResources();
    contentLayout = (RelativeLayout)contentView.findViewById(R.id.vcontentview);
    backButton = (Button)contentView.findViewById(R.id.vback);
    titleView = (TextView)contentView.findViewById(R.id.vtitle);
    moreButton = (Button)contentView.findViewById(R.id.vmore);
    moreButton.setVisibility(View.VISIBLE);
    String s = resources.getString(R.string.login);
    moreButton.setText(DrawableUtils.formatLabel(s));
    style(contentView);
    moreButton.setBackground(null);
    titleView.setText(resources.getString(R.string.Tidal).toUpperCase());
  }

  public final void onActivityCreated(Bundle bundle)
  {
    super.onActivityCreated(bundle);
    BottomPlayFragment.setFooterVisible(true);
  }

  public final void setupListeners()
  {
    // Repeats the wiring done in onCreateView. Calling it again replaces the earlier click
    // listeners rather than adding second ones.
    moreButton.setOnClickListener(new TidalMoreClickListener(this));
    backButton.setOnClickListener(new TidalGoBackClickListener(this));
  }

  public final void applyTheme()
  {
    super.applyTheme();
  }

  /**
   * The saved login could not be checked: the login page replaces this one, as on a timeout.
   */
  static void onLoadFailed(TidalInitFragment fragment)
  {
    // A fragment no longer attached to an activity makes this a no-op.
    if (fragment.getActivity() == null)
      return;
    FragmentNavigator.clearBackStack(fragment.getActivity());
    // In alarm mode the bottom player's content fragment is left in place.
    if (!fragment.alarmMode)
      BottomPlayFragment.clearContentFragment(fragment.getActivity());
    FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.vfrag, new TidalLoginFragment(), false);
  }

}
