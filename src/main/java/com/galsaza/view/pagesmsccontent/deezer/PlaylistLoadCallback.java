/*
 * Handles the reply to the queue query that the play-next option makes: it copies the device queue
 * into the fragment's playQueue, looks for the chosen track in it, and then chains the next
 * request. If the track is absent, it plays the track at once from a source request named
 * CurrentQueue, and QueueAppendCallback reports the result. If the track is present, it first sets
 * the play range at that position through QueueRequestCallback, which then makes the same play
 * request. A failed query is posted to the fragment's handler as PlaylistFailureTask.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerSong;
import com.galsaza.service.QueueCallback;
import com.galsaza.service.QueueUtils;

import org.teleal.cling.support.c.a.b.a.QueueContextItem;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

final class PlaylistLoadCallback implements QueueCallback
{
	final TrackListFragment fragment;
	final AlbumInfo track;
	final DeezerSong item;
	
	PlaylistLoadCallback(TrackListFragment fragment, AlbumInfo track, DeezerSong item)
	{
		super();
		
		this.fragment = fragment;
		this.track = track;
		this.item = item;
	}
	
	@Override
	public final void onFailure(Throwable throwable)
	{
		fragment.handler9.post(new PlaylistFailureTask(this));
	}
	
	@Override
	public final void onResult(QueueContextItem list)
	{
		int index;
		AlbumInfo item;
		
		if (fragment.playQueue != null)
		{
			fragment.playQueue.clear();
		}
		
		for (index = 0; index < list.tracks.size(); index++)
		{
			item = list.tracks.get(index);
			fragment.playQueue.add(item);
		}
		
        if ((fragment.playQueue == null) || (fragment.playQueue.size() <= 0))
        {
        	return;
	    }
	    
	    int size = fragment.playQueue.size();
	    int outIndex = 0;
	    
	    for (outIndex = 0; outIndex < size; outIndex++)
	    {
	    	item = fragment.playQueue.get(outIndex);
	    	
	    	// A queue entry matches when title and album are equal and either the artist or the
	    	// creator is equal.
	    	if ((item.title.equals(track.title) == true) && (item.album.equals(track.album) == true) && ((item.artist.equals(track.artist) == true) || (item.creator.equals(track.creator) == true)))
	    	{
	    		break;
	    	}
	    }
	    
	    SourceItemBase request = new SourceItemBase();
	    request.name = "CurrentQueue";
	    request.source = "";
	    request.searchUrl = "";
	    request.radio = false;
	    
	    // outIndex equals size only when the loop ends without a match; for example, four entries
	    // with no match leave outIndex at 4.
	    if (outIndex == size)
	    {
	    	QueueUtils.playFromRadio(request, track, new QueueAppendCallback(this));
	    }
	    else
	    {
	        // Both ends of the range are one past the list index; for example, a match at index 2
	        // sends 3 and 3.
	        QueueUtils.setPlayRange(outIndex + 1, outIndex + 1, new QueueRequestCallback(this, request));
	    }
	}
}
