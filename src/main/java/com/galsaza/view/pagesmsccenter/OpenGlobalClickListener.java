/*
 * Click listener that opens FragGlobalActivity from the play-control fragment, with the type extra
 * set to 1 and a slide-in animation.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.globalactivity.FragGlobalActivity;

final class OpenGlobalClickListener implements View.OnClickListener {

    final DefaultPlayControlFragment fragment;

    OpenGlobalClickListener(DefaultPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A fragment that is not attached to an activity has no context to start from, so the
        // click is ignored.
        if (this.fragment.getActivity() != null) {
            Intent intent = new Intent(this.fragment.getActivity(), FragGlobalActivity.class);
            intent.putExtra(FragGlobalActivity.EXTRA_TYPE_KEY, 1);
            // Started for a result with request code 0, so the fragment's onActivityResult gets
            // the reply.
            this.fragment.startActivityForResult(intent, 0);
            // Only the enter animation is replaced; 0 keeps the default exit animation.
            this.fragment.getActivity().overridePendingTransition(R.anim.push_left_in, 0);
        }
    }
}
