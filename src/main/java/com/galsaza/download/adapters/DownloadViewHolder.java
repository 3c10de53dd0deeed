/*
 * Caches one download row's child views. DownloadAdapter reassigns most fields on each bind
 * according to its mode, so only rootView stays fixed from inflation.
 */
package com.galsaza.download.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class DownloadViewHolder {
    public Button actionButton = null;
    public ImageView iconView = null;
    public ImageView lineView = null;
    public ProgressBar progressBar = null;
    public View rootView = null;
    public TextView sizeView = null;
    public TextView stateView = null;
    /**
     * Empty until a running-download row is bound, then holds that task's id.
     */
    public String taskKey = "";
    public TextView titleView = null;
    public TextView subtitleView = null;
}
