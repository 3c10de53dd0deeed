/*
 * Keeps CategoryTabsFragment's floating letter header in step with the list. On each scroll it
 * finds the letters of the top row and the row below it, and it resets the header text and margin
 * when the top row changes. When the next letter starts on the second row, it moves the header up
 * with a negative top margin so the new section pushes it out. lastFirstVisibleItem on the
 * fragment remembers the top row between calls.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

 final class  SectionScrollListener implements AbsListView.OnScrollListener {
	  final CategoryTabsFragment owner;
	  SectionScrollListener(CategoryTabsFragment rf)
	  {
		  owner = rf;
	  }
	  
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {

      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
          Log.i("RHAPSODY", "onScroll....   firstVisibleItem:" + firstVisibleItem + "       lastFirstVisibleItem:" + owner.lastFirstVisibleItem);
          // On an empty list nothing happens, and lastFirstVisibleItem keeps its old value.
          if (owner.adapter.getItems() == null || owner.adapter.getItems().size() == 0) {
          } else {

              // Sections are character codes. Past the last row nextSection is -1, so
              // nextSecPosition is -1, which never equals a row index plus one.
              int section = owner.getSectionForPosition(firstVisibleItem);
              int nextSection = owner.getSectionForPosition(firstVisibleItem + 1);
              int nextSecPosition = owner.getPositionForSection(nextSection);
              Log.i("RHAPSODY", "section:" + (char) section + "   nextSection:" + (char) nextSection + "  nextSecPosition:" + nextSecPosition);

              // A new top row resets the margin to 0 and shows the category of the first row that
              // has the top row's letter.
              if (firstVisibleItem != owner.lastFirstVisibleItem) {
                  Log.i("RHAPSODY", "firstVisibleItem != lastFirstVisibleItem");

                  ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) owner.titleLayout.getLayoutParams();
                  params.topMargin = 0;
                  owner.titleLayout.setLayoutParams(params);
                  int mPosition = owner.getPositionForSection(section);
                  // mPosition is never -1 here, because the top row itself has this letter, so the
                  // match is at or before firstVisibleItem.
                  RadioStation mAlbum = owner.adapter.getItems().get(mPosition);
                  owner.catalogTitle.setText(mAlbum.getCategory());
              }

              // The next section starts right below: push the floating header up with it
              if (nextSecPosition == firstVisibleItem + 1) {
                  Log.i("RHAPSODY", "nextSecPosition == firstVisibleItem + 1");
                  View childView = view.getChildAt(0);
                  if (childView != null) {
                      int titleHeight = owner.titleLayout.getHeight();
                      int bottom = childView.getBottom();
                      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) owner.titleLayout.getLayoutParams();
                      Log.i("RHAPSODY", "titleHeight:" + titleHeight + "       bottom:" + bottom);
                      // Example: with a 60 px header and the top row's bottom at 20 px, topMargin
                      // becomes -40 and 40 px of the header slides out of view.
                      if (bottom < titleHeight) {
                          float pushedDistance = bottom - titleHeight;
                          layoutParams.topMargin = (int) pushedDistance;
                          owner.titleLayout.setLayoutParams(layoutParams);
                      } else {
                          // Once the top row is tall enough again, the margin returns to 0. The
                          // layout is set only when the margin was not already 0.
                          if (layoutParams.topMargin != 0) {
                              layoutParams.topMargin = 0;
                              owner.titleLayout.setLayoutParams(layoutParams);
                          }
                      }
                  }
              }
              // Saved after the checks so the next call can tell whether the top row changed.
              owner.lastFirstVisibleItem = firstVisibleItem;

          }

      }
      
}
