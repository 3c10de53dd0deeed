/*
 * Constants tagging each MenuEvent that MenuModel passes to its observers, telling UUID, menu,
 * source, network, MCU and play-queue notices apart.
 */
package com.galsaza.model.event;

public enum EventType
	{
		TYPE_UUID_FIRST_INIT, TYPE_UUID_CHANGED, TYPE_UUID_SAME_DISPLAY, TYPE_SUPPORT_MENU
		, TYPE_SUPPORT_PLM_CHANGED, TYPE_CT_TMPTY_CHANGED, TYPE_INTERNET_CHANGED
		, TYPE_FRAGMENT_HIDE, TYPE_MDS_CHANGED, TYPE_LOC_MUSIC_BARS, TYPE_MEDIA_MANAGER
		, TYPE_IHEARTRDIO_CHANGED
		, TYPE_LOOGWOOD_MCU	// loogwood mcu device state
		, TYPE_YOUZHUAN_MCU	// youzhuan mcu light state
		, TYPE_JABEES_MCU
		, TYPE_PLAYQUEUE_CHANGED	
	}
