/*
 * Applies a successful cover reply: the returned string is stored in artist.artist first and then
 * passed to the fragment's loadHeaderImage.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

final class CoverUpdateTask implements Runnable {

	  final CoverCallback owner;
	  final String status;   
	  CoverUpdateTask(CoverCallback coveractioncallback,String result)
	  {
	    owner = coveractioncallback;
	    status = result;
	    
	  }

	  @Override
	  public final void run() {
		  
		  owner.owner.artist.artist = status;
		  owner.owner.loadHeaderImage(status);
	    
	  }
	}
