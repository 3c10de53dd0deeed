package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener
    implements AdapterView.OnItemClickListener
{

    GridItemClickListener(RhapsodyGridFragment rhapsodygridfragment)
    {
        fragment = rhapsodygridfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        RhapsodyAlbumFragment albumFragment = new RhapsodyAlbumFragment();
        albumFragment.setAlbum(fragment.albums.get(i));
        RhapsodyContentFragment.pushFragment(fragment.getActivity(), albumFragment);
    }

    final RhapsodyGridFragment fragment;
}
