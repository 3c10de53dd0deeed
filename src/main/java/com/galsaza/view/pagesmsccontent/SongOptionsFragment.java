/*
 * Abstract base for song pages that offer a bottom options popup. loadOptions fills optionItems
 * from one of three string arrays, picked by getSourceType, and onCreate runs it before creating
 * the popup. A page binds its songs with showSongs, adjusts rows through the set*, disableOptions
 * and update* methods, and then calls showOptions, which pushes the rows to the popup and attaches
 * a listener chosen by source type. OptionsClickListener routes taps back into saveToFavorites,
 * addToCollection, addToPlaylist, appendToQueue and the option-eight/nine hooks, and each of these
 * reads the song at the popup's selectedIndex. Most methods return at once when isActive() is
 * false.
 */
package com.galsaza.view.pagesmsccontent;

import config.AppConfig;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlbumInfoDao;
import com.galsaza.action.tidal.FavoriteCallback;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceStatus;
import com.galsaza.service.QueueUtils;
import com.galsaza.utils.WifiIpUtils;
import com.galsaza.view.dialog.SongOptionsPopup;
import com.galsaza.view.pagesmsccontent.mymusic.MyMusicFragment;
import com.galsaza.view.pagesmsccontent.tidal.TabTidalMgtActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class SongOptionsFragment extends BaseOptionsFragment {
    
    public boolean loaded = false;
    /**
     * Stays null until onCreate runs with isActive() true; every action method dereferences it.
     */
    public SongOptionsPopup optionsDialog = null;
    
    /**
     * Rebuilt by loadOptions so that list position equals string-array index. The setters address
     * rows by fixed positions 0, 3, 5, 6 and 7, so an array with fewer entries makes them throw
     * IndexOutOfBoundsException.
     */
    public List<DeviceStatus> optionItems = new ArrayList<DeviceStatus>();
    public List<AlbumInfo> songList = new ArrayList<AlbumInfo>();
    /**
     * Created in onCreate; holds the local favorite folders that addToCollection, saveToFavorites
     * and updateFavoriteOption consult.
     */
    public AlbumInfoDao favoriteManager;
    
    private String[] optionNames;
    /**
     * Read by loadOptions and by setArtistsEnabled and setAlbumsEnabled, so setSubscribed must
     * come before those calls for rows 6 and 7 to become enabled.
     */
    private boolean subscribed = false;
    /**
     * Folder that saveToFavorites deletes from; null selects the default folder and also changes
     * which toast is shown.
     */
    private String favoriteTag = null;
    
    /**
     * Subclasses override this. Value 1 or 2 picks its own string array and listener; any other
     * value takes the default array and OptionsClickListener, but only 0 also refreshes the append
     * row in showOptions.
     */
    protected int getSourceType()
    {
    	return 0;
    }
    
    protected void onOptionChanged(int selectedIndex)
    {
    }
        
    /**
     * Clears optionItems and adds one DeviceStatus per array string, storing its icon resource in
     * index. For each source, listed positions get a type equal to their position; any other
     * position gets type -1, visible false and icon 0. If the array comes back null, the old rows
     * are kept.
     */
    public void loadOptions()
    {
    	if(!isActive()) return;
    	// Source type 1: positions 0 to 14 all start enabled and visible.
    	if(getSourceType() == 1 )
    	{
	    	optionNames = getActivity().getResources().getStringArray(R.array.song_options_rhapsody);
	    	if(optionNames != null)
	    	{
	    		if(optionItems != null)
	    		{
	    			optionItems.clear();
	    		}
	    		for(int i = 0; i < optionNames.length; i ++)
	      		{
	      			DeviceStatus tmp = new DeviceStatus();
	      			tmp.name = optionNames[i];
	      			switch(i)
	      			{
	      			case 0:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 0; tmp.index = R.drawable.icon_option_save_playlist;
	      				break;
	      			case 1:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 1; tmp.index = R.drawable.icon_option0;
	      				break;
	      			case 2:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 2; tmp.index = R.drawable.icon_option2;
	      				break;
	      			case 3:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 3; tmp.index = R.drawable.icon_option0;
	      				break;
	      			case 4:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 4; tmp.index = R.drawable.icon_option_12;
	      				break;
	      			case 5:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 5; tmp.index = R.drawable.icon_option_12;
	      				break;
	      			case 6:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 6; tmp.index = R.drawable.icon_option3;
	      				break;
	      			case 7:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 7; tmp.index = R.drawable.icon_option1;
	      				break;
	      			case 8:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 8; tmp.index = R.drawable.icon_option0;
	      				break;
	      			case 9:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 9; tmp.index = R.drawable.icon_option5_an;
	      				break;
	      			case 10:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 10; tmp.index = R.drawable.icon_option_play_track_radio;
	      				break;
	      			case 11:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 11; tmp.index = R.drawable.icon_option_play_track_radio;
	      				break;
	      			case 12:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 12; tmp.index = R.drawable.icon_option_play_track_radio;
	      				break;
	      			case 13:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 13; tmp.index = R.drawable.icon_option8;
	      				break;
	      			case 14:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 14; tmp.index = R.drawable.icon_option0;
	      				break;
	      			default: 
	      				tmp.hidden = false; tmp.visible = false; tmp.type = -1; tmp.index = 0;				
	      			}
			        optionItems.add(tmp);
	      		}
	    	}
    	}
    	else if(getSourceType() == 2 )
    	{
	    	// Source type 2: positions 0 to 7 start enabled and visible.
	    	optionNames = getActivity().getResources().getStringArray(R.array.song_options_deezer);
	    	if(optionNames != null)
	    	{
	    		if(optionItems != null)
	    		{
	    			optionItems.clear();
	    		}
	    		for(int i = 0; i < optionNames.length; i ++)
	      		{
	      			DeviceStatus tmp = new DeviceStatus();
	      			tmp.name = optionNames[i];
	      			switch(i)
	      			{
	      			case 0:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 0; tmp.index = R.drawable.icon_option1;
	      				break;
	      			case 1:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 1; tmp.index = R.drawable.icon_option0;
	      				break;
	      			case 2:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 2; tmp.index = R.drawable.icon_option2;
	      				break;
	      			case 3:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 3; tmp.index = R.drawable.icon_option0;
	      				break;
	      			case 4:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 4; tmp.index = R.drawable.icon_option0;
	      				break;
	      			case 5:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 5; tmp.index = R.drawable.icon_option3;
	      				break;
	      			case 6:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 6; tmp.index = R.drawable.icon_option4;
	      				break;
	      			case 7:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 7; tmp.index = R.drawable.icon_option5_an;
	      				break;
	      			default: 
	      				tmp.hidden = false; tmp.visible = false; tmp.type = -1; tmp.index = 0;				
	      			}
			        optionItems.add(tmp);
	      		}
	    	}
    	}
    	else
    	{
	    	// Default source: positions 1, 2 and 10 onward become type -1 rows. Rows 3 to 7 start
	    	// with hidden true, which the setters use for enabled, while rows 0, 8 and 9 start
	    	// with hidden false, the state setSaveEnabled(false) gives row 0.
	    	optionNames = getActivity().getResources().getStringArray(R.array.song_options);
	    	if(optionNames != null)
	    	{
	    		if(optionItems != null)
	    		{
	    			optionItems.clear();
	    		}
	    		for(int i = 0; i < optionNames.length; i ++)
	      		{
	      			DeviceStatus tmp = new DeviceStatus();
	      			tmp.name = optionNames[i];
	      			switch(i)
	      			{
	      			case 0:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 0; tmp.index = R.drawable.icon_option0;
	      				break;
	      			case 3:
	      				tmp.hidden = true; tmp.visible = true; tmp.type = 3; tmp.index = R.drawable.icon_option1;
	      				break;
	      			case 4:
	      				tmp.hidden = true; tmp.visible = true; tmp.type = 4; tmp.index = R.drawable.icon_option2;
	      				break;
	      			case 5:
	      				tmp.hidden = true; tmp.visible = true; tmp.type = 5; tmp.index = R.drawable.icon_option3;
	      				break;
	      			case 6:
	      				// With artistAlbumNeedSubscription set and no subscription, the artist row starts as
	      				// hidden = false. That is the same state setArtistsEnabled(false)
	      				// produces.
	      				tmp.hidden = true; tmp.visible = true; 
	                        if(AppConfig.artistAlbumNeedSubscription && !subscribed)
	                        {
	                            tmp.hidden = false;
	                        }
	                        tmp.type = 6; tmp.index = R.drawable.icon_option4;
	      				break;
	      			case 7:
	      				tmp.hidden = true; tmp.visible = true;
                        // Row 7 follows the same subscription rule as row 6, which matches
                        // setAlbumsEnabled.
                        if(AppConfig.artistAlbumNeedSubscription && !subscribed)
                        {
                            tmp.hidden = false;
                        }
	      				tmp.type = 7; tmp.index = R.drawable.icon_option5;
	      				break;
	      			case 8:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 8; tmp.index = R.drawable.icon_option7_an;
	      				break;
	      			case 9:
	      				tmp.hidden = false; tmp.visible = true; tmp.type = 9; tmp.index = R.drawable.icon_option6_an;
	      				break;
	      			default: 
	      				tmp.hidden = false; tmp.visible = false; tmp.type = -1; tmp.index = 0;				
	      			}
			        optionItems.add(tmp);
	      		}
	    	}
    	}
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If isActive() is false here, favoriteManager and optionsDialog stay null. The rows are
        // built before the popup exists, and it only receives them in showOptions.
        if(!isActive()) return;
        favoriteManager = new AlbumInfoDao();
        loadOptions();
        optionsDialog = new SongOptionsPopup(getActivity());
    }
    
    /**
     * One-way switch; nothing shown resets it. Rows that are already built keep their state until
     * loadOptions or the artist/album setters run again.
     */
    public final void setSubscribed()
    {
        subscribed = true;
    }
    
    /**
     * Also appears in the removal toast of saveToFavorites.
     */
    public final void setFavoriteTag(String tag)
    {
        favoriteTag = tag;
    }

    /**
     * The action methods later read the chosen song from the popup's items at selectedIndex, so
     * this must run before showOptions and before any update that reads the song.
     */
    public final void showSongs(List<AlbumInfo> list, int index)
    {
        if(!isActive()) return;
        // Napster's pages switch on (visible) the rows they offer for this item: a new sheet starts with none.
        if (getSourceType() == 1) for (DeviceStatus option : optionItems) option.visible = false;
        optionsDialog.bindSong(list, index);
    }
    
    /**
     * In this setter and the ones below, enabling a row sets hidden to true and disabling it sets
     * hidden to false; here the row is position 0.
     */
    public final void setSaveEnabled(boolean enabled)
    {
        if(!isActive()) return;
        if(true == enabled)
        {
            optionItems.get(0).hidden = true;
        } else {
            optionItems.get(0).hidden = false;
        }
    }
    
    /**
     * Takes list positions, not type codes, and puts each one in the disabled state (hidden
     * false). For example, disableOptions(3, 4) disables the favorite and playlist rows of the
     * default list. An out-of-range position throws.
     */
    public final void disableOptions(int ... selects)
    {
        if(!isActive()) return;
        for(int i = 0; i < selects.length; i ++)
        {
            optionItems.get(selects[i]).hidden = false;
        }
    }
    
    /**
     * With artistAlbumNeedSubscription set and no subscription, the row stays disabled whatever is passed.
     */
    public final void setArtistsEnabled(boolean enabled)
    {
        if(!isActive()) return;
        if(AppConfig.artistAlbumNeedSubscription && !subscribed)
        {
            enabled = false;
        }
        if(true == enabled)
        {
            optionItems.get(6).hidden = true;
        } else {
            optionItems.get(6).hidden = false;
        }
    }
    
    /**
     * Same as setArtistsEnabled, but for row 7.
     */
    public final void setAlbumsEnabled(boolean enabled)
    {
        if(!isActive()) return;
        if(AppConfig.artistAlbumNeedSubscription && !subscribed)
        {
            enabled = false;
        }
        if(true == enabled)
        {
            optionItems.get(7).hidden = true;
        } else {
            optionItems.get(7).hidden = false;
        }
    }
    
    /**
     * With hideFavoriteOption set, position 3 is always disabled.
     */
    public final void setFavoriteEnabled(boolean enabled)
    {
        if(!isActive()) return;
        if (AppConfig.hideFavoriteOption) {
            optionItems.get(3).hidden = false;
        } else {
            if(enabled)
            {
                optionItems.get(3).hidden = true;
            } else {
                optionItems.get(3).hidden = false;
            }
        }
    }

    /**
     * Row flags are settled first, then passed to the popup and shown. The cancel and option
     * listeners are attached after showing, as new instances on each call.
     */
    public void showOptions(View parent)
    {
        if(!isActive()) return;
        if (getSourceType() == 1) {
            // The sheet lists the rows Napster's page switched on.
            for (DeviceStatus option : optionItems) option.hidden = option.visible;
        } else if (getSourceType() == 0) {
            // Only source type 0 recomputes row 5 here; other types keep whatever visible value
            // row 5 already holds.
            updateAppendOption();
        }
        
        optionsDialog.updateOptions(optionItems);
        optionsDialog.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        optionsDialog.setCancelListener(new OptionsDismissListener(this));
        if (getSourceType() == 1) {
            optionsDialog.setOptionListener(new MenuActionSelectListener(this));
        } else if (getSourceType() == 2) {
            optionsDialog.setOptionListener(new MenuTypeSelectListener(this));
        } else {
            optionsDialog.setOptionListener(new OptionsClickListener(this));
        }
    }
    
    /**
     * Static and empty; OptionsDismissListener calls it on every cancel.
     */
    public static void onOptionsCancelled() {
        // do nothing
    }
    
    /**
     * Disables row 3 for a song that favoriteManager already reports as a favorite and enables it
     * otherwise, using the same hidden mapping as setFavoriteEnabled. hideFavoriteOption forces it
     * to disabled. Reads the song at the popup's selectedIndex.
     */
    public final void updateFavoriteOption()
    {
    	if(!isActive()) return;
        if (AppConfig.hideFavoriteOption) {
            optionItems.get(3).hidden = false;
        } else {
            AlbumInfo sourceSong = optionsDialog.items.get(optionsDialog.selectedIndex);
            final boolean favorites =
                    favoriteManager.isFavorite(sourceSong);
            if(true == favorites) 
            {
                optionItems.get(3).hidden = false;
            } else {
                optionItems.get(3).hidden = true;
            }
        }
    }
    
    /**
     * Row 5 is visible only when an active device exists and its track source contains
     * SONGLIST-NETWORK or SONGLIST-LOCAL. With no device it is false, which makes appendToQueue
     * return without a message.
     */
    public final void updateAppendOption() {
    	if(!isActive()) return;
        DeviceItem activeDevice = WAApplication.instance.activeDevice;
        if (activeDevice != null
                && (activeDevice.playerStatus.getTrackSource().contains("SONGLIST-NETWORK")
                        || activeDevice.playerStatus.getTrackSource().contains("SONGLIST-LOCAL"))) {
            optionItems.get(5).visible = true;
        } else {
            optionItems.get(5).visible = false;
        }
    }
    
    public final void appendToQueue() {
    	if(!isActive()) return;
        // Without a visible row 5 the call is a silent no-op and the popup stays open.
        if (optionItems.get(5).visible) {
            AlbumInfo track = optionsDialog.items.get(optionsDialog.selectedIndex);
            
            String localIp;
            // Only phone-music songs get the Wi-Fi IP. When that IP is non-null, the track is
            // swapped for the one QueueUtils.localizeTrack returns.
            if (track.sourceType.equals(org.teleal.cling.support.c.a.f.SourceNameChecks.PHONE_MUSIC)) {
                localIp = WifiIpUtils.getIpAddress2(WAApplication.instance);
            } else {
                localIp = null;
            }
            
            if (localIp != null) {
                track = QueueUtils.localizeTrack(track.sourceType, localIp, track);
            }
            
            DeviceItem activeDevice = WAApplication.instance.activeDevice;
            // The device source is checked again here because it can change between showOptions
            // and the tap.
            if (activeDevice != null
                    && (activeDevice.playerStatus.getTrackSource().contains("SONGLIST-NETWORK")
                            || activeDevice.playerStatus.getTrackSource().contains("SONGLIST-LOCAL"))) {
                AlbumInfo currentItem = WAApplication.instance.activeDevice.playerStatus.currentTrack;
                // A track matching the current one on title, album and artist is not queued; the
                // toast appears and the popup stays open. Otherwise the queue is fetched for
                // replacement and QueueSyncCallback finishes the append.
                if (currentItem.title.equals(track.title) &&
                        currentItem.album.equals(track.album) &&
                        currentItem.artist.equals(track.artist)) {
                    WAApplication.instance.showToast(getActivity(), getString(R.string.txt_msg_play_current));
                } else {
                    WAApplication.instance.showMessageOnUi(getActivity(), true,
                            getString(R.string.pleasewait));
                    QueueUtils.queryQueueReplace(new QueueSyncCallback(this, track));
                    optionsDialog.dismiss();
                }
            } else {
                WAApplication.instance.showToast(getActivity(), getString(R.string.txt_msg_unable_append));
            }
        }
    }
    
    /**
     * Created with the fragment. It runs the 15-second fallback hide, and TidalCallback posts its
     * results through it.
     */
    public Handler handler = new Handler();
    /**
     * Tidal songs are sent as a track favorite, with the song id as text (songId 123 gives "123"),
     * using the active login's user and session. The answer arrives through tidalCallback. Other
     * songs go into the default folder only if favoriteManager does not already list them. The
     * popup closes in both paths, even while the Tidal request is still pending.
     */
    public void addToCollection()
    {
    	if(!isActive()) return;
        String item_name;
        AlbumInfo song = optionsDialog.items.get(optionsDialog.selectedIndex);
        if(song.sourceType.equals("Tidal")) {
            WAApplication.instance.showMessageOnUi(getActivity(), true, WAApplication.instance.getResources().getString(R.string.pleasewait));
            // hide the wait dialog if no answer arrives in time
            handler.postDelayed(new HideLoadingTask(this), 15000);
            AlbumInfo tmp = optionsDialog.items.get(optionsDialog.selectedIndex);
            TidalAccount.getInstance();
            String userId = TidalAccount.getActiveLoginStatus().userId;
            TidalAccount.getInstance();
            String sessionId = TidalAccount.getActiveLoginStatus().sessionId;
            TidalApi.addFavorite(userId, "tracks", "trackId", tmp.songId + "", sessionId, tidalCallback);
        } else {
            if (!favoriteManager.isFavorite(song)) {
                // This folder literal is the same one saveToFavorites deletes from, so both must
                // change together.
                favoriteManager.insertIntoFolder(song, "@Favorite5_@_2_@_0Default");
                item_name = getString(R.string.collect_msc_ok);
                WAApplication.instance.showToast(getActivity(), item_name);
            } else {
                item_name = getString(R.string.collect_msc_exists);
                WAApplication.instance.showToast(getActivity(), item_name);
            }
        }
        optionsDialog.dismiss();
    }
    
    /**
     * A single instance per fragment, shared by every Tidal favorite request it makes.
     */
    private final FavoriteCallback tidalCallback = new TidalCallback(this);
    
    /**
     * Tidal songs are passed to TabTidalMgtActivity under the ADD_TO_PLAYLIST extra. Other songs
     * open MyMusicFragment in pick mode over R.id.vfrag, on the back stack.
     * commitAllowingStateLoss lets the commit go through even after the activity's state has been
     * saved.
     */
    public final void addToPlaylist()
    {
    	if(!isActive()) return;
        AlbumInfo sourceSong = optionsDialog.items.get(optionsDialog.selectedIndex);
        if (sourceSong.sourceType.equals("Tidal")) {
            Intent mgtIntent = new Intent(getActivity(), TabTidalMgtActivity.class);
            mgtIntent.putExtra("ADD_TO_PLAYLIST", sourceSong);
            startActivity(mgtIntent);
        } else {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            MyMusicFragment addFrag = new MyMusicFragment();
            addFrag.enablePickMode();
            addFrag.setTargetItem(sourceSong);
            transaction.add(R.id.vfrag, addFrag);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
            getActivity();
        }
        optionsDialog.dismiss();
    }
    
    /**
     * Despite its name, this method removes the selected song from the favoriteTag folder (a playlist's
     * page names its folder), or from the default folder. For Tidal songs it hands off to onTidalSave.
     */
    public void saveToFavorites()
    {
    	if(!isActive()) return;
        String item_name;
        AlbumInfo tmp = optionsDialog.items.get(optionsDialog.selectedIndex);
        if(tmp.sourceType.equals("Tidal")) {
            onTidalSave();
        } else {
            if(favoriteTag == null)
            {
                favoriteManager.deleteFromFolder(tmp, "@Favorite5_@_2_@_0Default");
            } else {
                favoriteManager.deleteFromFolder(tmp, favoriteTag);
            }
            // With no tag the toast uses collect_msc_none; with a tag, removed_from is formatted
            // with the song title and the tag.
            item_name = favoriteTag == null ? getString(R.string.collect_msc_none) : getString(R.string.removed_from, tmp.title, favoriteTag);
            WAApplication.instance.showToast(getActivity(), item_name);
        }
        optionsDialog.dismiss();
    }
    
    /**
     * Empty by default; subclasses override it to handle type-0 taps on Tidal songs.
     */
    public void onTidalSave() {}
    
    public void onHookE() {}
    
    public void onHookF() {}

    public void onHookG() {}
    
    public void onHookH() {}

    public void onHookI() {}
    
    public void onHookJ() {}

    public void onHookK() {}

    public void onHookL() {}

    public void onHookM() {}

    public void onHookN() {}

    public void onHookO() {}

    public void onHookP() {}

    public void onHookQ() {}

    public void onHookR() {}

    public void onHookS() {}

    /**
     * Called by OptionsClickListener for type-8 rows; empty unless overridden.
     */
    public void onOptionEightSelected() {}
    
    /**
     * Called by OptionsClickListener for type-9 rows; empty unless overridden.
     */
    public void onOptionNineSelected() {}
    
    /**
     * Gate checked at the top of nearly every method; when it returns false, calls leave rows,
     * popup and navigation untouched.
     */
    public abstract boolean isActive();
    
}
