/*
 * Builds and caches a frame animation and a tip string for the current device type. loadFrames
 * rebuilds the shared static frames only when the device name changes, and getFrames returns them.
 * getTipText reads the same stored name, so it follows the last loadFrames call.
 */
package com.galsaza.utils.animation;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.skin.DrawableLoader;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

public final class WpsAnimation {
	public static AnimationDrawable frames=null;
	private static String device="";
	public static void loadFrames(String device)
	{
		if(WpsAnimation.device==null ||!WpsAnimation.device.equals(device))   //判断是否device有改变，有才会执行以下代码；
		{
			WpsAnimation.device=device;
			
			String[] ids=null;
			// Only "BUSH" has frame ids; any other name leaves the frames null.
			if(device.equals("BUSH"))
			{
				ids=new String[]{
						"device_wps_001_bush",
						"device_wps_002_bush",
						"device_wps_003_bush"
				};
			}
			// This local shadows the field, which is replaced only at the end, so a name without
			// ids sets it to null.
			AnimationDrawable frames = null;
			if(ids !=null)
			{
				frames = new AnimationDrawable();
				for(String id: ids)
				{				
					Drawable frame=DrawableLoader.loadDrawable(id);				
					
					// A drawable that fails to load is skipped; at 600 ms each, three loaded
					// frames make an 1800 ms cycle.
					if(frame!=null)
						frames.addFrame(frame, 600);
				}
				
			}
			WpsAnimation.frames=frames;
		}
		
	}
	public static AnimationDrawable getFrames()
	{
		return WpsAnimation.frames;
	}
	public static String getTipText()
	{
		// Returns null unless the last loaded device is "BUSH".
		if(!TextUtils.isEmpty(device))
		{

			if(device.equals("BUSH"))
			{
				return WAApplication.instance.getResources().getString(R.string.deviceaddflow_wpstips_002_bush);
			}
		}
		return null;
	}
}
