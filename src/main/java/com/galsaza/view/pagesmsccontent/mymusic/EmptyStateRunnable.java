/*
 * Toggles the folder fragment's empty-state view from its adapter: an item count of zero shows it,
 * any other count hides it, and with no adapter nothing changes.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

final class EmptyStateRunnable
    implements Runnable
{

    final FolderDetailFragment fragment;

    EmptyStateRunnable(FolderDetailFragment folderdetailfragment)
    {
        fragment = folderdetailfragment;
    }

    @Override
    public final void run()
    {
        if(fragment.adapter != null)
        {
            boolean flag;
            if(fragment.adapter.getCount() == 0)
                flag = true;
            else
                flag = false;
            fragment.setEmptyVisible(fragment.rootView, flag);
        }
    }
}
