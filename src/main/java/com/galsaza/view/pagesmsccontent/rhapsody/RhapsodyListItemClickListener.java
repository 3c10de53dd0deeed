/*
 * Opens the tapped post from a RhapsodyListFragment in a new RhapsodyPostDetailFragment.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class RhapsodyListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final RhapsodyListFragment fragment;

    /**
     * Because i is decremented before the range test, position 1 opens items[0], position 0
     * becomes -1 and is ignored, and a position past the last row is ignored too; the decrement
     * only happens when the list is non-empty.
     */
    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The pull-to-refresh list shifts item positions by one
        if(fragment.items == null || fragment.items.size() == 0 || --i < 0 || i >= fragment.items.size())
        {
            return;
        } else
        {
            RhapsodyPostDetailFragment rhapsodypostdetailfragment = new RhapsodyPostDetailFragment();
            rhapsodypostdetailfragment.setItem(fragment.items.get(i));
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodypostdetailfragment);
            return;
        }
    }

    RhapsodyListItemClickListener(RhapsodyListFragment rhapsodylistfragment)
    {
        fragment = rhapsodylistfragment;
    }
}
