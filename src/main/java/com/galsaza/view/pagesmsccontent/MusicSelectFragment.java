/*
 * Base fragment for choosing music to store as a preset or add to the playback queue. Each of the
 * three show*Dialog methods stores an ActivityContext in playInfo, builds a PresetKeyPopup with
 * its own action callback, and then calls showPlayInfoLoading. That method shows a wait message,
 * schedules a 10 s fallback dismiss on handler2 and starts a fetch whose PresetKey list comes back
 * through PlayInfoCallback. browseContent and saveToPlaylist wrap the caller's callback so results
 * are delivered by a post to handler2. The fragment observes five shared notifiers from onCreate
 * until onDestroy.
 */
package com.galsaza.view.pagesmsccontent;

import config.ThemeColors;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.data.state.StateBus;
import com.galsaza.model.event.MenuModel;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.state.StateNotifier;
import com.galsaza.service.QueueUtils;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.dialog.PresetKeyPopup;
import com.galsaza.view.theme.DefaultViewStyler;
import com.galsaza.view.theme.ViewStyler;

import org.teleal.cling.support.c.a.c.PresetKey;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

public class MusicSelectFragment extends BaseProgressFragment
        implements ViewStyler, Observer {

    public PresetKeyPopup dialog;
    public boolean alarmMode = false;

    public String sourceName = null;

    /**
     * Needs playInfo, dialog, resources and handler2 already set, since none is null-checked here;
     * show*Dialog sets the first two just before calling.
     */
    void showPlayInfoLoading() {
        WAApplication.instance.showMessageOnUi(playInfo.activity, true,
                resources.getString(com.galsaza.MusicMecca.R.string.pleasewait));

        // Posted before the fetch starts, so PlayInfoCallback's removeCallbacksAndMessages(null)
        // cancels this fallback once any answer arrives; with no answer the message still
        // disappears after 10 s.
        handler2.postDelayed(new DismissLoadingTask(this), 10000L);

        QueueUtils.fetchQueueContext(new PlayInfoCallback(this));

        dialog.setOnDismissListener(new DialogDismissListener(this));
    }

    public final void bindScrollListener(ListView vList) {
        vList.setOnScrollListener(new PresetScrollListener(this, vList));
    }

    /**
     * Example: "Jazz_#~" splits into just ["Jazz"] because split drops trailing empty strings, so
     * it takes the else branch. With extraB set to a source other than Pandora or Douban and no
     * '-' in "Jazz", extraA becomes "Jazz" plus a fresh tag. Exactly two parts whose suffix is not
     * a 19-character stamp leaves extraA unchanged.
     */
    static void refreshQueueName(MusicSelectFragment fragment) {
        if (!TextUtils.isEmpty(fragment.playInfo.extraA)) {
            String[] parts = fragment.playInfo.extraA.split("_#~");
            if (parts.length == 2) {
                // a 19-character date stamp after the separator is replaced by a fresh one
                if (parts[1].length() == 19 && parts[1].indexOf("-") != -1 && parts[1].indexOf(":") != -1) {
                    fragment.playInfo.extraA = parts[0] + ActivityContext.buildTimestampTag();
                }
            } else if (!TextUtils.isEmpty(fragment.playInfo.extraB) && !fragment.playInfo.extraB.equals("Pandora")
                    && !fragment.playInfo.extraB.equals("Douban")
                    && (fragment.playInfo.extraA.indexOf("-") == -1 || fragment.playInfo.extraA.indexOf(":") == -1)) {
                fragment.playInfo.extraA = fragment.playInfo.extraA + ActivityContext.buildTimestampTag();
            }
        }
    }

    /**
     * The host decides the mode: an alarm host takes its uuid from selectedDevice, any other host
     * from activeDevice, and a missing device leaves sourceName null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AlarmMusicSelectActivity) {
            this.alarmMode = true;
            if (WAApplication.instance.selectedDevice != null)
                this.sourceName = WAApplication.instance.selectedDevice.uuid;
            else
                this.sourceName = null;
        } else {
            this.alarmMode = false;
            if (WAApplication.instance.activeDevice != null)
                this.sourceName = WAApplication.instance.activeDevice.uuid;
            else
                this.sourceName = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each addObserver here is matched by a deleteObserver in onDestroy; without them the
        // singletons would keep a reference to the destroyed fragment and keep calling update on
        // it.
        MenuModel.getInstance().addObserver(this);
        PlayerNotifier.getInstance().addObserver(this);
        StateNotifier.getInstance().addObserver(this);
        EventNotifier.getInstance().addObserver(this);
        StateBus.getInstance().addObserver(this);
        // Loaded from the application rather than the activity; showPlayInfoLoading reads it for
        // the wait text.
        resources = WAApplication.instance.getResources();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MenuModel.getInstance().deleteObserver(this);
        PlayerNotifier.getInstance().deleteObserver(this);
        StateNotifier.getInstance().deleteObserver(this);
        EventNotifier.getInstance().deleteObserver(this);
        StateBus.getInstance().deleteObserver(this);
        getActivity();
    }

    /**
     * Targets contentView; setEmptyVisible ignores the call while contentView is null.
     */
    public void setEmptyState(boolean visible) {
        setEmptyVisible(this.contentView, visible);
    }

    public final void showWaitDialog() {
        WAApplication.instance.showMessageOnUi(getActivity(), true,
                WAApplication.instance.getResources()
                        .getString(com.galsaza.MusicMecca.R.string.pleasewait));
        // Uses the same handler2 as the browse and save callbacks, so a result that arrives first
        // clears this delayed hide along with every other pending task.
        this.handler2.postDelayed(new HideWaitTask(this), 5000L);
    }

    public final void hideWaitDialog() {
        WAApplication.instance.showMessageOnUi(getActivity(), false, null);
    }

    /**
     * A pager host goes back to its first tab instead of closing; any other host is finished.
     * Either way the fragment must be attached, because getActivity is dereferenced.
     */
    public void goBack() {
        if (getActivity() instanceof MusicContentPagersActivity)
            ((MusicContentPagersActivity) getActivity()).selectTab(0);
        else
            getActivity().finish();
    }

    /**
     * Does nothing unless the host is a MusicContentPagersActivity; ShutdownCheckTask then runs on
     * the Timer's thread, not the UI thread.
     */
    public final void finishAfterDelay() {
        FragmentActivity activity = getActivity();
        if ((activity != null) && ((activity instanceof MusicContentPagersActivity))) {
            MusicContentPagersActivity pagersActivity = (MusicContentPagersActivity) activity;
            // Timer runs its task on its own background thread after 8 s, and the thread ends
            // once the task has run.
            final Timer shutdownTimer = new Timer();
            final TimerTask shutdownTask = new ShutdownCheckTask(pagersActivity);
            shutdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        shutdownTask.run();
                    } finally {
                        // Cancelling in finally also stops the Timer thread when the task throws.
                        shutdownTimer.cancel();
                    }
                }
            }, 8000L);
        }
    }

    /**
     * A null root, a missing empty view or a null text leaves the view as it is; the text colour
     * is set only together with new text.
     */
    protected static void showEmptyText(View rootView, String text) {
        if (rootView != null) {
            View emptyView = rootView.findViewById(com.galsaza.MusicMecca.R.id.emtpy_textview);
            if (emptyView != null) {
                TextView textView = (TextView) emptyView;
                if (text != null) {
                    textView.setText(text);
                    textView.setTextColor(ThemeColors.contentTextColor);
                }
            }
        }
    }

    /**
     * A null argument still overwrites playInfo with null, but the existing dialog is left in
     * place and no fetch starts.
     */
    public void showItemsDialog(ActivityContext playInfo) {
        this.playInfo = playInfo;
        if (this.playInfo != null) {
            this.dialog = new PresetKeyPopup(this.playInfo.activity);
            this.dialog.bindPresetName(this.playInfo.name);
            this.dialog.setActionListener(new PresetReplaceCallback(this));
            showPlayInfoLoading();
        }
    }

    /**
     * Same flow as showItemsDialog, but the popup's action goes to PresetShiftCallback.
     */
    public void showSourceDialog(ActivityContext playInfo) {
        this.playInfo = playInfo;
        if (this.playInfo != null) {
            this.dialog = new PresetKeyPopup(this.playInfo.activity);
            this.dialog.bindPresetName(this.playInfo.name);
            this.dialog.setActionListener(new PresetShiftCallback(this));
            showPlayInfoLoading();
        }
    }

    /**
     * Same flow as showItemsDialog, but the popup's action goes to PresetInsertCallback.
     */
    public void showTrackDialog(ActivityContext playInfo) {
        this.playInfo = playInfo;
        if (this.playInfo != null) {
            this.dialog = new PresetKeyPopup(this.playInfo.activity);
            this.dialog.bindPresetName(this.playInfo.name);
            this.dialog.setActionListener(new PresetInsertCallback(this));
            showPlayInfoLoading();
        }
    }

    /**
     * Ignores every notification; subclasses that need events override it.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    protected final void bindBackClick(View view) {
        view.setOnClickListener(new BackClickListener(this));
    }

    /**
     * The wrapper delivers the outcome by posting to handler2 and clears handler2's pending tasks
     * before it does.
     */
    public final void browseContent(org.teleal.cling.support.c.a.e.MediaResource source, List<PresetKey> items, int max, ResultCallback callback) {
        QueueUtils.addToQueue(source, items, max, new BrowseCallback(this, callback));
    }

    /**
     * Same delivery path as browseContent, through SaveCallback.
     */
    public final void saveToPlaylist(org.teleal.cling.support.c.a.e.MediaResource source, List<AlbumInfo> albums, List<PresetKey> items, ResultCallback callback) {
        QueueUtils.addTracksToQueue(source, albums, items, new SaveCallback(this, callback));
    }

    /**
     * Created lazily by style on first use.
     */
    ViewStyler viewHelper = null;
    public Resources resources = null;
    /**
     * Set by the show*Dialog methods and read later by the posted tasks and callbacks for its
     * activity and anchor view.
     */
    ActivityContext playInfo = null;

    @Override
    public void style(View v) {
        if (viewHelper == null) {
            viewHelper = new DefaultViewStyler();
        }
        viewHelper.style(v);
    }

    /**
     * Looks up the empty layout inside the given view and applies the theme background each time.
     * GONE, unlike INVISIBLE, also frees its layout space. A null view or a missing child changes
     * nothing.
     */
    public void setEmptyVisible(View view, boolean visible) {
        if (view != null) {
            view = view.findViewById(com.galsaza.MusicMecca.R.id.emtpy_layout);
            if (view != null) {
                view.setBackgroundColor(ThemeColors.contentBgColor);
                if (visible)
                    view.setVisibility(View.VISIBLE);
                else
                    view.setVisibility(View.GONE);
            }
        }
    }
}
