package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.adapter2.OnMoreClickListener;

import java.util.List;

/**
 * Forwards a row's more action, with position and list, to handleMoreClick.
 */
final class ListItemClickListener implements OnMoreClickListener {
    final IHeartSearchFragment searchFragment;

    ListItemClickListener(IHeartSearchFragment paramIHeartSearchFragment) {
        searchFragment = paramIHeartSearchFragment;
    }

    @Override
    public final void onItemAction(int paramInt, List paramList) {
        IHeartSearchFragment.handleMoreClick(searchFragment, paramInt, paramList);
    }
}
