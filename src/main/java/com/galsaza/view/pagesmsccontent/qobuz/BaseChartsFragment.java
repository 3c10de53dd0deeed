/*
 * Base fragment for the streaming chart pages. It holds the shared pull-to-refresh views, a
 * handler for posting work back to its thread, a resources reference, and a snapshot of the device
 * queue. appendToQueue starts the append chain (queryQueueReplace, then AppendSongCallback and its
 * callbacks), and those callbacks read resources50, handler42, request and albumList from here.
 * replaceFragment is the static navigation helper used by the item click listeners. update posts a
 * logout dialog when a playback-state event carries a false flag, unless skipNextUpdate consumes
 * that one event.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pulltorefresh.library.view.Mode;
import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceStatus;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.data.state.Flag;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateEvent;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class BaseChartsFragment extends MusicSelectFragment {
    /**
     * Views
     */
    public PTRListView listView;
    public PTRGridView gridView;
    Resources resources50;

    /**
     * Every callback in the append chain and LogoutDialogRunnable uses this handler to get back
     * onto the thread that created the fragment.
     */
    Handler handler42 = new Handler();
    public boolean pullEnabled = true;
    /**
     * Static, so it is shared by every instance. update clears it after skipping a single
     * playback-state event.
     */
    public static boolean skipNextUpdate = false;

    /**
     * Does nothing when the activity or its fragment manager is null. Otherwise the new fragment
     * goes into R.id.vfrag with slide animations and is added to the back stack, so Back returns
     * to this page. commitAllowingStateLoss lets the commit proceed even after the activity has
     * saved its state.
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment) {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.frag_left_in, R.anim.frag_left_out, R.anim.frag_right_in, R.anim.frag_right_out);
        if (transaction != null) {
            transaction.replace(R.id.vfrag, fragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }
    }

    protected void onRefreshData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so resources50 is already set if anything reached from
        // the superclass reads it.
        resources50 = WAApplication.instance.getResources();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A grid view always allows pulling in both directions, but a list view does so only while
        // pullEnabled is true. StreamingChartsFragment clears that flag in onCreate, so its
        // PULL_FROM_END mode from setupViews survives onResume.
        if (gridView != null) {
            gridView.setMode(Mode.BOTH);
            gridView.setJustScrolling(true);
        }

        if (listView != null && pullEnabled) {
            listView.setMode(Mode.BOTH);
            listView.setJustScrolling(true);
        }
    }

    @Override
    public final void style(View contentView) {
        super.style(contentView);
    }

    /**
     * Passed unchanged to every playFromRadio call in the append chain.
     */
    public org.teleal.cling.support.c.a.b.d.SourceItemBase request = new org.teleal.cling.support.c.a.b.d.SourceItemBase();

    /**
     * Snapshot of the device queue, refilled by AppendSongCallback before it looks for the album.
     */
    public List<AlbumInfo> albumList = new ArrayList<AlbumInfo>();

    /**
     * Does nothing unless the option row p is visible. The track is the one picked in the options popup. Appending works only while the active device's source
     * tag contains SONGLIST-NETWORK or SONGLIST-LOCAL; otherwise an "unable to append" toast is
     * shown.
     */
    public final void appendToQueue(DeviceStatus p) {
        // The track is read from optionsDialog at call time, using its current selectedIndex.
        if (p.visible) {
            AlbumInfo album = optionsDialog.items.get(optionsDialog.selectedIndex);
            DeviceItem device = WAApplication.instance.activeDevice;
            // A null active device falls through to the unable-to-append toast.
            if (device != null && (device.playerStatus.getTrackSource()
                    .contains("SONGLIST-NETWORK") || device.playerStatus.getTrackSource()
                    .contains("SONGLIST-LOCAL"))) {
                AlbumInfo currentAlbum = WAApplication.instance.activeDevice.playerStatus.currentTrack;

                // This check compares title, artist and album name only. The queue search in
                // AppendSongCallback also accepts an equal playUri.
                if (currentAlbum.title.equals(album.title) && currentAlbum.artist.equals(album.artist) && currentAlbum.album.equals(album.album)) {
                    WAApplication.instance.showToast(getActivity(), resources50.getString(R.string.txt_msg_play_current));
                } else {
                    // The wait message opened here is closed by whichever callback ends the chain.
                    WAApplication.instance.showMessageOnUi(getActivity(), true, resources50.getString(R.string.pleasewait));
                    QueueUtils.queryQueueReplace(new AppendSongCallback(this, album));
                }
            } else {
                WAApplication.instance.showToast(getActivity(), resources50.getString(R.string.txt_msg_unable_append));
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation result = null;
        // A value of 0 means there is no animation resource, so the superclass decides. Otherwise
        // the resource is loaded, and only an entering animation gets an AnimationEndListener.
        if (nextAnim == 0) {
            result = super.onCreateAnimation(transit, enter, nextAnim);
        } else {
            result = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            if (enter && result != null) {
                result.setAnimationListener(new AnimationEndListener(this));
            }
        }
        return result;
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof StateEvent) {
            StateEvent e = (StateEvent) data;
            if (e.getLevel() == PlaybackType.PLAYBACK_STATE) {
                Flag flag = e.getState();
                // The first playback-state event after the flag is set is ignored whatever its
                // value, and the flag is then cleared.
                if (skipNextUpdate) {
                    skipNextUpdate = false;
                } else if (!flag.value) {
                    // Posted so the dialog is built on handler42's thread.
                    handler42.post(new LogoutDialogRunnable(this));
                }
            }
        }
    }
}
