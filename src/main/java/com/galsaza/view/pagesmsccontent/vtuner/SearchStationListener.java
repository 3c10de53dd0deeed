/*
 * Handles the more action on a search result. It builds an ActivityContext from the station and
 * passes it to a new PresetEditFragment through onReplacePreset. The item is cast to
 * VtunerStation, so any other VTunerItem subtype throws ClassCastException.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.galsaza.vtuner.OnSearchMoreListener;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerStation;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;

final class SearchStationListener implements OnSearchMoreListener
{
    final VTunerSearchFragment fragment;

    SearchStationListener(VTunerSearchFragment _f)
    {
        super();
        fragment = _f;
    }
    
    /**
     * @see com.galsaza.vtuner.OnSearchMoreListener#onStationClick(com.galsaza.model.vtuner.VTunerItem)
     */
    @Override
    public final void onMoreClick(VTunerItem item)
    {
        AlbumInfo info = VtunerStation.toAlbumInfo((VtunerStation)item);
        // extraC carries the metadata string built from the AlbumInfo. extraA holds the
        // XML-escaped title, subtitle the play URI and tag the album art URI.
        String albumdl = org.teleal.cling.support.c.a.f.DidlMetadata.toMetadata(info);
        ActivityContext ctx = new ActivityContext();
        ctx.activity = fragment.getActivity();
        ctx.view = fragment.contentView;
        ctx.lastTime = 0;
        ctx.description = "";
        ctx.name = info.title;
        ctx.state = 0;
        ctx.flags = 0;
        ctx.tag = info.albumArtUri;
        ctx.songs = null;
        ctx.extraA = org.teleal.cling.support.c.a.f.XmlEscape.escape(info.title);
        ctx.extraB = "vTuner";
        ctx.subtitle = info.playUri;
        ctx.extraC = albumdl;
        ctx.selected = true;
        PresetEditFragment fRading = new PresetEditFragment();
        fRading.onReplacePreset(ctx);
    }

}
