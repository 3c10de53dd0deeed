/*
 * Routes a tap on the editor's picks list by the tapped station's shareUrl. Station and podcast
 * types open their detail views, while episodes flip the item's isHidden flag and redraw the list.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final EditorsPicksFragment owner;

    ItemClickListener(EditorsPicksFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        final RadioStation station = this.owner.items.get(position);

        // The type value is also kept in the fragment's subtitle field. A value matching none of
        // the three types leads to no action.
        this.owner.subtitle = station.shareUrl;
        if (this.owner.subtitle.equals(ContentTypes.STATION)) {
            EditorsPicksFragment.openStationDetail(this.owner, position, owner.items);
        } else if (this.owner.subtitle.equals(ContentTypes.PODCAST)) {
            EditorsPicksFragment.openPodcastDetail(owner, position, owner.items);
        } else if (this.owner.subtitle.equals(ContentTypes.EPISODES)) {
            owner.items.get(position).isHidden = !this.owner.items.get(position).isHidden;
            this.owner.adapter.notifyDataSetChanged();
        }
    }
}
