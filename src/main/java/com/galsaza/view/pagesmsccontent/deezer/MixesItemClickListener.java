/*
 * Picks a mix type from the drop-down list and closes the list. The tapped position goes to
 * selectType, which may start loading that mix. Then the pull-down, its parent and the overlay go
 * transparent and the overlay becomes non-clickable. Finally the list slides up by its own height
 * in 300 ms and the arrow turns back.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.galsaza.MusicMecca.R;

final class MixesItemClickListener implements AdapterView.OnItemClickListener {
    final DeezerMixesFragment mixesFragment;

    MixesItemClickListener(DeezerMixesFragment mixesFragment) {
        this.mixesFragment = mixesFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes titles and entries directly, because the type adapter was given the
        // titles in that order.
        mixesFragment.selectType(position);

        mixesFragment.pullDownLayout.setBackgroundResource(R.drawable.transparent);
        RelativeLayout layout = (RelativeLayout) mixesFragment.pullDownLayout.getParent();
        layout.setBackgroundColor(mixesFragment.resources.getColor(R.color.transparent));
        mixesFragment.layoutPullDown.setBackgroundColor(mixesFragment.resources.getColor(R.color.transparent));
        mixesFragment.layoutPullDown.setClickable(false);

        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        anim.setDuration(300);
        // CollapseAnimationListener hides the list and clears animating once the slide ends.
        anim.setAnimationListener(new CollapseAnimationListener(mixesFragment));
        mixesFragment.typeList.startAnimation(anim);
        // false turns the arrow from 180 to 360 degrees, back to its closed orientation.
        mixesFragment.animateArrow(false);
    }
}
