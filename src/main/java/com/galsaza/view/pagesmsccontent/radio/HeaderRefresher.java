/*
 * Redraws the fragment's list by telling its adapter the data changed. It does nothing while the
 * adapter is still null.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class HeaderRefresher
    implements Runnable
{

    HeaderRefresher(EditorsPicksFragment editorspicksfragment)
    {
        fragment = editorspicksfragment;
    }

    @Override
    public final void run()
    {
        if (fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
    }

    final EditorsPicksFragment fragment;
}
