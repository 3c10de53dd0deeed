/*
 * Base fragment for Deezer track lists: it builds each track's options menu from the song's child
 * actions, runs the chosen option, and shows loading messages, artwork and empty views. Options 0
 * to 7 go through onOptionChanged; play-next (5) starts the chain in PlaylistLoadCallback and its
 * helper callbacks, which report back through handler9 and the application's message and toast
 * calls. handler9 is shared by the delayed dismiss tasks, the failure tasks and the
 * playback-status updates, and onDestroyView clears it. Navigation between pages goes through the
 * static pushFragment and replaceFragment.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.PTRScrollView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;
import com.galsaza.model.state.EventType;
import com.galsaza.model.state.PlaybackStatus;
import com.galsaza.model.state.TrackState;
import com.galsaza.rhapsody.ScaleTypeImageTarget;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

public class TrackListFragment extends MusicSelectFragment
{
	/**
	 * Simple name of the runtime class, so each subclass gets its own value.
	 */
	protected final String tag;
	/**
	 * Handler created with the fragment; the loading-dismiss tasks, failure tasks and
	 * playback-status tasks are posted here, and onDestroyView drops any that are still pending.
	 */
	protected Handler handler9;
	protected Resources resources3;
	/**
	 * Row chosen by loadTrackInfo; -1 until a row has been chosen.
	 */
	protected int selectedIndex;
	protected PTRListView listView;
	protected PTRGridView gridView;
	protected PTRScrollView scrollView;
	/**
	 * Copy of the device's current queue, filled by PlaylistLoadCallback before play-next.
	 */
	List<AlbumInfo> playQueue = new ArrayList<AlbumInfo>();

	public TrackListFragment()
	{
		super();

		tag = this.getClass().getSimpleName();
		handler9 = new Handler();
		resources3 = WAApplication.instance.getResources();
		selectedIndex = -1;
	}
	
	/**
	 * Expands the bottom play panel, shows the loading message, and schedules
	 * DismissLoadingInitialTask to hide it 3000 ms later even if nothing else does.
	 */
	protected final void showLoading()
	{
		BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) this.getActivity(), true);
		WAApplication.instance.showMessageOnUi(this.getActivity(), true, resources3.getString(com.galsaza.MusicMecca.R.string.loading));
		
		handler9.postDelayed(new DismissLoadingInitialTask(this), 3000L);
	}
	
	/**
	 * Runs the option whose tag was chosen in the options dialog; the song is always read from
	 * optionsDialog.items at optionsDialog.selectedIndex, and the cases that check isActive do
	 * nothing once the fragment is inactive. Tags: 0 adds a favorite, 1 removes a favorite, 2 adds
	 * to a playlist, 3 removes from a playlist, 4 deletes a playlist, 5 plays next, and 6 and 7
	 * open detail pages.
	 */
	@Override
	protected final void onOptionChanged(int tag) 
	{
		super.onOptionChanged(tag);
		
		switch(tag)
		{
			case 0:
			{
				if (this.isActive() == false)
				{
					return;
				}
				
				AlbumInfo item = optionsDialog.items.get(optionsDialog.selectedIndex);
				
				if ((item == null) || (item instanceof DeezerSong == false))
				{
					return;
				}
				
				DeezerSong song = (DeezerSong) item;
				
				// With no child actions there is nothing to run, so the dialog stays open.
				if ((song.source == null) || (song.source.children == null) || (song.source.children.size() == 0))
				{
					return;
				}
				
				int index;
				DeezerItem child;
				
				for (index = 0; index < song.source.children.size(); index++)
				{
					child = song.source.children.get(index);
					
					// Only the first child whose id contains favorite.insert is used; its subtitle
					// is passed both as the request argument and to FavoriteOptionRetry.
					if (child.id.contains("favorite.insert") == true)
					{
						DeezerClient.requestItem(child.subtitle, new FavoriteOptionRetry(this, child.subtitle));
						
						break;
					}
				}
				
				// The dialog closes whether or not a matching child was found.
				if ((optionsDialog != null) && (optionsDialog.isShowing() == true))
				{
					optionsDialog.dismiss();
				}
			} break;
			
			case 1: 
			{
				removeFavorite();
			} break;
			
			case 2:
			{
				if (this.isActive() == false)
				{
					return;
				}
				
				AlbumInfo item = optionsDialog.items.get(optionsDialog.selectedIndex);
				
				if ((item == null) || (item instanceof DeezerSong == false))
				{
					return;
				}
				
				DeezerSong song = (DeezerSong) item;
				
				if ((song.source == null) || (song.source.children == null) || (song.source.children.size() == 0))
				{
					return;
				}
				
				int index;
				DeezerItem child;
				
				for (index = 0; index < song.source.children.size(); index++)
				{
					child = song.source.children.get(index);
					
					// The first playlist.insert child is handed to a new AddToPlaylistFragment,
					// which is pushed onto the back stack.
					if (child.id.contains("playlist.insert") == true)
					{
						AddToPlaylistFragment apf = new AddToPlaylistFragment();
						apf.setPlaylist(child);
						Log.i("Deezer", "add to playlist:" + child.subtitle);
						pushFragment(this.getActivity(), apf);
						
						break;
					}
				}
				
				if ((optionsDialog != null) && (optionsDialog.isShowing() == true))
				{
					optionsDialog.dismiss();
				}		
			} break;
			
			case 3:
			{
				onRemovePlaylistItem();
			} break;
			
			case 4:
			{
				onDeletePlaylist();
			} break;
			
			case 5:
			{
				if (this.isActive() == false)
				{
					return;
				}
				
				DeviceItem device = WAApplication.instance.activeDevice;
				
				// Play-next needs an active device whose track source names SONGLIST-NETWORK or
				// SONGLIST-LOCAL; otherwise the user gets a toast and the dialog closes.
				if ((device == null) || ((device.playerStatus.getTrackSource().contains("SONGLIST-NETWORK") == false) && (device.playerStatus.getTrackSource().contains("SONGLIST-LOCAL") == false)))
				{
					WAApplication.instance.showToast(this.getActivity(), this.getString(R.string.unable_to_complete_this_operation));
					
					if ((optionsDialog != null) && (optionsDialog.isShowing() == true))
					{
						optionsDialog.dismiss();
					}
					
					return;
				}
				
				AlbumInfo item = optionsDialog.items.get(optionsDialog.selectedIndex);
				
				if ((item == null) || (item instanceof DeezerSong == false))
				{
					if ((optionsDialog != null) && (optionsDialog.isShowing() == true))
					{
						optionsDialog.dismiss();
					}
					
					return;
				}
				
				// Track now playing on the active device, compared below with the song by title,
				// album and artist.
				AlbumInfo playing = WAApplication.instance.activeDevice.playerStatus.currentTrack;
				
				DeezerSong song = (DeezerSong) item;
				
				// A song without source tracks cannot be queued, so the user gets the
				// not-available toast.
				if ((song.source == null) || (song.source.tracks == null))
				{
					WAApplication.instance.showToast(this.getActivity(), resources3.getString(R.string.this_track_is_not_available));
					
					if ((optionsDialog != null) && (optionsDialog.isShowing() == true))
					{
						optionsDialog.dismiss();
					}
				}
				else if  ((playing.title.equals(song.title) == true) && (playing.album.equals(song.album) == true) && (playing.artist.equals(song.artist) == true))
                {
                	WAApplication.instance.showToast(this.getActivity(), this.getString(R.string.the_music_is_playing));
                	
                	if ((optionsDialog != null) && (optionsDialog.isShowing() == true))
					{
						optionsDialog.dismiss();
					}
                }
                else
                {
                	// The please-wait message stays up until one of the reports in the
                	// PlaylistLoadCallback chain hides it; the same song object is passed both as
                	// the track to find and as the item named in the toast.
                	WAApplication.instance.showMessageOnUi(this.getActivity(), true, this.getString(R.string.Please_wait));
                	QueueUtils.queryQueueReplace(new PlaylistLoadCallback(this, item, song));
                	
                	if ((optionsDialog != null) && (optionsDialog.isShowing() == true))
    				{
    					optionsDialog.dismiss();
    				}
                }
			} break;
			
			case 6:
			{
				if (this.isActive() == false)
				{
					return;
				}
				
				AlbumInfo item = optionsDialog.items.get(optionsDialog.selectedIndex);
				
				if ((item == null) || (item instanceof DeezerSong == false))
				{
					return;
				}
				
				DeezerSong song = (DeezerSong) item;
				
				// The detail page opens only when the source carries an album item; otherwise the
				// dialog stays open.
				if ((song.source != null) && (song.source.album != null))
				{
					if ((optionsDialog != null) && (optionsDialog.isShowing() == true))
					{
						optionsDialog.dismiss();
					}
					
					ArtistDetailFragment adf = new ArtistDetailFragment();
					adf.setArtist(song.source.album);
					pushFragment(this.getActivity(), adf);
				}
			} break;
			
			case 7:
			{
				if (this.isActive() == false)
				{
					return;
				}
				
				AlbumInfo item = optionsDialog.items.get(optionsDialog.selectedIndex);
				
				if ((item == null) || (item instanceof DeezerSong == false))
				{
					return;
				}
				
				DeezerSong song = (DeezerSong) item;
				
				// The album page opens only when the source carries an artist item; otherwise the
				// dialog stays open.
				if ((song.source != null) && (song.source.artist != null))
				{
					if ((optionsDialog != null) && (optionsDialog.isShowing() == true))
					{
						optionsDialog.dismiss();
					}
					
					DeezerAlbumFragment daf = new DeezerAlbumFragment();
					daf.setAlbum(song.source.artist);
					pushFragment(this.getActivity(), daf);
				}
			} break;
		}
	}
	
	// Replaces the favorite options of target with those of source.
	static DeezerItem mergeFavoriteOptions(DeezerItem target, DeezerItem source)
	{
		int i;
		DeezerItem child;
		
		// Walks backwards so that removing an entry does not shift the entries still to be
		// checked; for example, with favorite items at 1 and 3, it removes 3 and then 1, and the
		// other items keep their order.
		for (i = target.children.size() - 1; i >= 0; i--)
		{
			child = target.children.get(i);
			
			if ((child.id.toLowerCase().contains("favorite.insert") == true) || (child.id.toLowerCase().contains("favorite.remove") == true))
			{
				target.children.remove(i);
			}
		}
		
		// Then appends each favorite child of source in order, so target ends with source's
		// favorite actions after its other children; both loops match the ids without regard to
		// case.
		for (i = 0; i < source.children.size(); i++)
		{
			child = source.children.get(i);
			
			if ((child.id.toLowerCase().contains("favorite.insert") == true) || (child.id.toLowerCase().contains("favorite.remove") == true))
			{
				target.children.add(child);
			}
		}
		
		return target;
	}
	
	/**
	 * Swaps frag into the container fragId with fade animations and adds no back-stack entry; a
	 * null activity or fragment manager makes it a no-op, and commitAllowingStateLoss lets it run
	 * even after the activity has saved its state.
	 */
	public static void replaceFragment(FragmentActivity parentActivity, int fragId, Fragment frag)
	{
		if (parentActivity == null) { return; }

		FragmentManager fm = parentActivity.getSupportFragmentManager();

		if (fm == null) { return; }

		FragmentTransaction ft = fm.beginTransaction();
		ft.setCustomAnimations(R.anim.frag_fade_in, R.anim.frag_fade_out);

		if (ft != null)
        {
			ft.replace(fragId, frag);
			ft.commitAllowingStateLoss();
		}
	}
	
	/**
	 * Replaces the R.id.vfrag container with frag using slide animations and adds the change to
	 * the back stack, so Back returns to the previous page; like replaceFragment, it commits while
	 * allowing state loss.
	 */
	public static void pushFragment(FragmentActivity parentActivity, Fragment frag)
	{
		if (parentActivity == null) { return; }

		FragmentManager fm = parentActivity.getSupportFragmentManager();
		if (fm == null) { return; }

		FragmentTransaction ft = fm.beginTransaction();
		ft.setCustomAnimations(R.anim.frag_left_in, R.anim.frag_left_out, R.anim.frag_right_in, R.anim.frag_right_out);

		if (ft == null)
        {
			return;
		}

        ft.replace(R.id.vfrag, frag);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
	}
	
	/**
	 * Called by FragmentAnimListener when the entering slide animation ends; it does nothing here.
	 */
	protected static void onLeftInEnd()
	{
		
	}
	
	/**
	 * Passes true for item 5 to setMenuItemsShown, then sets that item's visible flag through
	 * setMenuEnabled: true only when an active device's track source names SONGLIST-NETWORK or
	 * SONGLIST-LOCAL, the same test that play-next uses.
	 */
	protected final void refreshMenuState()
	{
		setMenuItemsShown(true, new int[] { 5 });
		
		DeviceItem device = WAApplication.instance.activeDevice;
		
		if ((device != null) && ((device.playerStatus.getTrackSource().contains("SONGLIST-NETWORK") == true) || (device.playerStatus.getTrackSource().contains("SONGLIST-LOCAL") == true)))
		{
			setMenuEnabled(true);
		}
		else
		{
			setMenuEnabled(false);
		}
	}
	
	@Override
	public final void style(View view)
	{
		super.style(view);
	}
	
	/**
	 * Shows or hides the empty layout inside view; the text is set only when the text view exists
	 * and text is not blank, so a blank text leaves the previous text in place.
	 */
	protected final void showEmptyView(View view, boolean show, String text)
	{
		RelativeLayout emptyView = (RelativeLayout) view.findViewById(com.galsaza.MusicMecca.R.id.emtpy_layout);
		emptyView.setBackgroundColor(Color.parseColor("#141414"));
		
		if (emptyView != null)  
		{
		    emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
		    
		    TextView txt = (TextView) view.findViewById(com.galsaza.MusicMecca.R.id.emtpy_textview);
		    
		    if ((txt == null) || (StringUtils.isBlank(text) == true))
		    {
		    	return;
		    }
		    
		    txt.setTextColor(resources3.getColor(R.color.dark_gray));
		    txt.setText(text);
		}
	}
	
	/**
	 * Returns at once when the fragment has no activity, because the load call below needs one.
	 */
	protected final void loadArtwork(ImageView view, String url)
	{
		if (this.getActivity() == null)
		{
			return;
		}
		
		com.b.b.d options = com.b.b.d.a(com.b.b.b.a).b().a(com.b.b.f.ALL)
				.a(Integer.valueOf(com.galsaza.MusicMecca.R.drawable.defaultrahpsodyartwork_deezer))
				.b(Integer.valueOf(com.galsaza.MusicMecca.R.drawable.defaultrahpsodyartwork_deezer))
				.a(new ScaleTypeImageTarget(view)).f();
		
		com.b.b.b.a(this.getActivity(), view, url, options);
	}
	
	/**
	 * Shows message and posts DismissLoadingDelayedTask to hide it after time milliseconds.
	 */
	protected final void showLoadingDelayed(String message, long time)
	{
		WAApplication.instance.showMessageOnUi(this.getActivity(), true, message);		
		handler9.postDelayed(new DismissLoadingDelayedTask(this), time);
	}
	
	/**
	 * Sets items 0 to 4 from the song's child actions: favorite.insert, favorite.remove,
	 * playlist.insert, playlist.remove and playlist.delete map to 0 through 4 in that order,
	 * matched without regard to case. An id that matches several of these counts only for the
	 * first in the chain, and null or empty children pass false for all five items.
	 */
	protected final void updateMenuFlags(List<DeezerItem> children)
	{
		if ((children == null) || (children.size() == 0))
        {
			setMenuItemsShown(false, 0, 1, 2, 3, 4);

			return;
		}
		
		boolean f1 = false;
		boolean f2 = false;
		boolean f3 = false;
		boolean f4 = false;
		boolean f5 = false;
		
		int i;
		DeezerItem child;
		
		for (i = 0; i < children.size(); i++)
		{
			child = children.get(i);
			
			if (child.id.toLowerCase().contains("favorite.insert") == true)
			{
				f1 = true;
			}
			else if (child.id.toLowerCase().contains("favorite.remove") == true)
			{
				f2 = true;
			}
			else if (child.id.toLowerCase().contains("playlist.insert") == true)
			{
				f3 = true;
			}
			else if (child.id.toLowerCase().contains("playlist.remove") == true)
			{
				f4 = true;
			}
			else if (child.id.toLowerCase().contains("playlist.delete") == true)
			{
				f5 = true;
			}
		}
		
		setMenuItemsShown(f1, new int[] { 0 });
		setMenuItemsShown(f2, new int[] { 1 });
		setMenuItemsShown(f3, new int[] { 2 });
		setMenuItemsShown(f4, new int[] { 3 });
		setMenuItemsShown(f5, new int[] { 4 });
	}
	
	/**
	 * Writes enabled into item 5's visible flag; it is skipped when the fragment is inactive or
	 * item 5 is absent.
	 */
	protected final void setMenuEnabled(boolean enabled)
	{
		if ((this.isActive() == false) || (optionItems.get(5) == null))
		{
			return;
		}
		
		optionItems.get(5).visible = enabled;
	}
	
	/**
	 * Writes shown into the hidden flag of each listed item; tags with no item are skipped, and an
	 * inactive fragment changes nothing.
	 */
	protected final void setMenuItemsShown(boolean shown, int ... tags)
	{
		if (this.isActive() == false)
		{
			return;
		}
		
		int i;
		int tag;
		
		for (i = 0; i < tags.length; i++)
		{
			tag = tags[i];
			
			if (optionItems.get(tag) == null)
			{
				continue;
			}
			
			optionItems.get(tag).hidden = shown;
		}
	}
	
	/**
	 * index must lie within entries. Only that one item is shown, as a one-song list at position
	 * 0, and the menu flags come from its children before the dialog opens, over the page's view
	 * (subclasses keep it as rootView or as contentView).
	 */
	protected void addToQueueAt(List<DeezerItem> entries, int index)
	{
		if ((entries == null) || (entries.get(index) == null))
		{
			return;
		}
		
		DeezerItem entry = entries.get(index);
		showSongs(Arrays.asList(new AlbumInfo[] { DeezerSong.fromItem(entry) }), 0);
		
		updateMenuFlags(entry.children);
		showOptions(getView());
	}
	
	/**
	 * Records index as the selected row and requests the entry's subtitle; FavoriteStatusRetry
	 * receives the subtitle, the index and the list. A null list, a null entry or a blank subtitle
	 * does nothing and leaves selectedIndex unchanged.
	 */
	protected final void loadTrackInfo(List<DeezerItem> entries, int index)
	{	
		if ((entries == null) || (entries.get(index) == null) || (StringUtils.isBlank(entries.get(index).subtitle) == true))
		{
			return;
		}
		
		selectedIndex = index;
		DeezerClient.requestItem(entries.get(index).subtitle, new FavoriteStatusRetry(this, entries.get(index).subtitle, index, entries));
	}
	
	/**
	 * Overridable; here it dismisses the options dialog, just as hideProgressDialog does.
	 */
	protected void hideLoadingDialog()
	{
		if ((optionsDialog != null) && (optionsDialog.isShowing() == true))
		{
			optionsDialog.dismiss();
		}
	}
	
	protected final void hideProgressDialog()
	{
		if ((optionsDialog != null) && (optionsDialog.isShowing() == true))
		{
			optionsDialog.dismiss();
		}
	}
	
	/**
	 * Same steps as option 0, but it requests the first child whose id contains favorite.remove,
	 * then closes the dialog.
	 */
	protected void removeFavorite()
	{
		if (this.isActive() == false)
		{
			return;
		}
		
		AlbumInfo item = optionsDialog.items.get(optionsDialog.selectedIndex);
		
		if ((item == null) || (item instanceof DeezerSong == false))
		{
			return;
		}
		
		DeezerSong song = (DeezerSong) item;
		
		if ((song.source == null) || (song.source.children == null) || (song.source.children.size() == 0))
		{
			return;
		}
		
		int index;
		DeezerItem child;
		
		for (index = 0; index < song.source.children.size(); index++)
		{
			child = song.source.children.get(index);
			
			if (child.id.contains("favorite.remove") == true)
			{
				DeezerClient.requestItem(child.subtitle, new FavoriteOptionRetry(this, child.subtitle));
				
				break;
			}
		}
		
		if ((optionsDialog != null) && (optionsDialog.isShowing() == true))
		{
			optionsDialog.dismiss();
		}
	}
	
	/**
	 * Hook for option 4; empty here.
	 */
	protected void onDeletePlaylist()
	{
		
	}
	
	/**
	 * Hook for option 3; empty here.
	 */
	protected void onRemovePlaylistItem()
	{
		
	}
	
	/**
	 * Configures whichever of listView, gridView and scrollView a subclass has assigned by this
	 * point, giving each the same scrolling flag, mode, loading text color and text size 14; null
	 * views are skipped.
	 */
	@Override
	public void onActivityCreated(Bundle state)
	{
		super.onActivityCreated(state);
		
		if (listView != null)
		{
			listView.setJustScrolling(true);
			listView.setMode(com.pulltorefresh.library.view.p.BOTH);
			listView.getLoadingLayoutProxy(false, true).setLoadingTextColor(WAApplication.instance.getResources().getColorStateList(R.color.percent_40_white));
			listView.getLoadingLayoutProxy(false, true).setLoadingTextSize(14);
		}
		
		if (gridView != null)
		{
			gridView.setJustScrolling(true);
			gridView.setMode(com.pulltorefresh.library.view.p.BOTH);
			gridView.getLoadingLayoutProxy(false, true).setLoadingTextColor(WAApplication.instance.getResources().getColorStateList(R.color.percent_40_white));
			gridView.getLoadingLayoutProxy(false, true).setLoadingTextSize(14);
		}
		
		if (scrollView != null)
		{
			scrollView.setJustScrolling(true);
			scrollView.setMode(com.pulltorefresh.library.view.p.BOTH);
			scrollView.getLoadingLayoutProxy(false, true).setLoadingTextColor(WAApplication.instance.getResources().getColorStateList(R.color.percent_40_white));
			scrollView.getLoadingLayoutProxy(false, true).setLoadingTextSize(14);
		}
	}
	
	/**
	 * An id of 0 defers to the base class; other ids are loaded as animation resources, and only
	 * an entering frag_left_in animation gets a FragmentAnimListener.
	 */
	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int id)
	{
		Animation anim = null;

		if (id == 0)
        {
			anim = super.onCreateAnimation(transit, enter, id);
		}
        else
        {
			anim = AnimationUtils.loadAnimation(this.getActivity(), id);

			if ((enter == true) && (anim != null) && (id == R.anim.frag_left_in))
            {
				anim.setAnimationListener(new FragmentAnimListener(this));
			}
		}

		return anim;
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Drops every pending task on handler9, so delayed dismiss tasks and failure tasks do not
		// run against a fragment whose view is gone.
		handler9.removeCallbacksAndMessages(null);
	}
	
	@Override
	protected final int getSourceType()
	{
		return 2;
	}
	
	/**
	 * Reacts only to TrackState notifications of type PLAYBACK_STATUS, posting ShowOrHideStateTask
	 * so that the dialog work runs on handler9's thread.
	 */
	@Override
	public void update(Observable observable, Object data)
	{
		super.update(observable, data);
		
		if (data instanceof TrackState == false)
		{
			return;
		}
		
		TrackState state = (TrackState) data;
		
		if (state.getNumber() != EventType.PLAYBACK_STATUS)
		{
			return;
		}
		
		PlaybackStatus status = state.getStatus();
		handler9.post(new ShowOrHideStateTask(this, status));
	}
}
