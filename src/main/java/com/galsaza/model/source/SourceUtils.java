/*
 * Static helpers for input sources: capability bit tests against a CapabilityMask, hex id parsing,
 * and mapping track-source names to numeric ids.
 */
package com.galsaza.model.source;

import com.galsaza.model.event.MenuModel;

public final class SourceUtils
{
	/**
	 * True only when featureBitsA has bit 0x80000 and featureBitsB has bit flag set. Flags of 32
	 * or more are rejected because int shifts wrap; e.g. B = 6 with flag 2 gives true.
	 */
	public static boolean hasCapability(CapabilityMask mask, int flag)
	{
		if (flag >= 32) 
		{
			return false;
		}
		return ((mask.featureBitsA & 0x80000) == 0x80000) && ((mask.featureBitsB & 1 << flag) == 1 << flag);
	}

	/**
	 * Strips a leading 0x or 0X and all double quotes, parses hex, then keeps the low 31 bits so
	 * the result is non-negative. Null or unparsable input yields the fixed 0x7ffffffe; e.g.
	 * "0x1A" gives 26.
	 */
	public static long parseHexId(String musicID)
	{
		long val = 0L;

		try
		{
			val = Long.parseLong(musicID.replaceAll("^0[x|X]", "").replaceAll("\"", ""), 16);
		} 
		catch (Exception ex)
		{
			val = Long.parseLong("7ffffffe", 16);
		}

		return val & Long.parseLong("7FFFFFFF", 16);
	}

	/**
	 * Exact match after lowercasing, e.g. "Bluetooth" gives 2; null or unlisted names give -1.
	 */
	public static int sourceTypeOf(String musicSrcType)
	{
		int id = -1;
		MenuModel.getInstance();

		if (musicSrcType != null) 
		{
			String src = musicSrcType.toLowerCase();

			if (src.equals("line-in")) 
			{
				id = 1;
			}
			if (src.equals("bluetooth")) 
			{
				id = 2;
			}
			if (src.equals("secord_linein"))
			{
				id = 8;
			}
			if (src.equals("fm")) 
			{
				id = 7;
			}
			if (src.equals("songlist-local")) 
			{
				id = 3;
			}
			if (src.equals("songlist-local_tf")) 
			{
				id = 5;
			}
			if (src.equals("optical")) 
			{
				id = 4;
			}
			
		}

		return id;
	}
}
