package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;

import com.galsaza.model.ActivityContext;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;

/**
 * Builds a preset entry for the whole podcast and passes it to a preset editor.
 */
final class PresetClickListener
  implements View.OnClickListener
{
  final PodcastDetailFragment owner;

  PresetClickListener(PodcastDetailFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    // Nothing happens when no podcast is set.
    if (this.owner.podcast != null)
    {
      ActivityContext localActivityContext = new ActivityContext();
      localActivityContext.activity = this.owner.getActivity();
      localActivityContext.view = this.owner.contentView;
      localActivityContext.lastTime = 0L;
      // The episode slot is empty, so the URL ends in "startEpisodeId/" and names the show only.
      localActivityContext.description = String.format("https://api2.iheart.com/api/v1/talk/createStation/showId/%s/startEpisodeId/%s", new Object[] { this.owner.podcast.id, "" });
      localActivityContext.name = this.owner.podcast.title;
      localActivityContext.state = 0;
      localActivityContext.flags = 0;
      localActivityContext.tag = "";
      localActivityContext.songs = null;
      localActivityContext.extraA = this.owner.podcast.title;
      localActivityContext.extraB = "iHeartRadio";
      localActivityContext.subtitle = null;
      localActivityContext.extraC = null;
      localActivityContext.selected = false;
      new PresetEditFragment().onReplacePreset(localActivityContext);
    }
  }
}
