/*
 * Handles taps on TuneInBrowseFragment's list by pushing a new fragment into the R.id.vfrag
 * container. The header row opens MyStationFragment. Any other row opens a NetRadioMenuFragment
 * that is given the text and URL of the matching item from the owner's adapter.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class BrowseItemClickListener
    implements AdapterView.OnItemClickListener
{

    final TuneInBrowseFragment owner;

    BrowseItemClickListener(TuneInBrowseFragment tuneinbrowsefragment)
    {
        owner = tuneinbrowsefragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The header is recognised by reference against the view the owner inflated in initViews,
        // not by its position.
        if(view == owner.headerItemView)
        {
            MyStationFragment mystationfragment = new MyStationFragment();
            FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, mystationfragment, true);
            owner.getActivity();
            return;
        } else
        {
            // two header rows precede the items
            BrowseItem browseitem = owner.adapter.getItems().get(i - 2);
            NetRadioMenuFragment netradiomenufragment = new NetRadioMenuFragment();
            netradiomenufragment.setItemText(browseitem.text);
            netradiomenufragment.setItemUrl(browseitem.url);
            FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, netradiomenufragment, true);
            owner.getActivity();
            return;
        }
    }
}
