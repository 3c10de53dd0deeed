/*
 * Shared base for the iHeartRadio pages, built on MusicSelectFragment. It owns a Handler for
 * delayed and posted UI work, such as loading messages and the refresh after logout. It also holds
 * a second MessageDialog for confirmations and the response handlers that the favorite callbacks
 * store on it. Lifecycle methods log their name under the IHEART_NEW tag. onDestroyView drops
 * every pending handler task, and onDestroy dismisses both dialogs. Static helpers swap fragments
 * into R.id.vfrag, toggle an empty-state layout and test whether a station is the one now playing.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.PTRScrollView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.a.FavoriteItem;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.model.state.EventType;
import com.galsaza.model.state.PlaybackStatus;
import com.galsaza.model.state.TrackState;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;

import config.ThemeColors;

import com.galsaza.view.alarm.TextUtils2;

import java.util.List;
import java.util.Locale;
import java.util.Observable;

public class IHeartBaseFragment extends MusicSelectFragment
{

    /**
     * Option indices 4 and 5 are positions in optionItems, so the list must hold at least six
     * entries whenever isActive() is true.
     */
    protected final void bindViews(View v)
    {
        setFavoriteEnabled(false);
        setArtistsEnabled(false);
        setAlbumsEnabled(false);
        if(isActive())
            optionItems.get(4).hidden = false;
        if(isActive())
            optionItems.get(5).hidden = false;
        super.showOptions(v);
    }

    protected final void showLoading(boolean showPlaying)
    {
        // getActivity() must be a MusicContentPagersActivity or the cast throws. The panel is
        // expanded in both cases; only showPlaying adds the loading message.
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)getActivity(),  true);
        if(showPlaying)
        {
            WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.loading));
            // HideLoadingMessageRunnable runs after 3000 ms unless onDestroyView has already cleared the
            // handler.
            handler.postDelayed(new HideLoadingMessageRunnable(this), 3000L);
        }
    }

    protected final void showConfirmDialog(String content, String message, String btnCancel, String btnConfirm)
    {
        // Only one confirm dialog is kept. A showing one is dismissed and dropped before the new
        // one replaces it; one that is not showing is simply overwritten.
        if(dialog2 != null && dialog2.isShowing())
        {
            dialog2.dismiss();
            dialog2 = null;
        }
        dialog2 = new MessageDialog(getActivity(), R.style.CustomDialog);
        // The texts and buttons are set after show(). DialogActionListener receives this fragment
        // to act on the button presses.
        dialog2.show();
        dialog2.setTitleText(content);
        dialog2.setMessageText(message);
        dialog2.cancelButton.setText(btnCancel);
        dialog2.confirmButton.setText(btnConfirm);
        dialog2.setTwoButtonMode(true);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setActionListener(new DialogActionListener(this));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.i("IHEART_NEW", (new StringBuilder()).append(getClass().getSimpleName()).append("  onResume").toString());
        // Each pull-to-refresh view the subclass assigned is set to mode BOTH. Null views are
        // skipped, so a page may use any of the three.
        if(gridView != null)
        {
            gridView.setMode(com.pulltorefresh.library.view.p.BOTH);
            gridView.setJustScrolling(true);
        }
        if(listView != null)
        {
            listView.setMode(com.pulltorefresh.library.view.p.BOTH);
            listView.setJustScrolling(true);
            // Only the list's end loading layout (start false, end true) gets the percent_40_white
            // colour and text size 14.
            listView.getLoadingLayoutProxy(false, true).setLoadingTextColor(WAApplication.instance.getResources().getColorStateList(R.color.percent_40_white));
            listView.getLoadingLayoutProxy(false, true).setLoadingTextSize(14);
        }
        if(scrollView != null)
        {
            scrollView.setMode(com.pulltorefresh.library.view.p.BOTH);
            scrollView.setJustScrolling(true);
        }
    }

    /**
     * Replaces R.id.vfrag with the given fragment and records the step on the back stack, so Back
     * returns to the previous page. A null activity or manager does nothing.
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment)
    {
        if(activity != null)
        {
            FragmentManager fm = activity.getSupportFragmentManager();
            if(fm != null)
            {
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // These are the enter, exit, pop-enter and pop-exit animations. onCreateAnimation
                // reacts to frag_left_in.
                fragmentTransaction.setCustomAnimations(R.anim.frag_left_in, R.anim.frag_left_out, R.anim.frag_right_in, R.anim.frag_right_out);
                if(fragmentTransaction != null)
                {
                    fragmentTransaction.replace(R.id.vfrag, fragment);
                    fragmentTransaction.addToBackStack(null);
                    // commitAllowingStateLoss lets the swap go through even after the activity has
                    // saved its state; the step is then lost if that state is restored.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Shows or hides emtpy_layout inside contentView. The text is replaced only when
     * TextUtils2.isEmpty reports the message as not empty, so a null message keeps the current
     * text.
     */
    protected static void setEmptyState(View contentView, boolean empty, String message)
    {
        RelativeLayout emtpyLayout = (RelativeLayout)contentView.findViewById(R.id.emtpy_layout);
        if(emtpyLayout != null)
        {
            emtpyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
            TextView textView = (TextView)contentView.findViewById(R.id.emtpy_textview);
            textView.setTextColor(ThemeColors.emptyTextColor);
            if(textView != null && !TextUtils2.isEmpty(message))
                textView.setText(message);
        }
    }

    /**
     * Returns true only when an active device exists, its source passes
     * SourceNameChecks.isIHeartRadio, and its current track is a StationItem whose genre2 equals
     * id. For example, genre2 "5" with id "5" gives true, and any other source gives false.
     */
    protected static boolean isFavorited(String id)
    {
        boolean favorited = false;
        DeviceItem device = WAApplication.instance.activeDevice;
        if(device == null)
        {
            favorited = false;
        } else
        {
            PlayerStatus status = device.playerStatus;
            StationItem playingStation = null;
            if(org.teleal.cling.support.c.a.f.SourceNameChecks.isIHeartRadio(status.getSource()))
            {
                if(status.currentTrack instanceof StationItem)
                    playingStation = (StationItem)status.currentTrack;
                if(playingStation != null && playingStation.genre2.equals(id))
                    favorited = true;
            } else
            {
                favorited = false;
            }
        }
        return favorited;
    }

    protected static void resetState()
    {
    }

    @Override
    public final void style(View v)
    {
        super.style(v);
    }

    /**
     * Shows the message at once and posts DismissLoadingRunnable after delayTime ms. onDestroyView
     * removes that runnable if the view goes first.
     */
    protected final void showLoadingFor(String message, long delayTime)
    {
        WAApplication.instance.showMessageOnUi(getActivity(), true, message);
        handler.postDelayed(new DismissLoadingRunnable(this), delayTime);
    }

    /**
     * Returns the id of the first favorite whose station type contains "ARTIST" in any case and
     * whose artist seed equals artistId exactly. Returns null for no match or no favorites.
     */
    protected final String findArtistId(String artistId)
    {
        List favorites;
        favorites = IHeartClient.getFavorites(sourceName);
        if(favorites != null && favorites.size() != 0)
        {
            for(int i = 0; i < favorites.size(); i++)
            {
                FavoriteItem favorite = (FavoriteItem)favorites.get(i);
                // Locale.ROOT keeps the upper-casing independent of the device language; "artist"
                // always becomes "ARTIST".
                if(favorite.stationType.toUpperCase(Locale.ROOT).contains("ARTIST") && favorite.artistSeed.equals(artistId))
                {
                    return favorite.id;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Both dialogs are dismissed only if showing, and unlike showConfirmDialog the dialog2
     * reference is kept.
     */
    protected void dismissDialogs()
    {
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
        if(dialog2 != null && dialog2.isShowing())
            dialog2.dismiss();
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    protected void onSetup()
    {
    }

    protected void onTeardown()
    {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Log.i("IHEART_NEW", (new StringBuilder()).append(getClass().getSimpleName()).append("  onActivityCreated").toString());
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        Log.i("IHEART_NEW", (new StringBuilder()).append(getClass().getSimpleName()).append("  onAttach").toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.i("IHEART_NEW", (new StringBuilder()).append(getClass().getSimpleName()).append("  onCreate").toString());
        // resources falls back to the application's Resources and is assigned only once, on the
        // first onCreate.
        if(resources == null)
            resources = WAApplication.instance.getResources();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        Animation anim;
        // nextAnim 0 means no custom animation was given, so the default applies.
        if(nextAnim == 0)
            anim = super.onCreateAnimation(transit, enter, nextAnim);
        else
        {
            anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            // Only the entering frag_left_in animation gets FragmentAnimationListener. That is the
            // forward step set up by replaceFragment.
            if(enter && anim != null && nextAnim == R.anim.frag_left_in)
                anim.setAnimationListener(new FragmentAnimationListener(this));
        }
        return anim;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.i("IHEART_NEW", (new StringBuilder()).append(getClass().getSimpleName()).append("  onDestroy").toString());
        // Both dialogs are closed here so none outlives the fragment.
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
        if(dialog2 != null && dialog2.isShowing())
            dialog2.dismiss();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        Log.i("IHEART_NEW", (new StringBuilder()).append(getClass().getSimpleName()).append("  onDestroyView").toString());
        // A null token removes every pending callback and message. This stops loading, dismiss and
        // refresh runnables from running against a view that no longer exists.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        Log.i("IHEART_NEW", (new StringBuilder()).append(getClass().getSimpleName()).append("  onDetach").toString());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Log.i("IHEART_NEW", (new StringBuilder()).append(getClass().getSimpleName()).append("  onPause").toString());
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Log.i("IHEART_NEW", (new StringBuilder()).append(getClass().getSimpleName()).append("  onStart").toString());
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Log.i("IHEART_NEW", (new StringBuilder()).append(getClass().getSimpleName()).append("  onStop").toString());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Log.i("IHEART_NEW", (new StringBuilder()).append(getClass().getSimpleName()).append("  onViewCreated").toString());
    }

    @Override
    public void update(Observable observable, Object data)
    {
        super.update(observable, data);
        if(data instanceof TrackState)
        {
            TrackState state = (TrackState)data;
            // A login-state event whose status is no longer active is a logout. RefreshRunnable is
            // posted to the handler rather than run inline.
            if(state.getNumber() == EventType.IHEART_LOGIN_STATE)
            {
                PlaybackStatus status = state.getStatus();
                Log.i("IHEART_NEW", (new StringBuilder()).append("IHEART logout update\uFF1A").append(status.active).toString());
                if(!status.active)
                    handler.post(new RefreshRunnable(this));
            }
        }
    }

    /**
     * Builds an ActivityContext from the StationItem selected in the options dialog and hands it
     * to a new PresetEditFragment to replace a preset. createUrl goes into description, and the
     * station name into both name and extraA.
     */
    @Override
    public final void onOptionNineSelected()
    {
        if(isActive())
        {
            AlbumInfo   track = optionsDialog.items.get(optionsDialog.selectedIndex);
            // instanceof also rules out null, so only station entries go on.
            if(track != null && (track instanceof StationItem))
            {
                StationItem st = (StationItem)track;
                ActivityContext info = new ActivityContext();
                info.activity = this.getActivity();
                info.view = contentView;
                info.lastTime = 0;
                info.description = st.createUrl;
                info.name = st.stationName;
                info.state = 0;
                info.flags = 0;
                info.tag = "";
                info.songs = null;
                info.extraA = st.stationName;
                info.extraB = "iHeartRadio";
                info.subtitle = null;
                info.extraC = null;
                info.selected = false;
                IHeartUserStore.getInstance();
                DeviceAlarm alarmModel = IHeartUserStore.loadCurrentUserInfo();
                info.extraE = alarmModel.userId;
                new PresetEditFragment().onReplacePreset(info);
            }
        }
    }
    public Resources resources;
    /**
     * Created in the constructor and bound to the looper of the constructing thread. All delayed
     * UI tasks of the page run through it.
     */
    public Handler handler;
    /**
     * The confirm dialog built by showConfirmDialog, kept apart from the inherited dialog.
     */
    MessageDialog dialog2;
    /**
     * Subclasses assign the views they use; onResume configures whichever are non-null.
     */
    protected PTRGridView gridView;
    protected PTRListView listView;
    protected PTRScrollView scrollView;
    /**
     * Created lazily by AddFavoriteCallback and reused for every saveCustomRadio call.
     */
    protected AddFavoriteResponseHandler callback;
    ArtistStationAddCallback helper;
    /**
     * Passed by DeleteFavoriteCallback to removeFavoriteStation; null from the constructor.
     */
    DeleteFavoriteResponseHandler favoriteCallback;

    public IHeartBaseFragment()
    {
        handler = new Handler();
        dialog2 = null;
        callback = null;
        helper = null;
        favoriteCallback = null;
    }
}
