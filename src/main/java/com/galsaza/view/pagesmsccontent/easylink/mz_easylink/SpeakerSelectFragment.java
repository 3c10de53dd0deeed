/*
 * Builds the speaker selection step. onCreateView picks the layout and name array by
 * AppConfig.mkPlayer and wires the selected-speaker text to SpeakerSelectClickListener and the
 * connect button to ConnectClickListener. Those helper classes and SpeakerItemClickListener read
 * and replace the package-private fields listView, adapter, popupWindow, popupView, speakerNames
 * and speakerCount directly. The chosen speaker lives in LinkDeviceAddActivity.currentStep as an
 * index into speakerNames, and onResume and updateSpeakerImage turn it into the shown name and
 * image.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import config.AppConfig;
import config.ThemeColors;

import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

public final class SpeakerSelectFragment extends EasyLinkBaseFragment {

    private TextView selectTxt;
    /**
     * Package-private so the listener classes can set its text and measure it to size and place
     * the popup.
     */
    TextView selectedSpeakerText;
    private Button connectButton;
    private ImageView speakerImage;

    String[] speakerNames;

    /**
     * First bound to the list in the root layout, then replaced by the popup's list on each
     * SpeakerSelectClickListener click.
     */
    ListView listView;
    SpeakerListAdapter adapter;
    int speakerCount;
    PopupWindow popupWindow;
    View popupView;
    public static AnimationDrawable[] animations = new AnimationDrawable[1];

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is inflated once and cached; the code after this block reruns on each call,
        // reloading speakerNames and attaching new listeners.
        if (rootView == null) {
            if (AppConfig.mkPlayer) {
                rootView = inflater.inflate(
                        R.layout.frag_link_select_speaker_mkplayer, null);
            } else {
                rootView = inflater.inflate(
                        R.layout.frag_link_select_speaker, null);
            }
        }
        if (AppConfig.mkPlayer) {
            speakerNames = getResources().getStringArray(R.array.voxx_speaker_array);
        } else {
            speakerNames = getResources().getStringArray(R.array.varo_speaker_array);
        }

        LinkDeviceAddActivity.hasWifiLink = true;

        listView = (ListView) rootView.findViewById(R.id.vlist);
        connectButton = (Button) rootView.findViewById(R.id.btn_connect_speaker);
        speakerImage = (ImageView) rootView.findViewById(R.id.iv_speaker_icon);

        selectedSpeakerText = (TextView) rootView
                .findViewById(R.id.tv_select_speaker);
        selectTxt = (TextView) rootView.findViewById(R.id.select_txt);
        // speakerCount feeds the popup height computed in SpeakerSelectClickListener.
        speakerCount = speakerNames.length;

        ((Button) rootView.findViewById(R.id.veasy_link_prev))
                .setText(getString(R.string.global_back).toUpperCase());
        View view = rootView.findViewById(R.id.veasy_link_prev);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // Next stays invisible but keeps its space; moving forward from here goes through the
        // connect button, and onStepNext only calls the base method.
        view = rootView.findViewById(R.id.veasy_link_next);
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        connectButton.setOnClickListener(new ConnectClickListener(this));
        selectedSpeakerText.setOnClickListener(new SpeakerSelectClickListener(this));

        if (AppConfig.mkPlayer) {
            ((Button) rootView.findViewById(R.id.veasy_link_prev))
                    .setText("");
            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            if (selectTxt != null) {
                selectTxt.setTextColor(ThemeColors.selectTextColor);
            }
            View stepButtom = rootView.findViewById(R.id.easy_link_step_btm);
            if (stepButtom != null) {
                stepButtom.setBackgroundColor(ThemeColors.bottomBarColor);
            }
            // The button background is wrapped and tinted with a pressed/normal color state list,
            // and it is set only when the source drawable resolved.
            Drawable mdrawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
            Drawable tintedDrawable = DrawableUtils.wrapDrawable(mdrawable);
            DrawableCompat.setTintList(tintedDrawable, DrawableUtils.createColorStateList(ThemeColors.buttonTintPressed, ThemeColors.buttonTintNormal));
            if (mdrawable != null && connectButton != null) {
                connectButton.setBackground(tintedDrawable);
            }
            if (selectedSpeakerText != null) {
                selectedSpeakerText.setTextColor(ThemeColors.selectBoxTextColor);
                selectedSpeakerText.setBackgroundColor(ThemeColors.selectBoxBackground);
            }
        }

        this.bindNavigationButtons(this.rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loop sets lastLinkState to speakerNames[currentStep] only when currentStep is a
        // valid index. With three names and currentStep 2 it takes the third name; with
        // currentStep 5 lastLinkState keeps its earlier value.
        for (int i = 0; i < speakerNames.length; i++) {
            if (i == LinkDeviceAddActivity.currentStep) {
                LinkDeviceAddActivity.lastLinkState = speakerNames[i];
                break;
            }
        }
        selectedSpeakerText.setText(LinkDeviceAddActivity.lastLinkState);
        updateSpeakerImage();
    }

    /**
     * Copies the drawable ids of the image array into an int array, recycles the TypedArray, and
     * shows the image at currentStep. A missing entry reads as 0, and currentStep must be below
     * the array length or the indexing throws.
     */
    void updateSpeakerImage() {
        TypedArray ar;
        if (AppConfig.mkPlayer) {
            ar = WAApplication.instance.getResources().obtainTypedArray(
                    R.array.voxx_speaker_img_array);
        } else {
            ar = WAApplication.instance.getResources().obtainTypedArray(
                    R.array.varo_speaker_img_array);
        }
        final int len = ar.length();
        int[] resIDArray = new int[len];
        for (int i = 0; i < len; i++) {
            resIDArray[i] = ar.getResourceId(i, 0);
        }
        ar.recycle();
        speakerImage.setImageResource(resIDArray[LinkDeviceAddActivity.currentStep]);
    }

    @Override
    public void onStepBack() {
        super.onStepBack();
        // With mkPlayer set, Back finishes the host activity; otherwise it pops the fragment back
        // stack.
        if (AppConfig.mkPlayer) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onStepNext() {
        super.onStepNext();
    }
}
