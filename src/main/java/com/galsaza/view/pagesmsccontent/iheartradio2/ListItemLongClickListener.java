package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.adapter2.OnItemClickListener;

import java.util.List;

/**
 * Forwards a row action, with position and list, to handleLongClick.
 */
final class ListItemLongClickListener implements OnItemClickListener {
    final IHeartSearchFragment searchFragment;

    ListItemLongClickListener(IHeartSearchFragment paramIHeartSearchFragment) {
        searchFragment = paramIHeartSearchFragment;
    }

    @Override
    public final void onItemAction(int paramInt, List paramList) {
        IHeartSearchFragment.handleLongClick(searchFragment, paramInt, paramList);
    }
}
