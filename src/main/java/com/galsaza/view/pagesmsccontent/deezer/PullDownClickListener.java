/*
 * Closes the mix type drop-down when the overlay layout is tapped. It acts only while typeList is
 * visible. It restores transparent backgrounds, makes the overlay non-clickable, slides the list
 * up by its own height in 300 ms and turns the arrow back; CollapseAnimationListener then hides
 * the list.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.galsaza.MusicMecca.R;

final class PullDownClickListener implements View.OnClickListener {
    final DeezerMixesFragment mixesFragment;

    PullDownClickListener(DeezerMixesFragment mixesFragment) {
        this.mixesFragment =mixesFragment;
    }

    @Override
    public final void onClick(View v) {
        // A tap while the list is hidden does nothing.
        if (mixesFragment.typeList.getVisibility() == View.VISIBLE) {
            mixesFragment.pullDownLayout.setBackgroundResource(R.drawable.transparent);
            RelativeLayout layout = (RelativeLayout) mixesFragment.pullDownLayout.getParent();
            layout.setBackgroundColor(mixesFragment.resources.getColor(R.color.transparent));

            mixesFragment.layoutPullDown.setBackgroundColor(mixesFragment.resources.getColor(R.color.transparent));
            // Making the overlay non-clickable matches the closed state set by the other close
            // paths.
            mixesFragment.layoutPullDown.setClickable(false);

            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1);
            // 300 ms matches the arrow turn in animateArrow, so both finish together.
            animation.setDuration(300);
            animation.setAnimationListener(new CollapseAnimationListener(mixesFragment));
            mixesFragment.typeList.startAnimation(animation);
            mixesFragment.animateArrow(false);
        }
    }
}
