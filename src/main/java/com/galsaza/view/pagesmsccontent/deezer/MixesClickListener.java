/*
 * Handles taps on the mixes header. Back pops the back stack, more pushes a search fragment, and
 * the pull-down opens or closes the mix type list. Whether typeList is visible decides the
 * direction. The handler then restyles the pull-down, its parent and the overlay layout, slides
 * the list and turns the arrow. The animation listeners keep animating set while the list moves.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.galsaza.MusicMecca.R;

final class MixesClickListener implements View.OnClickListener {
    final DeezerMixesFragment mixesFragment;

    @Override
    public final void onClick(View v) {
        if (v == mixesFragment.backButton) {
            FragmentActivity activity = mixesFragment.getActivity();
            // getActivity can return null once the fragment is detached, and the pop is skipped in
            // that case.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
            return;
        }
        
        if (v == mixesFragment.moreButton) {
        	DeezerSearchFragment fragment = new DeezerSearchFragment();
        	TrackListFragment.pushFragment(mixesFragment.getActivity(), fragment);
            return;
        }
        
        if (v == mixesFragment.pullDownLayout) {
            // With no titles there is nothing to pick, so the pull-down does nothing. Taps during
            // a slide are dropped so that a second animation can't start midway.
            if (mixesFragment.titles != null && mixesFragment.titles.size() != 0) {
                if (mixesFragment.animating) {
                    return;
                }

                // Closing: the pull-down, its parent and the overlay go transparent, and the
                // overlay is made non-clickable.
                if (mixesFragment.typeList.getVisibility() == View.VISIBLE) {
                    mixesFragment.pullDownLayout.setBackgroundResource(R.drawable.transparent);
                    RelativeLayout layout = (RelativeLayout) mixesFragment.pullDownLayout.getParent();
                    layout.setBackgroundColor(mixesFragment.resources.getColor(R.color.transparent));

                    mixesFragment.layoutPullDown.setBackgroundColor(mixesFragment.resources.getColor(R.color.transparent));
                    mixesFragment.layoutPullDown.setClickable(false);

                    // Slides the list from its place up by its own height (y from 0 to -1 of
                    // itself) in 300 ms. CollapseAnimationListener hides it when the slide ends.
                    TranslateAnimation anim = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, -1);
                    anim.setDuration(300);
                    anim.setAnimationListener(new CollapseAnimationListener(mixesFragment));
                    mixesFragment.typeList.startAnimation(anim);
                    mixesFragment.animateArrow(false);
                } else {
                    // Opening: the pull-down gets its drop-down background, its parent and the
                    // overlay turn translucent, and the overlay becomes clickable. Its clicks then
                    // reach PullDownClickListener, which closes the list.
                    mixesFragment.pullDownLayout.setBackgroundResource(R.drawable.sourcemanage_iheartliveradio_002);
                    RelativeLayout layout = (RelativeLayout) mixesFragment.pullDownLayout.getParent();
                    layout.setBackgroundColor(mixesFragment.resources.getColor(R.color.translucent));

                    mixesFragment.layoutPullDown.setBackgroundColor(mixesFragment.resources.getColor(R.color.translucent));
                    mixesFragment.layoutPullDown.setClickable(true);

                    // Slides in from one list-height above its place (y from -1 to 0 of itself).
                    TranslateAnimation anim = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, -1,
                            Animation.RELATIVE_TO_SELF, 0);
                    anim.setDuration(300);
                    anim.setAnimationListener(new ExpandAnimationListener(mixesFragment));
                    mixesFragment.typeList.startAnimation(anim);
                    // Made visible right after the animation starts, because
                    // ExpandAnimationListener doesn't change visibility and the list would
                    // otherwise stay hidden.
                    mixesFragment.typeList.setVisibility(View.VISIBLE);
                    mixesFragment.animateArrow(true);
                }
            }
        }
    }

    MixesClickListener(DeezerMixesFragment mixesFragment) {
        this.mixesFragment = mixesFragment;
    }
}
