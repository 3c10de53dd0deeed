/*
 * Base fragment for the screens that browse one music service's content and act on its tracks,
 * albums and stations. The lifecycle methods manage shared view state: onResume enables two-way
 * pulling and resumes image loading, while onPause cancels every job posted to the handler, pauses
 * image loading and saves the scroll offset that onActivityCreated later restores through a posted
 * runnable. Each onHook method reads the item picked in optionsDialog, starts one asynchronous
 * MusicServiceApi call or fragment push, and dismisses the dialog at once without waiting for the
 * result. The update*State methods show or hide paired entries in optionItems by checking cached
 * service lists, and pushFragment swaps the content container with back-stack support.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.PTRScrollView;
import com.pulltorefresh.library.view.PullMode;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.action.rhapsody.MusicServiceApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.RhapsodyArtistItem;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.model.state.EventType;
import com.galsaza.model.state.PlaybackStatus;
import com.galsaza.model.state.TrackState;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

public class RhapsodyContentFragment extends MusicSelectFragment
{
    /**
     * Holds the simple name of the runtime subclass, not of this base class.
     */
    protected final String tag = getClass().getSimpleName();
    /**
     * Filled in onCreate from the application instance only while still null, so a value set
     * earlier is kept.
     */
    protected Resources resources;
    /**
     * The three pull-to-refresh views stay null unless a subclass assigns them, so every lifecycle
     * use below checks for null first.
     */
    protected PTRScrollView scrollView;
    protected PTRGridView gridView;
    protected PTRListView listView;
    /**
     * Created in the constructor, so the no-argument Handler binds to the looper of the thread
     * that builds the fragment; every delayed job posted here is dropped in onPause.
     */
    protected Handler handler;
    /**
     * Set to true in onResume and never reset by the code here.
     */
    boolean resumed = false;
    /**
     * At most one upgrade dialog is kept; showUpgradeDialogIfExpired dismisses the old one before
     * creating a new one, and onDestroy and dismissDialogs dismiss it and clear this field.
     */
    MessageDialog upgradeDialog = null;
    /**
     * Vertical offset of the scroll view's inner view, saved in onPause.
     */
    int scrollY = 0;
    /**
     * Copy of the device's current queue, filled by PlayQueueCallback before play-next.
     */
    List<AlbumInfo> albumInfos = new ArrayList<AlbumInfo>();

    /**
     * The handler is built here rather than in a lifecycle method, so it already exists when any
     * callback posts to it.
     */
    public RhapsodyContentFragment()
    {
        super();

        handler = new Handler();
    }

    /**
     * Final, so every subclass reports the same constant source type.
     */
    @Override
    protected final int getSourceType()
    {
        return 1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Call superclass.
        super.onActivityCreated(savedInstanceState);
        Log.i("RHAPSODY", getClass().getSimpleName() + "  onActivityCreated");

        // The scroll restore is posted rather than run inline, so it runs on a later pass of the
        // message loop after onActivityCreated returns; it is skipped when no scroll view was
        // assigned.
        if (scrollView != null)
        {
            handler.post(new ScrollToPositionRunnable(this));
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        // Call superclass.
        super.onAttach(activity);
        Log.i("RHAPSODY", getClass().getSimpleName() + "  onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Log.i("RHAPSODY", getClass().getSimpleName() + "  onCreate");

        // Call superclass.
        super.onCreate(savedInstanceState);

        // Uses the application's resources rather than the activity's, so the reference does not
        // depend on the attached activity.
        if (resources == null)
        {
            resources = WAApplication.instance.getResources();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        // Assume.
        Animation anim;

        // A nextAnim of 0 means no custom animation resource was given for this transition, so the
        // superclass decides.
        if (nextAnim == 0)
        {
            // Chain
            anim = super.onCreateAnimation(transit, enter, nextAnim);
        }
        else
        {
            // Call.
            anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);

            // The listener is attached only to entering animations loaded from frag_left_in, the
            // enter animation that pushFragment sets; back-stack pops that enter with
            // frag_right_in get no listener.
            if (enter)
            {
                if (anim != null)
                {
                    if (nextAnim == R.anim.frag_left_in)
                    {
                        anim.setAnimationListener(new FragmentAnimationListener(this));
                    }
                }
            }
        }

        return anim;
    }

    /**
     * Delegates unchanged; subclasses supply their own layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Call.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        // Call superclass.
        super.onDestroy();
        Log.i("RHAPSODY", getClass().getSimpleName() + "  onDestroy");

        // Both dialogs are dismissed so neither outlives the fragment's window; only the upgrade
        // dialog reference is also cleared.
        if (optionsDialog != null && optionsDialog.isShowing())
        {
            optionsDialog.dismiss();
        }

        if (upgradeDialog != null && upgradeDialog.isShowing())
        {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
    }

    @Override
    public void onDestroyView()
    {
        // Call superclass.
        super.onDestroyView();
        Log.i("RHAPSODY", getClass().getSimpleName() + "  onDestroyView");
    }

    @Override
    public void onDetach()
    {
        // Call superclass.
        super.onDetach();
        Log.i("RHAPSODY", getClass().getSimpleName() + "  onDetach");
    }

    /**
     * Like the other hooks, this returns when the fragment is not active, then takes the entry at
     * selectedIndex in optionsDialog.items; entries that are null or not RhapsodyMediaItem are
     * ignored. Here the track's key goes to addTracksToLibrary with a callback that keeps the
     * item.
     */
    @Override
    public final void onHookG()
    {
        if (!isActive())
        {
            // Bail.
            return;
        }

        // Get model.
        AlbumInfo model = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (model != null)
        {
            if (model instanceof RhapsodyMediaItem)
            {
                // Get item.
                RhapsodyMediaItem item = (RhapsodyMediaItem) model;

                // The dialog is closed right after the request is sent; any outcome is left to the
                // callback.
                MusicServiceApi.addTracksToLibrary(sourceName, item.trackItem.key, new AddToLibraryCallback(RhapsodyContentFragment.this, item));

                // Dismis the dialog.
                if (optionsDialog != null && optionsDialog.isShowing())
                {
                    optionsDialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void onHookH()
    {
        if (!isActive())
        {
            // Bail.
            return;
        }

        // Get model.
        AlbumInfo model = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (model != null)
        {
            if (model instanceof RhapsodyMediaItem)
            {
                // Get item.
                RhapsodyMediaItem item = (RhapsodyMediaItem) model;

                // Sends the selected track's key to deleteLibraryTrack.
                MusicServiceApi.deleteLibraryTrack(sourceName, item.trackItem.key, new AddToPlaylistCallback(RhapsodyContentFragment.this, item));

                // Dismiss the dialog.
                if (optionsDialog != null && optionsDialog.isShowing())
                {
                    optionsDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onHookI()
    {
        if (!isActive())
        {
            // Bail.
            return;
        }

        // Get model.
        AlbumInfo model = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (model != null)
        {
            if (model instanceof RhapsodyMediaItem)
            {
                // Get item.
                RhapsodyMediaItem item = (RhapsodyMediaItem) model;

                // Opens the playlists screen with this track set as its pending selection, passing
                // 1 as the first argument and null as the third.
                PlaylistsFragment frag = new PlaylistsFragment();
                frag.setPendingSelection(1,
                                         item.trackItem,
                                         null);

                pushFragment(getActivity(), frag);

                // Dismiss the dialog.
                if (optionsDialog != null && optionsDialog.isShowing())
                {
                    optionsDialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void onHookK()
    {
        if (!isActive())
        {
            // Bail.
            return;
        }

        // Initialization.
        DeviceItem device = WAApplication.instance.activeDevice;
        // The device counts as online only if it exists and its track source contains one of the
        // two songlist markers; with no active device the check is false and the toast path runs.
        boolean isOnline = device != null &&
                (device.playerStatus.getTrackSource().contains("SONGLIST-NETWORK") ||
                 device.playerStatus.getTrackSource().contains("SONGLIST-LOCAL"));
        if (!isOnline)
        {
            // Update.
            WAApplication.instance.showToast(getActivity(), getString(R.string.unable_to_complete_this_operation));

            // Dismis the dialog.
            if (optionsDialog != null && optionsDialog.isShowing())
            {
                optionsDialog.dismiss();
            }

            // Bail
            return;
        }

        // Get model.
        AlbumInfo model = optionsDialog.items.get(optionsDialog.selectedIndex);
        // A selection that is not a media item closes the dialog and does nothing else.
        if (!(model instanceof RhapsodyMediaItem))
        {
            if (optionsDialog != null && optionsDialog.isShowing())
            {
                optionsDialog.dismiss();
            }

            return;
        }

        // activeDevice was already found non-null by the online check above.
        AlbumInfo currenttrack = WAApplication.instance.activeDevice.playerStatus.currentTrack;
        RhapsodyMediaItem targettrack = (RhapsodyMediaItem) model;

        // A track counts as already playing only when title, album and artist all match; for
        // example the same title on a different album still replaces the queue.
        if (!(currenttrack.title.equals(targettrack.title) && currenttrack.album.equals(targettrack.album) && currenttrack.artist.equals(targettrack.artist)))
        {
            // Progress.
            WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.pleasewait));

            // Callback.
            PlayQueueCallback callback = new PlayQueueCallback(this, model, targettrack);
            // The wait message is shown before the asynchronous queue query; PlayQueueCallback
            // receives both the raw model and the cast track and finishes the play-next work.
            QueueUtils.queryQueueReplace(callback);

            // Dismiss the dialog.
            if (optionsDialog != null && optionsDialog.isShowing())
            {
                optionsDialog.dismiss();
            }
        }
        else
        {
            // Already playing.
            WAApplication.instance.showToast(getActivity(), getString(R.string.the_music_is_playing));

            // Dismiss the dialog.
            if (optionsDialog != null && optionsDialog.isShowing())
            {
                optionsDialog.dismiss();
            }
        }
    }

    @Override
    public final void onHookL()
    {
        if (!isActive())
        {
            // Bail.
            return;
        }

        // Get model.
        AlbumInfo model = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (model != null)
        {
            if (model instanceof RhapsodyMediaItem)
            {
                // Get item.
                RhapsodyMediaItem item = (RhapsodyMediaItem) model;

                // Call.
                MusicServiceApi.addTrackToFavorites(sourceName, getActivity(), item.trackItem.key, new FavouriteCallback(RhapsodyContentFragment.this, item));

                // Dismis the dialog.
                if (optionsDialog != null && optionsDialog.isShowing())
                {
                    optionsDialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void onHookM()
    {
        if (!isActive())
        {
            // Bail.
            return;
        }

        // Get model.
        AlbumInfo model = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (model != null)
        {
            if (model instanceof RhapsodyMediaItem)
            {
                // Get item.
                RhapsodyMediaItem item = (RhapsodyMediaItem) model;
                // Opens an album screen built from the selected track's album.
                RhapsodyAlbumFragment frag = new RhapsodyAlbumFragment();
                frag.setAlbum(item.trackItem.album);

                RhapsodyContentFragment.pushFragment(getActivity(), frag);
                if (optionsDialog != null && optionsDialog.isShowing())
                {
                    optionsDialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void onHookN()
    {
        if (!isActive())
        {
            // Bail.
            return;
        }

        // Show upgrade dialog instead?
        if (showUpgradeDialogIfExpired())
        {
            // Bail.
            return;
        }

        // Get model.
        AlbumInfo model = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (model != null)
        {
            if (model instanceof RhapsodyMediaItem)
            {
                // Get model.
                Track track = ((RhapsodyMediaItem) model).trackItem;

                // Describes a station built from the track: for a title "Hello" the name becomes
                // "Hello Station", and the track key is inserted into the station-tracks URL
                // pattern.
                SourceItemBase source = new SourceItemBase();
                source.name = track.title + " Station";
                source.source = "Rhapsody";
                source.searchUrl = String.format("https://api.rhapsody.com/v1/stations/%s/tracks", track.key);
                source.radio = false;

                // The queue starts at index 0 of a one-element list holding a blank AlbumInfo,
                // with the source object carrying the station details.
                QueueUtils.playQueueFrom(source, Arrays.asList(new AlbumInfo[]{ new AlbumInfo() }), 0);

                if (optionsDialog != null && optionsDialog.isShowing())
                {
                    optionsDialog.dismiss();
                }

                // Update.
                startLoadingTimeout();
            }
        }
    }

    @Override
    public final void onHookO()
    {
        if (!isActive())
        {
            // Bail.
            return;
        }

        // Get model.
        AlbumInfo model = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (model != null)
        {
            if (model instanceof RhapsodyMediaItem)
            {
                // Get item.
                RhapsodyMediaItem item = (RhapsodyMediaItem) model;

                // Call.
                MusicServiceApi.deleteFavorite(sourceName, item.trackItem.key, new AddToFavouritesCallback(RhapsodyContentFragment.this, item));

                // Dismis the dialog.
                if (optionsDialog != null && optionsDialog.isShowing())
                {
                    optionsDialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void onHookP()
    {
        if (!isActive())
        {
            // Bail.
            return;
        }

        // Get model.
        AlbumInfo model = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (model != null)
        {
            if (model instanceof RhapsodyMediaItem)
            {
                // Get item.
                RhapsodyMediaItem item = (RhapsodyMediaItem) model;

                // Station calls use rhapsodyTrack.id, while the track calls above use track.key.
                MusicServiceApi.addStation(sourceName, item.rhapsodyTrack.id, new AddToMyStationsCallback(RhapsodyContentFragment.this, item));

                // Dismis the dialog.
                if (optionsDialog != null && optionsDialog.isShowing())
                {
                    optionsDialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void onHookQ()
    {
        if (!isActive())
        {
            // Bail.
            return;
        }

        // Get model.
        AlbumInfo model = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (model != null)
        {
            if (model instanceof RhapsodyMediaItem)
            {
                // Get item.
                RhapsodyMediaItem item = (RhapsodyMediaItem) model;

                // Like addStation above, this uses rhapsodyTrack.id, not the track key.
                MusicServiceApi.deleteStation(sourceName, item.rhapsodyTrack.id, new AddToStationsCallback(RhapsodyContentFragment.this, item));

                // Dismis the dialog.
                if (optionsDialog != null && optionsDialog.isShowing())
                {
                    optionsDialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void onHookR()
    {
        if (!isActive())
        {
            // Bail.
            return;
        }

        // Get model.
        AlbumInfo model = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (model != null)
        {
            if (model instanceof RhapsodyMediaItem)
            {
                // Get item.
                RhapsodyMediaItem item = (RhapsodyMediaItem) model;

                // Uses the album id of the selected item; this callback gets only the fragment,
                // not the item.
                MusicServiceApi.addAlbumToLibrary(sourceName, item.albumItem.id, new RemoveFromStationsCallback(RhapsodyContentFragment.this));

                // Dismis the dialog.
                if (optionsDialog != null && optionsDialog.isShowing())
                {
                    optionsDialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void onHookS()
    {
        if (!isActive())
        {
            // Bail.
            return;
        }

        // Get model.
        AlbumInfo model = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (model != null)
        {
            if (model instanceof RhapsodyMediaItem)
            {
                // Get item.
                RhapsodyMediaItem item = (RhapsodyMediaItem) model;

                // Sends the selected item's album id to deleteLibraryAlbum.
                MusicServiceApi.deleteLibraryAlbum(sourceName, item.albumItem.id, new AddToQueueCallback(RhapsodyContentFragment.this, item));

                // Dismis the dialog.
                if (optionsDialog != null && optionsDialog.isShowing())
                {
                    optionsDialog.dismiss();
                }
            }
        }
    }

    /**
     * Cancels every runnable and message posted through the handler, including delayed hide,
     * refresh and restore jobs, so none of them runs while the fragment is paused.
     */
    @Override
    public void onPause()
    {
        // Call superclass.
        super.onPause();
        Log.i("RHAPSODY", getClass().getSimpleName() + "  onPause");

        // Clear jobs.
        handler.removeCallbacksAndMessages(null);

        // Notify.
        ImageLoader.pauseRequests(getActivity());

        // Saves the inner view's offset, which is still readable before the view is torn down.
        if (scrollView != null)
        {
            // Cache.
            scrollY = scrollView.getRefreshableView().getScrollY();
        }
    }

    @Override
    public void onResume()
    {
        // Call superclass.
        super.onResume();
        Log.i("RHAPSODY", getClass().getSimpleName() + "  onResume");

        // Each present view is set to allow pulling in both directions on every resume.
        if (gridView != null)
        {
            gridView.setMode(PullMode.BOTH);
            gridView.setJustScrolling(true);
        }

        if (listView != null)
        {
            listView.setMode(PullMode.BOTH);
            listView.setJustScrolling(true);
            // Styles the text of the loading layout proxy picked by (false, true): a 40 percent
            // white colour and size 14.
            listView.getLoadingLayoutProxy(false, true).setLoadingTextColor(WAApplication.instance.getResources().getColorStateList(R.color.percent_40_white));
            listView.getLoadingLayoutProxy(false, true).setLoadingTextSize(14);
        }

        if (scrollView != null)
        {
            scrollView.setMode(PullMode.BOTH);
            scrollView.setJustScrolling(true);
            // On every resume the scroll view smoothly scrolls to a vertical offset of 20 pixels.
            scrollView.getRefreshableView().smoothScrollTo(0, 20);
        }

        // Mark.
        resumed = true;

        // Notify.
        ImageLoader.resumeRequests(getActivity());
    }

    @Override
    public void onStart()
    {
        // Call superclass.
        super.onStart();
        Log.i("RHAPSODY", getClass().getSimpleName() + "  onStart");
    }

    @Override
    public void onStop()
    {
        // Call superclass.
        super.onStop();

        Log.i("RHAPSODY", getClass().getSimpleName() + "  onStop");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Log.i("RHAPSODY", getClass().getSimpleName() + "  onViewCreated");
    }

    @Override
    public final void style(View rootView)
    {
        // Call.
        super.style(rootView);
    }

    /**
     * Besides the superclass handling, reacts only to TrackState events of type LOGOUT whose
     * status is not active; the work is posted to the handler rather than run inside the observer
     * call.
     */
    @Override
    public void update(Observable observable, Object data)
    {
        // Call.
        super.update(observable, data);

        // Validate.
        if (data instanceof TrackState)
        {
            // Cast.
            TrackState state = (TrackState) data;
            if (state.getNumber() == EventType.LOGOUT)
            {
                // Notify.
                PlaybackStatus status = state.getStatus();
                Log.i("RHAPSODY", "RHAPSODY logout update：" + status.active);

                // Handle.
                if (!status.active)
                {
                    handler.post(new UpdateRunnable(this));
                }
            }
        }
    }

    /**
     * Loads the stored login info for sourceName and treats the account as lapsed when it is
     * suspended or its state contains "EXPIRED" in any case, e.g. "Expired_Trial" becomes
     * "EXPIRED_TRIAL" and matches. Returns true only when the dialog was shown.
     */
    protected final boolean showUpgradeDialogIfExpired()
    {
        // Assume.
        boolean displayed = false;

        // Cache.
        RhapsodyGetUserInfoItem userInfo;

        // Get property.
        LoginStore.getInstance();
        userInfo = LoginStore.loadLoginInfo(sourceName);

        if (userInfo.suspended || userInfo.state.toUpperCase().contains("EXPIRED"))
        {
            if (upgradeDialog != null && upgradeDialog.isShowing())
            {
                upgradeDialog.dismiss();
                upgradeDialog = null;
            }

            // Any dialog still showing has already been dismissed above, so only one upgrade
            // dialog is on screen.
            upgradeDialog = new MessageDialog(getActivity(), R.style.CustomDialog);
            upgradeDialog.show();
            // Shows the dialog, then makes its title multi-line with equal side margins taken from
            // the px10 dimension.
            upgradeDialog.titleView.setSingleLine(false);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) upgradeDialog.titleView.getLayoutParams();
            params.leftMargin = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px10);
            params.rightMargin = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px10);
            upgradeDialog.titleView.setLayoutParams(params);
            upgradeDialog.setTitleText(WAApplication.instance.getResources().getString(R.string.upgrade_today_for_unlimited_access_to_endless_music));
            upgradeDialog.setMessageText(WAApplication.instance.getResources().getString(R.string.unlimited_access_to_millions_of_songs));
            upgradeDialog.cancelButton.setText(WAApplication.instance.getResources().getString(R.string.not_right_now));
            upgradeDialog.confirmButton.setText(WAApplication.instance.getResources().getString(R.string.upgrade));
            upgradeDialog.setTwoButtonMode(true);
            // Touching outside does not close the dialog, so the user has to answer through its
            // buttons, which DialogActionListener handles.
            upgradeDialog.setCanceledOnTouchOutside(false);
            upgradeDialog.setActionListener(new DialogActionListener(this));

            // Mark.
            displayed = true;
        }

        return displayed;
    }

    /**
     * Static, so callers pass the root view. If the empty layout is missing nothing changes; a
     * null or empty message toggles visibility but keeps the text already shown.
     */
    protected static void showEmptyView(View root, boolean show, String message)
    {
        RelativeLayout emptyLayout = (RelativeLayout) root.findViewById(R.id.emtpy_layout);
        if (emptyLayout != null)
        {
            // Show/hide.
            emptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);

            // Set text.
            TextView text = (TextView) root.findViewById(R.id.emtpy_textview);
            if (text != null && !StringUtils.isEmpty(message))
            {
                text.setText(message);
            }
        }
    }

    /**
     * True only when an active device exists, its source contains "Rhapsody", its current track is
     * a RhapsodyMediaItem, and that item's mediaId is not "0" and equals trackId; for example a
     * trackId of "0" never matches.
     */
    protected static boolean isCurrentRhapsodyTrack(String trackId)
    {
        // Assume.
        boolean isCurrentTrack = false;

        DeviceItem device = WAApplication.instance.activeDevice;
        if (device == null)
        {
            // Bail.
            isCurrentTrack = false;
        }
        else
        {
            // Validate.
            PlayerStatus status = device.playerStatus;
            if (status.getSource().contains("Rhapsody"))
            {
                if (status.currentTrack instanceof RhapsodyMediaItem)
                {
                    // Cast.
                    RhapsodyMediaItem item = (RhapsodyMediaItem) status.currentTrack;
                    if (item != null &&
                        !item.mediaId.equals("0") &&
                        item.mediaId.equals(trackId))
                    {
                        isCurrentTrack = true;
                    }
                }
            }
        }

        return isCurrentTrack;
    }

    /**
     * Requests the library stations with a null callback, so nothing is notified here when it
     * finishes.
     */
    protected final void resetListState()
    {
        // Call.
        MusicServiceApi.getLibraryStations(sourceName, null);
    }

    /**
     * Requests the library albums with a null callback and false as the last argument.
     */
    protected final void loadFirstPage()
    {
        // Call.
        MusicServiceApi.getLibraryAlbums(sourceName, null, false);
    }

    protected void onEmptyAction()
    {
        // To be overridden.
    }

    /**
     * The album passed in goes to ArtistSongsCallback, which handles the library-albums response.
     */
    protected final void loadArtistTracks(Album artist)
    {
        // Callback.
        ArtistSongsCallback callback = new ArtistSongsCallback(RhapsodyContentFragment.this, artist);

        // Call.
        MusicServiceApi.getLibraryAlbums(sourceName, callback, false);
    }

    /**
     * The artist item goes to ArtistAlbumsCallback, which handles the stations response.
     */
    protected final void loadAlbums(RhapsodyArtistItem item)
    {
        // Callback.
        ArtistAlbumsCallback callback = new ArtistAlbumsCallback(RhapsodyContentFragment.this, item);

        // Call.
        MusicServiceApi.getLibraryStations(sourceName, callback);
    }

    /**
     * Requests member library tracks with 999 and 0 as the numeric arguments and passes the track
     * to ArtistTracksCallback.
     */
    protected final void loadTracks(Track artist)
    {
        // Callback.
        ArtistTracksCallback callback = new ArtistTracksCallback(RhapsodyContentFragment.this, artist);

        // Call.
        MusicServiceApi.getMemberLibraryTracks(sourceName, 999, 0, callback, false);
    }

    protected final void loadPlaylistTracks()
    {
        // Same request as loadTracks but with a null callback.
        MusicServiceApi.getMemberLibraryTracks(sourceName, 999, 0, null, false);
    }

    /**
     * Sends the item's key to removeFavorite and handles the outcome in FollowStatusCallback.
     */
    protected final void loadTrackInfo(Track item)
    {
        // Call.
        MusicServiceApi.removeFavorite(sourceName, item.key, new FollowStatusCallback(RhapsodyContentFragment.this));
    }

    /**
     * Runs the refresh after 2000 ms; onPause cancels it if the fragment pauses first.
     */
    protected final void refreshAfterDelay()
    {
        handler.postDelayed(new RefreshListRunnable(this), 2000);
    }

    protected void onArtistSelected(RhapsodyArtistItem item)
    {
        // To be overridden.
    }

    protected void onAlbumSelected(Album item)
    {
        // To be overridden.
    }

    protected void onTrackSelected(Track item, int atIndex)
    {
        // To be overridden.
    }

    /**
     * Shows the message, then hides it after timeout milliseconds through the handler, unless
     * onPause cancels the hide first.
     */
    protected final void showLoadingToast(String message, long timeout)
    {
        WAApplication.instance.showMessageOnUi(getActivity(), true, message);
        handler.postDelayed(new HideLoadingRunnable(this), timeout);
    }

    /**
     * Requires the host activity to be a MusicContentPagersActivity, because the cast fails for
     * any other host.
     */
    protected final void startLoadingTimeout()
    {
        // Notify.
        MusicContentPagersActivity act = (MusicContentPagersActivity) getActivity();
        BottomPlayFragment.setPanelExpanded(act, true);
        WAApplication.instance.showMessageOnUi(getActivity(), true, WAApplication.instance.getResources().getString(R.string.loading));

        // Update.
        handler.postDelayed(new HideProgressRunnable(this), 4000);
    }

    /**
     * Same clean-up as onDestroy, for callers that need the dialogs closed while the fragment
     * stays alive.
     */
    protected void dismissDialogs()
    {
        // Dismiss.
        if (optionsDialog != null && optionsDialog.isShowing())
        {
            optionsDialog.dismiss();
        }

        // Dismiss.
        if (upgradeDialog != null && upgradeDialog.isShowing())
        {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
    }

    /**
     * Returns when detached, because the request needs an activity. Both placeholders use the same
     * drawable, and the result goes to ImageViewCallback instead of straight into the view.
     */
    protected final void loadArtwork(ImageView imageView, String url)
    {
        if (getActivity() == null)
        {
            // Bail.
            return;
        }

        // Request.
        ImageRequestBuilder builder = ImageRequestBuilder.of(ImageLoader.context)
                .diskCachePolicy(ImageDiskCachePolicy.ALL)
                .cacheEnabled()
                .loadingPlaceholder(R.drawable.defaultrahpsodyartwork_002)
                .errorPlaceholder(R.drawable.defaultrahpsodyartwork_002).build();
        ImageLoader.load(getActivity(), url, builder, new ImageViewCallback(RhapsodyContentFragment.this, imageView));
    }

    /**
     * Unlike loadArtwork, the loader writes the image straight into the view, and cacheEnabled is
     * not called on the builder.
     */
    protected final void loadImage(ImageView imageView, String url)
    {
        if (getActivity() == null)
        {
            // Bail.
            return;
        }

        // Request.
        ImageRequestBuilder builder = ImageRequestBuilder.of(ImageLoader.context).diskCachePolicy(ImageDiskCachePolicy.ALL).loadingPlaceholder(R.drawable.defaultrahpsodyartwork_002).errorPlaceholder(R.drawable.defaultrahpsodyartwork_002).build();
        ImageLoader.display(getActivity(), imageView, url, builder);
    }

    /**
     * Entries 13 and 14 of optionItems are kept opposite: with an empty or null album list 13
     * shows and 14 hides; if any album id equals the item's id, 14 shows and 13 hides.
     */
    protected final void updateArtistFavoriteState(Album item)
    {
        // Get list.
        final List<Album> list = MusicServiceApi.getLibraryAlbums(sourceName);
        if (list == null || list.size() == 0)
        {
            if (isActive())
            {
                // Each write checks isActive on its own, so an inactive fragment leaves
                // optionItems as it was.
                optionItems.get(13).visible = true;
            }

            if (isActive())
            {
                optionItems.get(14).visible = false;
            }
        }
        else
        {
            // Search.
            boolean exists = false;
            for (int i = 0; i < list.size(); i++)
            {
                if (list.get(i).id.equals(item.id))
                {
                    // We found the favorite item.
                    exists = true;

                    // Break.
                    break;
                }
            }

            // Mark.
            if (isActive())
            {
                optionItems.get(13).visible = !exists;
            }

            if (isActive())
            {
                optionItems.get(14).visible = exists;
            }
        }
    }

    /**
     * Same pairing as above for entries 11 and 12, matched by id against the cached stations list.
     */
    protected final void updateAlbumFavoriteState(RhapsodyArtistItem item)
    {
        // Get list.
        final List<RhapsodyArtistItem> list = MusicServiceApi.getStations(sourceName);
        if (list == null || list.size() == 0)
        {
            if (isActive())
            {
                optionItems.get(11).visible = true;
            }

            if (isActive())
            {
                optionItems.get(12).visible = false;
            }
        }
        else
        {
            // Search.
            boolean exists = false;
            for (int i = 0; i < list.size(); i++)
            {
                if (list.get(i).id.equals(item.id))
                {
                    // We found the favorite item.
                    exists = true;

                    // Break.
                    break;
                }
            }

            // Mark.
            if (isActive())
            {
                optionItems.get(11).visible = !exists;
            }

            if (isActive())
            {
                optionItems.get(12).visible = exists;
            }
        }
    }

    /**
     * Same pairing for entries 4 and 5, matched by key against the cached library tracks.
     */
    protected final void updateTrackFavoriteState(Track item)
    {
        // Get list.
        final List<Track> list = MusicServiceApi.getLibraryTracks(sourceName);
        if (list == null || list.size() == 0)
        {
            if (isActive())
            {
                optionItems.get(4).visible = true;
            }

            if (isActive())
            {
                optionItems.get(5).visible = false;
            }
        }
        else
        {
            // Search.
            boolean exists = false;
            for (int i = 0; i < list.size(); i++)
            {
                if (list.get(i).key.equals(item.key))
                {
                    // We found the favorite item.
                    exists = true;

                    // Break.
                    break;
                }
            }

            // Mark.
            if (isActive())
            {
                optionItems.get(4).visible = !exists;
            }

            if (isActive())
            {
                optionItems.get(5).visible = exists;
            }
        }
    }

    /**
     * Same pairing for entries 7 and 8, matched by key against the cached favorites list.
     */
    protected final void updateTrackQueueState(Track item)
    {
        // Get list.
        final List<Track> list = MusicServiceApi.getFavorites(sourceName);
        if (list == null || list.size() == 0)
        {
            if (isActive())
            {
                optionItems.get(7).visible = true;
            }

            if (isActive())
            {
                optionItems.get(8).visible = false;
            }
        }
        else
        {
            // Search.
            boolean exists = false;
            for (int i = 0; i < list.size(); i++)
            {
                if (list.get(i).key.equals(item.key))
                {
                    // We found the item.
                    exists = true;

                    // Break.
                    break;
                }
            }

            // Mark.
            if (isActive())
            {
                optionItems.get(7).visible = !exists;
            }

            if (isActive())
            {
                optionItems.get(8).visible = exists;
            }
        }
    }

    /**
     * Entry 6 is first shown, then hidden unless an active device passes the same songlist-source
     * test used in onHookK; so it stays visible only when such a device is online.
     */
    protected final void updateSonglistMenuState()
    {
        // Validate.
        if (isActive())
        {
            optionItems.get(6).visible = true;
        }

        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null)
        {
            boolean isOnline =
                    (device.playerStatus.getTrackSource().contains("SONGLIST-NETWORK") ||
                     device.playerStatus.getTrackSource().contains("SONGLIST-LOCAL"));
            if (isOnline)
            {
                if (isActive())
                {
                    optionItems.get(6).visible = true;
                }

                return;
            }

            if (isActive())
            {
                optionItems.get(6).visible = false;
            }
        }
        else
        {
            if (isActive())
            {
                optionItems.get(6).visible = false;
            }
        }
    }

    /**
     * Static so it can push from any FragmentActivity; a null activity is ignored. The new
     * fragment replaces the vfrag container and is added to the back stack, so back returns to the
     * previous screen.
     */
    public static void pushFragment(FragmentActivity activity, Fragment toSet)
    {
        if (activity == null)
        {
            // Bail
            return;
        }
        else
        {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null)
            {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // 注意转场动画，需要在replace 或add 之 前调用
                fragmentTransaction.setCustomAnimations(R.anim.frag_left_in, R.anim.frag_left_out, R.anim.frag_right_in, R.anim.frag_right_out);
                if (fragmentTransaction != null)
                {
                    fragmentTransaction.replace(R.id.vfrag, toSet);
                    fragmentTransaction.addToBackStack(null);
                    // commitAllowingStateLoss lets the push happen even after the activity saved
                    // its state, at the cost of losing this transaction if that state is restored.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

}
