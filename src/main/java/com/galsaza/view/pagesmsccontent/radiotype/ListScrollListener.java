/*
 * Keeps a floating section header in sync with the sectioned category list in RadioTypeFragment.
 * On each scroll it finds the section of the first visible row and of the row after it, and
 * renames the header when the first visible row changes. When the next row begins a new section,
 * it shifts the header up with a negative top margin so the incoming section appears to push it
 * out. selectedPosition carries the previous first visible row from one call to the next.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {

    final RadioTypeFragment owner;

    ListScrollListener(final RadioTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                               final int totalItemCount) {

        Log.i("RHAPSODY", "onScroll....   firstVisibleItem:" + firstVisibleItem + "       lastFirstVisibleItem:" + this.owner.selectedPosition);
        // A null or empty adapter list returns early, before selectedPosition is updated.
        if (this.owner.listAdapter.getItems() == null || this.owner.listAdapter.getItems().size() == 0) {
            return;
        }

        int section = this.owner.getSectionForPosition(firstVisibleItem);
        int nextSection = this.owner.getSectionForPosition(firstVisibleItem + 1);
        int nextSecPosition = this.owner.getPositionForSection(nextSection);

        Log.i("RHAPSODY", "section:" + (char) section + "   nextSection:" + (char) nextSection + "  nextSecPosition:" + nextSecPosition);
        // Only when the first visible row changes is the margin reset to 0 and the title taken
        // from the first item of the current section.
        if (firstVisibleItem != this.owner.selectedPosition) {
            Log.i("RHAPSODY", "firstVisibleItem != lastFirstVisibleItem");
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.owner.catalogLayout.getLayoutParams();
            params.topMargin = 0;
            this.owner.catalogLayout.setLayoutParams(params);
            this.owner.catalogTitle.setText(this.owner.listAdapter.getItems().get(this.owner.getPositionForSection(section)).getCategory());
        }
        // The next section starts right below: push the floating section header up as it approaches.
        if (nextSecPosition == firstVisibleItem + 1) {
            Log.i("RHAPSODY", "nextSecPosition == firstVisibleItem + 1");
            View childView = view.getChildAt(0);
            if (childView != null) {
                int titleHeight = this.owner.catalogLayout.getHeight();
                int bottom = childView.getBottom();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.owner.catalogLayout.getLayoutParams();
                Log.i("RHAPSODY", "titleHeight:" + titleHeight + "       bottom:" + bottom);
                // Example: a header 60 px tall over a first child whose bottom is at 45 gives
                // topMargin -15; once the bottom reaches 60 or more the margin returns to 0.
                if (bottom < titleHeight) {
                    float pushedDistance = bottom - titleHeight;
                    params.topMargin = (int) pushedDistance;
                    this.owner.catalogLayout.setLayoutParams(params);
                } else if (params.topMargin != 0) {
                    params.topMargin = 0;
                    this.owner.catalogLayout.setLayoutParams(params);
                }
            }
        }
        this.owner.selectedPosition = firstVisibleItem;
    }
}
