/*
 * Plain data holder extending AlbumInfo with device flags, identifiers and firmware fields,
 * defaulting to zero, empty or "unknown".
 */
package com.galsaza.model.device;

import com.galsaza.model.AlbumInfo;

public final class DeviceStatus extends AlbumInfo
{
   	public int 		mainFlags = 0;
   	public String 	uuid ="";
   	public String 	firmwareVersion ="";
   	public int 		subFlags = 0;
   	public String 	baseFlags ="";
   	public String 	deviceType ="unknown";
    
}
