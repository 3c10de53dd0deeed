/*
 * Handles clicks on a browse row's more button. It reports the row position and the adapter's
 * current item list to the adapter's BrowseListener, if one is set.
 */
package com.galsaza.action.pandora;

import android.view.View;

final class BrowseClickListener
  implements android.view.View.OnClickListener
{

final int position;
final PandoraBrowseAdapter adapter;

@Override
public final void onClick(View view)
{
    // The listener and the list are read at click time, not when the row is bound.
    if (adapter.listener != null) {
        adapter.listener.onItemSelected(position, adapter.items);
    }
}

BrowseClickListener(PandoraBrowseAdapter pandorabrowseadapter, int i)
{
  adapter = pandorabrowseadapter;
  position = i;
}
}
