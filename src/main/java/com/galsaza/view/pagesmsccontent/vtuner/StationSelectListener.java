/*
 * Answers the more action on a vTuner row by turning the station into an AlbumInfo and a metadata
 * string. It packs both, together with the fragment's activity and content view, into an
 * ActivityContext and hands that to PresetEditFragment.onReplacePreset.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.galsaza.vtuner.OnVtunerMoreListener;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerStation;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;

final class StationSelectListener
	implements OnVtunerMoreListener
{

	public final void onMoreClick(VTunerItem item)
	{
		// The item must be a VtunerStation; any other VTunerItem makes this cast throw.
		VtunerStation station = (VtunerStation)item;
		AlbumInfo album = VtunerStation.toAlbumInfo(station);
		String s = org.teleal.cling.support.c.a.f.DidlMetadata.toMetadata(album);
		ActivityContext context = new ActivityContext();
		context.activity = fragment.getActivity();
		context.view = fragment.contentView;
		context.lastTime = 0L;
		context.description = "";
		context.name = album.title;
		context.state = 0;
		context.flags = 0;
		// The album title fills name and extraA, the play URI goes in subtitle, the art URI in tag
		// and the metadata string in extraC.
		context.tag = album.albumArtUri;
		context.songs = null;
		context.extraA = album.title;
		context.extraB = "vTuner";
		context.subtitle = album.playUri;
		context.extraC = s;
		context.selected = true;
		
		PresetEditFragment presetEdit = new PresetEditFragment();
		presetEdit.onReplacePreset(context);
	}

	final VtunerFragment fragment;

	StationSelectListener(VtunerFragment fragment)
	{
		this.fragment = fragment;
	}
}
