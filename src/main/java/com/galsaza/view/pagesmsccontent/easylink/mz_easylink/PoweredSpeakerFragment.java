/*
 * Shows the powered-speaker notice step of the link flow: an icon, a three-part HTML notice, and
 * Back/Next buttons wired through bindNavigationButtons. Back either closes the host activity or
 * returns it to the device search step, depending on LinkDeviceAddActivity.fromLinkLoader. Next
 * pushes a SpeakerSelectFragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

public final class PoweredSpeakerFragment extends EasyLinkBaseFragment {
    private ImageView speakerIcon;
    private TextView noticeText;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is cached in rootView and reused when the view is recreated, but the
        // lookups and text setup below run again on every call.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.frag_link_powered_speaker_notice, null);
        }

        speakerIcon = (ImageView) rootView.findViewById(R.id.iv_speaker_icon);
        noticeText = (TextView) rootView.findViewById(R.id.tv_speaker_notice);

        // The icon is fetched by name through DrawableLoader and set as the image view's
        // background, not its source.
        Drawable drawable = DrawableLoader.loadDrawable("global_002_varo");
        speakerIcon.setBackgroundDrawable(drawable);

        // The notice is built as HTML: the first string, a line break, the second string in a
        // colored font, a non-breaking space, then the third string.
        noticeText
                .setText(Html.fromHtml(getString(R.string.varo_easy_link_txt_007)
                        + "<br/>"
                        + "<font color=\"#01d5ed\">"
                        + getString(R.string.varo_easy_link_txt_008)
                        + "</font>&nbsp;"
                        + getString(R.string.varo_easy_link_txt_009)));

        ((Button) rootView.findViewById(R.id.veasy_link_prev))
                .setText(getString(R.string.global_back).toUpperCase());

        ((Button) rootView.findViewById(R.id.veasy_link_next))
                .setText(getString(R.string.global_next).toUpperCase());

        View backView = rootView.findViewById(R.id.veasy_link_prev);
        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
        }

        // Both navigation buttons are shown and the title is hidden; vtxt_title must exist in this
        // layout or this line throws.
        rootView.findViewById(R.id.vtxt_title).setVisibility(View.GONE);
        View nextView = rootView.findViewById(R.id.veasy_link_next);
        if (nextView != null) {
            nextView.setVisibility(View.VISIBLE);
        }
        this.bindNavigationButtons(this.rootView);
        return rootView;
    }

    @Override
    public void onStepBack() {
        super.onStepBack();
        if (getActivity() != null) {
            // When fromLinkLoader is false the whole host activity is finished; otherwise the flow
            // goes back to LINK_DEVICES_SEARCH inside the same activity.
            if (!LinkDeviceAddActivity.fromLinkLoader)
                getActivity().finish();
            else
                ((LinkDeviceAddActivity) (getActivity()))
                        .showStep(LinkStep.LINK_DEVICES_SEARCH);
        }
    }

    @Override
    public void onStepNext() {
        super.onStepNext();
        if (getActivity() != null) {
            SpeakerSelectFragment fragment = new SpeakerSelectFragment();
            ((LinkDeviceAddActivity) getActivity()).showFragment(fragment,
                    true);
        }
    }
}
