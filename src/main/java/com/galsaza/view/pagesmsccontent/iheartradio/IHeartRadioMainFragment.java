/*
 * Entry screen that lists the categories. Unlike its siblings it inflates its own layout in
 * onCreateView and caches the root view, so a return to this screen reuses the same view tree
 * after detaching it from its old parent. Each onCreateView runs setupViews, setupListeners and
 * applyTheme in that order: applyTheme needs the resources read in setupViews, and setupListeners
 * needs the adapter created there. Category picks go to MenuItemListener, which opens a genre or
 * country screen.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.iheartradio.CategoryAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.util.Observable;

public final class IHeartRadioMainFragment extends MusicSelectFragment {
    CategoryAdapter adapter;

    ListView listView;

    Button backButton;

    TextView titleView;

    View rootView;

    private Resources resources = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated with a null parent so the view is not attached here; the returned view is
            // attached by the fragment framework.
            rootView = inflater.inflate(R.layout.frag_iheartradio_main, null);
        } else if (rootView.getParent() != null) {
            // Reuse the cached view, detaching it from its previous parent first
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        setupViews();
        setupListeners();
        applyTheme();
        return rootView;
    }

    @Override
    public void applyTheme() {
        rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    @Override
    public void setupViews() {
        resources = WAApplication.instance.getResources();
        listView = (ListView) rootView.findViewById(R.id.vlist);
        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        // The adapter needs the activity as its context to be built.
        if (getActivity() != null) {
            adapter = new CategoryAdapter(getActivity());
            listView.setAdapter(adapter);
        }
        titleView.setText(getActivity().getString(R.string.title_iheart).toUpperCase());
    }

    @Override
    public void setupListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        adapter.setListener(new MenuItemListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object data) {
    }
}
