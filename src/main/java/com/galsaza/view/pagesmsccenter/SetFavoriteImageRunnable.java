/*
 * Sets the favorite button's drawable from a flag fixed at construction: true shows
 * icon_favorite_p, false shows icon_favorite_f.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;

final class SetFavoriteImageRunnable implements Runnable {
    final CreativePlayControlFragment owner;
    
    /**
     * Fixed once per instance; showing the other state needs a new runnable.
     */
    final boolean bFavorite;
    
    SetFavoriteImageRunnable(CreativePlayControlFragment owner, boolean favorite) {
        super();
    	this.owner = owner;
    	this.bFavorite = favorite;
    }
    
    @Override
    public final void run() {
    	if(this.bFavorite) {
    		this.owner.favoriteButton.setImageResource(R.drawable.icon_favorite_p);
        } else {
        	this.owner.favoriteButton.setImageResource(R.drawable.icon_favorite_f);
        }
    }
}
