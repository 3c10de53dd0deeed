/*
 * Receives per-post lookup results for the shown post's related posts and records them in the
 * fragment's postsById map. Each response is matched by id against item.posts and stored, as the
 * fetched model or as null when onValue reports none. The whole map is then passed to
 * showRelatedPosts to redraw the section.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.PairCallback;
import com.galsaza.model.rhapsody.DetailModel;

final class TrackMapCallback
    implements PairCallback {

    final RhapsodyPostDetailFragment fragment;

    @Override
    public final void onPair(Object result, Object key)
    {
        DetailModel detailmodel = (DetailModel)result;
        String s = (String)key;
        // A key is stored only when an entry of item.posts has that id, but the section is redrawn
        // whenever the list is non-empty; a null or empty list skips both.
        if(fragment.item.posts != null && fragment.item.posts.size() != 0)
        {
            for(int i = fragment.item.posts.size() - 1; i >= 0; i--)
            {
                DetailModel detailmodel1 = fragment.item.posts.get(i);
                if(detailmodel1 != null && s.equals(detailmodel1.id))
                    fragment.postsById.put(s, detailmodel);
            }

            RhapsodyPostDetailFragment.showRelatedPosts(fragment, fragment.postsById, fragment.item);
        }
    }

    @Override
    public final void onValue(Object key)
    {
        String s = (String)key;
        if(fragment.item.posts != null && fragment.item.posts.size() != 0)
        {
            int i = fragment.item.posts.size() - 1;
            do
            {
                if(i < 0)
                    break;
                DetailModel detailmodel = fragment.item.posts.get(i);
                if(detailmodel != null && s.equals(detailmodel.id))
                    fragment.postsById.put(s, null);
                i--;
            } while(true);
            RhapsodyPostDetailFragment.showRelatedPosts(fragment, fragment.postsById, fragment.item);
        }
    }

    TrackMapCallback(RhapsodyPostDetailFragment rhapsodypostdetailfragment)
    {
        fragment = rhapsodypostdetailfragment;
    }

    /**
     * The byte argument is ignored; this form builds the same callback as the other constructor.
     */
    TrackMapCallback(RhapsodyPostDetailFragment rhapsodypostdetailfragment, byte byte0)
    {
        this(rhapsodypostdetailfragment);
    }
}
