/*
 * Pull-to-refresh callback for the main vTuner list that reloads nothing. Both a pull down and a
 * pull up immediately tell the layout the operation is complete, so the indicator closes and the
 * list keeps its current contents.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.PullRefreshCallback;

final class MainRefreshListener implements PullRefreshCallback
{
    final VTunerMainFragment fragment;
    
    MainRefreshListener(VTunerMainFragment _f)
    {
        super();
        fragment = _f;
    }
    
    @Override
    public final void onRefresh(PullToRefreshLayout pullToRefreshLayout)
    {
        pullToRefreshLayout.refreshCompleted();
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
    {
        pullToRefreshLayout.loadmoreCompleted();
    }
}
