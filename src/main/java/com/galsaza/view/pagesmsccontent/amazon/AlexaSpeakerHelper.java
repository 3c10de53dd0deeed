/*
 * Picks per-device artwork and a speaker-mode number for the voice pages. getSpeakerImageId
 * matches the device's project string, then its host name, against fixed prefixes and resolves a
 * drawable by name, with style-wide images as the fallback. getSpeakerMode derives an int from
 * RuntimeConfig flags. initSpeakerViews sets three images and starts two animations.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import config.AppConfig;
import config.RuntimeConfig;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.TextUtils2.StringUtils;

public final class AlexaSpeakerHelper
{
  /**
   * Returns 0 when nothing matches and neither style flag is set. Project prefixes are tested
   * before host-name prefixes, so a device matching both gets the project image. getIdentifier
   * also returns 0 for an absent drawable name, which sends that case to the fallback.
   * device.devStatus must be non-null, and so must hostName when no project prefix matches.
   */
  public static int getSpeakerImageId(DeviceItem device)
  {
    int imageId = 0;
    String bushModel = device.devStatus.project;
    if (!StringUtils.isEmpty(bushModel) && bushModel.startsWith("BUSH_31326"))
    {
      imageId = WAApplication.instance.getResources().getIdentifier("alexa_bush_31326", "drawable", WAApplication.instance.getPackageName());
    }
    else
    {
      String kameleonModel = device.devStatus.project;
      if (!StringUtils.isEmpty(kameleonModel) && kameleonModel.startsWith("Kameleon Tap"))
      {
        imageId = WAApplication.instance.getResources().getIdentifier("alexa_kameleon_001", "drawable", WAApplication.instance.getPackageName());
      }
      else
      {
        String korosModel = device.devStatus.project;
        if (!StringUtils.isEmpty(korosModel) && korosModel.startsWith("Koros Tap"))
          imageId = WAApplication.instance.getResources().getIdentifier("alexa_choros_001", "drawable", WAApplication.instance.getPackageName());
        else if (device.hostName.startsWith("808XL"))
          imageId = WAApplication.instance.getResources().getIdentifier("alexa_anim_far_1", "drawable", WAApplication.instance.getPackageName());
        else if (device.hostName.startsWith("Zolo_Halo"))
          imageId = WAApplication.instance.getResources().getIdentifier("alexa_far_02", "drawable", WAApplication.instance.getPackageName());
        else if (device.hostName.startsWith("Wood_Rhythm"))
          imageId = WAApplication.instance.getResources().getIdentifier("alexa_anim_far_1", "drawable", WAApplication.instance.getPackageName());
      }
    }
    // fall back to the app-wide image when no model-specific one matched
    if (imageId == 0)
    {
      if (AppConfig.alternateStyle)
        imageId = WAApplication.instance.getResources().getIdentifier("alexa_anim_far_2", "drawable", WAApplication.instance.getPackageName());
      else if (AppConfig.farFieldStyle)
        imageId = WAApplication.instance.getResources().getIdentifier("alexa_far_01", "drawable", WAApplication.instance.getPackageName());
    }
    return imageId;
  }

  /**
   * Starts at 4. With modelSpeakerMode, the first project prefix tested in getSpeakerImageId keeps
   * 4 and every other device gets 2. Otherwise, base with extra gives 3 and base alone keeps 4.
   * Without base: alt with extra gives 1, alt alone 2, extra alone 0, and neither gives -1.
   */
  public static int getSpeakerMode(DeviceItem device)
  {
    int mode = 4;
    if (RuntimeConfig.modelSpeakerMode)
    {
      String model = device.devStatus.project;
      boolean bushSpeaker = !StringUtils.isEmpty(model) && model.startsWith("BUSH_31326");
      if (!bushSpeaker)
        mode = 2;
    }
    else if (RuntimeConfig.speakerModeBase && RuntimeConfig.speakerModeExtra)
      mode = 3;
    else if (!RuntimeConfig.speakerModeBase)
      mode = RuntimeConfig.speakerModeAlt && RuntimeConfig.speakerModeExtra ? 1 : RuntimeConfig.speakerModeAlt ? 2 : RuntimeConfig.speakerModeExtra ? 0 : -1;
    return mode;
  }

  /**
   * All three views must be non-null; each call sets the images again and restarts both
   * animations.
   */
  public static void initSpeakerViews(ImageView backgroundView, ImageView fingerView, ImageView pointView)
  {
    backgroundView.setImageResource(R.drawable.bush_speaker_bg);
    fingerView.setImageResource(R.drawable.bush_speaker_finger);
    pointView.setImageResource(R.drawable.bush_speaker_point);
    fingerView.startAnimation(AnimationUtils.loadAnimation(WAApplication.instance.getApplicationContext(), R.anim.anim_img_finger_bush));
    pointView.startAnimation(AnimationUtils.loadAnimation(WAApplication.instance.getApplicationContext(), R.anim.anim_img_alpha_bush));
  }
}
