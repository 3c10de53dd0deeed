/*
 * Applies UI changes for DefaultPlayControlFragment from flags in each message's Bundle. The flags
 * are tested in a fixed order (change volume, send volume, close volume window) and the first true
 * one wins. A message with none of them is treated as a station layout refresh, which acts only
 * when the "iheart" flag is set and the current track is a StationItem. That branch sets the
 * title, the next button, the visible time controls and new red-on-gray progress drawables from
 * the station's language field, treating an empty language as old firmware.
 */
package com.galsaza.view.pagesmsccenter;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.Locale;

final class PlayerUiHandler extends Handler {
    /**
     * Only bubbleContainer is null-checked, so the other views must exist whenever a message is
     * handled.
     */
    final DefaultPlayControlFragment owner;

    PlayerUiHandler(DefaultPlayControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // getData() gives an empty Bundle when none was set. Every key then reads false, so a bare
        // message reaches the last branch and does nothing.
        Bundle data = message.getData();
        if (data.getBoolean(DefaultPlayControlFragment.CHANGE_VOLUME_KEY)) {
            DefaultPlayControlFragment.hideVolumeBubbleIfIdle(this.owner);
        } else if (data.getBoolean(DefaultPlayControlFragment.SEND_VOLUME_KEY)) {
            // The device comes from the bundle as a Serializable, and its volume as an int under a
            // separate key.
            DefaultPlayControlFragment.applyVolume((DeviceItem) data.getSerializable(DefaultPlayControlFragment.DEVICE_KEY), data.getInt(DefaultPlayControlFragment.VOLUME_KEY));
        } else if (data.getBoolean(DefaultPlayControlFragment.CLOSE_VOLUME_WINDOW_KEY)) {
            // Children are removed whether or not the window is currently shown.
            if (this.owner.bubbleContainer != null) {
                this.owner.bubbleContainer.removeAllViews();
            }
            // isShown is false when this view or any ancestor is not visible; in that case the
            // visibility and the more button are left unchanged.
            if (this.owner.bubbleVolumeContainer.isShown()) {
                this.owner.moreButton.setEnabled(true);
                // The more button is re-enabled only when the window was actually shown.
                this.owner.bubbleVolumeContainer.setVisibility(View.GONE);
            }
        } else {
            boolean isIHeart = data.getBoolean("iheart");
            // With no current status, or a track that is not a StationItem, the whole refresh is
            // skipped.
            PlayerStatus currentDevice = DefaultPlayControlFragment.getCurrentStatus();
            if (currentDevice != null && isIHeart && currentDevice.currentTrack instanceof StationItem) {
                StationItem stationItem = (StationItem) currentDevice.currentTrack;
                // language decides the layout: an empty value means old firmware, and otherwise
                // its upper-cased value selects CUSTOM, LIVE or the default layout. Only the
                // firmware choice is logged.
                boolean oldFirmware = StringUtils.isEmpty(stationItem.language);
                Log.i("IHEART_NEW", oldFirmware ? "旧版固件" : "新版固件");
                String title = currentDevice.currentTrack.album;
                // For example, album "Rock" with language "custom" shows "Rock Radio"; with "live"
                // it stays "Rock".
                if (!oldFirmware && stationItem.language.toUpperCase().equals("CUSTOM")) {
                    title = title + " Radio";
                }
                // New firmware shows the title; old firmware blanks it but keeps its space.
                if (!oldFirmware) {
                    this.owner.sourceTitle.setText(title);
                    this.owner.sourceTitle.setVisibility(View.VISIBLE);
                } else {
                    this.owner.sourceTitle.setText("");
                    this.owner.sourceTitle.setVisibility(View.INVISIBLE);
                }
                // The next button changes only for this source pair, and there it is disabled on
                // old firmware. For other sources it keeps its earlier enabled state.
                if (currentDevice.getTrackSource().equals("RADIO-NETWORK") && currentDevice.getSource().contains("iHeartRadio")) {
                    this.owner.nextButton.setEnabled(!oldFirmware);
                }
                // For every station both rotating cover views are hidden and ihrImage is shown
                // instead.
                this.owner.rotateCover.setVisibility(View.INVISIBLE);
                this.owner.circleCover.setVisibility(View.INVISIBLE);
                this.owner.ihrImage.setVisibility(View.VISIBLE);
                // Old firmware hides all three time controls. LIVE hides only songTimeBox, so
                // seekTime and timeProgress keep whatever visibility they had before.
                if (oldFirmware) {
                    this.owner.songTimeBox.setVisibility(View.INVISIBLE);
                    this.owner.seekTime.setVisibility(View.INVISIBLE);
                    this.owner.timeProgress.setVisibility(View.INVISIBLE);
                } else if (stationItem.language.toUpperCase(Locale.ROOT).equals("LIVE")) {
                    this.owner.songTimeBox.setVisibility(View.INVISIBLE);
                } else {
                    // Layers are gray background, gray secondary progress and red progress. The
                    // android ids let the progress bar find each layer when it sets its level.
                    Drawable colorDrawable = new ColorDrawable(this.owner.resources.getColor(R.color.gray));
                    Drawable colorDrawable2 = new ColorDrawable(this.owner.resources.getColor(R.color.gray));
                    // scaleHeight -1 leaves height unscaled, so the red fill
                    // grows from the left with the progress level.
                    Drawable scaleDrawable = new ScaleDrawable(new ColorDrawable(this.owner.resources.getColor(R.color.red)), Gravity.LEFT, 1.0f, -1.0f);
                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{colorDrawable, colorDrawable2, scaleDrawable});
                    layerDrawable.setId(0, android.R.id.background);
                    layerDrawable.setId(1, android.R.id.secondaryProgress);
                    layerDrawable.setId(2, android.R.id.progress);
                    // CUSTOM shows timeProgress and hides seekTime; any other language does the
                    // opposite, and songTimeBox is shown in both cases.
                    if (stationItem.language.toUpperCase().equals("CUSTOM")) {
                        this.owner.seekTime.setVisibility(View.INVISIBLE);
                        this.owner.timeProgress.setVisibility(View.VISIBLE);
                        // The old drawable's bounds are copied to the new one so that it draws in
                        // the same area.
                        Rect bounds = this.owner.timeProgress.getProgressDrawable().getBounds();
                        this.owner.timeProgress.setProgressDrawable(layerDrawable);
                        this.owner.timeProgress.getProgressDrawable().setBounds(bounds);
                    } else {
                        this.owner.seekTime.setVisibility(View.VISIBLE);
                        this.owner.timeProgress.setVisibility(View.INVISIBLE);
                        Rect bounds = this.owner.seekTime.getProgressDrawable().getBounds();
                        this.owner.seekTime.setProgressDrawable(layerDrawable);
                        this.owner.seekTime.getProgressDrawable().setBounds(bounds);
                    }
                    this.owner.songTimeBox.setVisibility(View.VISIBLE);
                }
                // The volume slider gets its own new drawable with the same layers. One drawable
                // instance is never shared between the two bars, since each bar sets the level of
                // its drawable.
                Drawable colorDrawable3 = new ColorDrawable(this.owner.resources.getColor(R.color.gray));
                Drawable colorDrawable4 = new ColorDrawable(this.owner.resources.getColor(R.color.gray));
                Drawable scaleDrawable2 = new ScaleDrawable(new ColorDrawable(this.owner.resources.getColor(R.color.red)), Gravity.LEFT, 1.0f, -1.0f);
                LayerDrawable volumeDrawable = new LayerDrawable(new Drawable[]{colorDrawable3, colorDrawable4, scaleDrawable2});
                volumeDrawable.setId(0, android.R.id.background);
                volumeDrawable.setId(1, android.R.id.secondaryProgress);
                volumeDrawable.setId(2, android.R.id.progress);
                Rect volumeBounds = this.owner.volumeSeek.getProgressDrawable().getBounds();
                this.owner.volumeSeek.setProgressDrawable(volumeDrawable);
                this.owner.volumeSeek.getProgressDrawable().setBounds(volumeBounds);
            }
        }
    }
}
