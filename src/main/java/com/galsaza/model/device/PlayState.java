/*
 * Serializable playback-state record whose constructor sets active to true, overriding the field's
 * false default.
 */
package com.galsaza.model.device;

import java.io.Serializable;

public final class PlayState implements Serializable
	{
		public boolean 	active 	= false;
		public int 		mode 	= 0;
		public int 		state 	= 1;
		public String 		tag 	= "";
		
		public PlayState()
		{
			active = true;
		}
	}
