/*
 * Saves the shown podcast as a device preset. It fills an ActivityContext with the podcast's
 * title, the talk-station create URL and the source name iHeartRadio, then hands it to a new
 * PresetEditFragment's onReplacePreset.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.view.View;

import com.galsaza.model.ActivityContext;
import com.galsaza.view.pagesmsccontent.preset.PresetEditFragment;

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
    // Nothing happens without a podcast.
    if (this.owner.podcast != null)
    {
      ActivityContext activityContext = new ActivityContext();
      activityContext.activity = this.owner.getActivity();
      activityContext.view = this.owner.contentView;
      activityContext.lastTime = 0L;
      // The start episode id is left empty, so the preset names the show and not a single episode.
      activityContext.description = String.format("https://api2.iheart.com/api/v1/talk/createStation/showId/%s/startEpisodeId/%s", new Object[] { this.owner.podcast.id, "" });
      activityContext.name = this.owner.podcast.title;
      activityContext.state = 0;
      activityContext.flags = 0;
      activityContext.tag = "";
      activityContext.songs = null;
      activityContext.extraA = this.owner.podcast.title;
      activityContext.extraB = "iHeartRadio";
      activityContext.subtitle = null;
      activityContext.extraC = null;
      activityContext.selected = false;
      new PresetEditFragment().onReplacePreset(activityContext);
    }
  }
}
