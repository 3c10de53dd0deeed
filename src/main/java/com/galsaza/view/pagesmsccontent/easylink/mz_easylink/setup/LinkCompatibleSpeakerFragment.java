/*
 * Shows a list of compatible speaker names from a string-array resource, with a search field and
 * cancel text above it. onCreateView wires up the adapter and the two listener classes. Those
 * listeners read the fragment's package-visible cancelText, searchEdit and speakerNames fields, so
 * the fields must be set before any click arrives. Cancel and back both hide the keyboard and
 * return to the LINK_SPEAKER_COMPATIBLE step.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

public final class LinkCompatibleSpeakerFragment extends EasyLinkBaseFragment
{
    View.OnClickListener cancelClickListener = new CompatibleSpeakerClickListener(this);
    String[] speakerNames;
    TextView cancelText = null;
    EditText searchEdit = null;
    private ListView speakerList = null;
    private View rootView = null;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view is kept across view recreations, so later calls reuse it and only find
        // the child views again and rebind the listeners.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_link_select_compatible,
                    null);
        }

        cancelText = ((TextView) rootView.findViewById(R.id.search_cancel));
        speakerList = (ListView) rootView.findViewById(R.id.vlist);

        this.searchEdit = ((EditText) rootView.findViewById(R.id.et_search));

        // Loaded on every view creation and shared with the item click listener, which looks up
        // names by row position.
        this.speakerNames = getResources().getStringArray(
                R.array.compatible_speaker_name);
        CompatibleSpeakerAdapter adapter = new CompatibleSpeakerAdapter(this);
        adapter.setNames(speakerNames);
        speakerList.setAdapter(adapter);
        cancelText.setOnClickListener(cancelClickListener);
        speakerList.setOnItemClickListener(new CompatibleSpeakerItemClickListener(this));

        View hv = rootView.findViewById(R.id.search_head);
        hv.setBackgroundColor(Color.TRANSPARENT);

        return rootView;
    }

    /**
     * Clears focus first, then asks the input method manager to hide the soft keyboard for the
     * view's window. Nothing is hidden when the manager is missing or inactive.
     */
    static void hideKeyboard(View editText) {
        editText.clearFocus();
        InputMethodManager ipMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (ipMethodManager != null && ipMethodManager.isActive()) {
            ipMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public final void onStepBack() {
        super.onStepBack();
        hideKeyboard(searchEdit);
        ((LinkDeviceAddActivity) getActivity())
                .showStep(LinkStep.LINK_SPEAKER_COMPATIBLE);
    }
}
