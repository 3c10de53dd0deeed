package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

/**
 * Failure screen offering two ways on: device settings through the connect text, or WPS through
 * the retry text.
 */
public class LinkFailedFragment extends EasyLinkBaseFragment
{
    private TextView connectText = null;
    private View rootView = null;
    private TextView retryText = null;
    private TextView failedText = null;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated once and reused by later onCreateView calls.
        if (this.rootView == null)
            this.rootView = inflater.inflate(R.layout.frag_link_failed, null);
        this.failedText = ((TextView)this.rootView.findViewById(R.id.txt_dev_add_failed));
        this.connectText = ((TextView)this.rootView.findViewById(R.id.vtxt_connect));
        this.retryText = ((TextView)this.rootView.findViewById(R.id.vtxt_retry));
        Button prevButton = (Button)this.rootView.findViewById(R.id.veasy_link_prev);
        prevButton.setText(getString(R.string.global_retry));
        Button nextButton = (Button)this.rootView.findViewById(R.id.veasy_link_next);
        nextButton.setText(getString(R.string.global_next));
        TextView titleView = (TextView)this.rootView.findViewById(R.id.vtxt_title);
        titleView.setText(getString(R.string.deviceaddflow_addfail_001));
        // Prev, next and title get text but are hidden with GONE (8), so they take no space; the
        // text views act as the buttons.
        this.rootView.findViewById(R.id.veasy_link_prev).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.veasy_link_next).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.vtxt_title).setVisibility(View.GONE);
        this.connectText.setOnClickListener(new LinkFailedSettingsClickListener(this));
        this.retryText.setOnClickListener(new LinkFailedWpsClickListener(this));
        // Opaque black, 0xFF000000.
        this.failedText.setTextColor(-16777216);
        // Listeners are still bound to the hidden prev and next buttons.
        bindNavigationButtons(this.rootView);
        return this.rootView;
    }
}
