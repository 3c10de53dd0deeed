/*
 * Switches the featured page's tab when a radio button is checked: it highlights the chosen tab
 * and shows that tab's child fragment in the container. Each child fragment is created only while
 * the fragment's field is null and is then cached there, so returning to a tab reuses it.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.widget.RadioGroup;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class RadioTabListener
  implements RadioGroup.OnCheckedChangeListener
{
  final RhapsodyFeaturedFragment owner;

  RadioTabListener(RhapsodyFeaturedFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    if (checkedId == R.id.radio_one)
    {
      owner.selectTab(0);
      if (owner.listFragment == null)
      {
        owner.listFragment = new RhapsodyPostsFragment();
        // With tabIndex 2 the list shows the albums set on the fragment as list type 2; otherwise
        // it uses list type 1.
        if (owner.tabIndex == 2)
        {
          owner.listFragment.setPosts(owner.albums);
          owner.listFragment.setListType(2);
        }
        else
        {
          owner.listFragment.setListType(1);
        }
      }
      FragmentNavigator.replaceFragment(owner.getActivity(), R.id.container, owner.listFragment, false);
      return;
    }
    if (checkedId == R.id.radio_two)
    {
      owner.selectTab(1);
      if (owner.staffPicksFragment == null)
        owner.staffPicksFragment = new RhapsodyPicksGridFragment();
      FragmentNavigator.replaceFragment(owner.getActivity(), R.id.container, owner.staffPicksFragment, false);
    }
  }
}
