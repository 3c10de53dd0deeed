/*
 * Base page fragment that adds theme colouring, empty-hint handling, a delayed loading message and
 * dialog cleanup on top of SongOptionsFragment. Subclasses call initHeader, initRefreshLayout and
 * initEmptyView on their inflated view. They then call showEmptyView or setEmptyState to toggle
 * the hint, which is looked up in contentView first and in rootView otherwise. delayHandler
 * carries the dismissal that showLoading posts, and onPause clears every pending post on it, so a
 * page paused within the four-second window drops that dismissal. onCreateAnimation attaches an
 * AnimationEndListener only to the entering frag_left_in animation, and most lifecycle overrides
 * only pass through to the superclass.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.b.b.b;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import config.ThemeColors;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

public class BaseContentFragment extends SongOptionsFragment {
    /**
     * Set to true on each onResume; nothing in this class sets it back to false.
     */
    boolean resumed = false;
    /**
     * Taken from the runtime class, so each subclass reports its own simple name rather than
     * BaseContentFragment.
     */
    protected final String tag = getClass().getSimpleName();
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * delayed posts run on that thread.
     */
    protected Handler delayHandler = new Handler();
    /**
     * Filled in onCreate from the application instance only when still null, so a value set before
     * onCreate is kept.
     */
    protected Resources appResources;
    /** a dialog of the page, dismissed when the page goes */
    protected Dialog dialog;
    /** the pull-to-refresh layout of the page (refresh_view), bound by initRefreshLayout */
    public PullToRefreshLayout pullRefreshLayout;

    /** the song options are offered while the page is attached */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    /** colours the title bar (vheader) of the page */
    protected void initHeader(View view) {
        View header = view.findViewById(R.id.vheader);
        // A layout without a vheader view is left uncoloured and no error is raised.
        if (header != null) {
            header.setBackgroundColor(ThemeColors.headerBackgroundColor);
        }
    }

    protected void initRefreshLayout(View view) {
        // Stays null when the view has no refresh_view; a view of another type under that id would
        // throw ClassCastException.
        pullRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
    }

    /** the text of the empty hint (emtpy_textview) */
    protected void initEmptyView(View view, String message) {
        // A null view or message makes the call a no-op, so any earlier hint text stays in place.
        if (view == null || message == null) {
            return;
        }
        TextView text = (TextView) view.findViewById(R.id.emtpy_textview);
        if (text != null) {
            text.setText(message);
            text.setTextColor(ThemeColors.contentTextColor);
        }
    }

    /**
     * Sets only the hint text and colour; visibility is left to showEmptyView.
     */
    protected void showEmptyText(View view, String message) {
        initEmptyView(view, message);
    }

    /** shows (true) or hides the empty hint layout of the page */
    public void showEmptyView(boolean visible) {
        // Prefers contentView over rootView; when both are null, nothing is looked up and nothing
        // changes.
        View page = contentView != null ? contentView : rootView;
        View empty = page == null ? null : page.findViewById(R.id.emtpy_layout);
        if (empty != null) {
            // The background is reapplied on every toggle, so a changed theme colour shows the
            // next time the hint is toggled.
            empty.setBackgroundColor(ThemeColors.contentBgColor);
            // GONE rather than INVISIBLE, so the hidden hint takes no layout space.
            empty.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setEmptyState(boolean visible) {
        showEmptyView(visible);
    }

    /** opens the preset dialog for the page's item */
    public void showItemsDialog(com.galsaza.model.ActivityContext preset) {
        // Builds a new PresetEditFragment on each call and only calls onAddPreset on it; this
        // method does not add it to any fragment manager.
        new com.galsaza.view.pagesmsccontent.preset.PresetEditFragment().onAddPreset(preset);
    }

    /** applies the page's colours again */
    public void refreshContent() {
        applyTheme();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.appResources == null) {
            this.appResources = WAApplication.instance.getResources();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token matches every callback and message, so the loading dismissal from
        // showLoading is removed together with anything else pending.
        this.delayHandler.removeCallbacksAndMessages(null);
        b.a(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        b.b(getActivity());
    }

    protected void showLoading(boolean waitTimeout) {
        // The cast requires the host activity to be a MusicContentPagersActivity and throws
        // ClassCastException for any other activity.
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) getActivity(), true);
        // With waitTimeout false, only the panel changes: no loading message is shown and nothing
        // is posted.
        if (waitTimeout) {
            WAApplication.instance.showMessageOnUi(getActivity(), true, WAApplication.instance.getResources().getString(R.string.loading));
            // dismiss the loading dialog after four seconds
            this.delayHandler.postDelayed(new DismissLoadingDelayedRunnable(this), 4000L);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Called statically by AnimationEndListener when an entering frag_left_in animation ends; it
     * has no body in this class.
     */
    protected static void resetTransition() {
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation ani;
        // A nextAnim of 0 means no animation resource was given, so the superclass decides the
        // animation.
        if (nextAnim == 0) {
            ani = super.onCreateAnimation(transit, enter, nextAnim);
        } else {
            ani = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            // Only an entering frag_left_in animation gets the end listener; exit animations and
            // other resources are returned exactly as loaded.
            if (enter && ani != null && nextAnim == R.anim.frag_left_in) {
                ani.setAnimationListener(new AnimationEndListener(this));
            }
        }
        return ani;
    }

    @Override
    public final void style(View v) {
        super.style(v);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a showing dialog is dismissed; a null or already hidden dialog is skipped, and the
        // field itself is not cleared.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
