/*
 * Opens a related post in a new RhapsodyPostDetailFragment when a row of the detail page's related
 * list is tapped.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class RelatedItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final RhapsodyPostDetailFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The position is used as the index directly, with no header offset; an empty list or a
        // position outside relatedPosts is ignored, e.g. position 3 with two related posts does
        // nothing.
        if(fragment.relatedPosts == null || fragment.relatedPosts.size() == 0 || i < 0 || i >= fragment.relatedPosts.size())
        {
            return;
        } else
        {
            RhapsodyPostDetailFragment rhapsodypostdetailfragment = new RhapsodyPostDetailFragment();
            rhapsodypostdetailfragment.setItem(fragment.relatedPosts.get(i));
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodypostdetailfragment);
            return;
        }
    }

    RelatedItemClickListener(RhapsodyPostDetailFragment rhapsodypostdetailfragment)
    {
        fragment = rhapsodypostdetailfragment;
    }
}
