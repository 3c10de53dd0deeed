/*
 * Row click handler that remembers the position it was made for and forwards it to the adapter's
 * listener on click; if no listener is set at that moment, it does nothing.
 */
package com.galsaza.adapter3;

import android.view.View;

final class SelectedByQobuzClickListener implements View.OnClickListener
{
    final SelectedByQobuzAdapter owner;
    final int position;

    SelectedByQobuzClickListener(SelectedByQobuzAdapter selectedbyqobuzadapter, int position)
    {
        owner = selectedbyqobuzadapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.listener != null)
            owner.listener.onSelectedByQobuzClick(position);
    }
}
