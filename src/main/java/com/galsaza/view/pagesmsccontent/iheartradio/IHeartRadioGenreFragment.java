/*
 * Screen listing the cities for one genre. The caller sets genreId and genreName before it is
 * shown; setupViews binds the list to a SectionedCityAdapter, titles the screen with the
 * uppercased name, hides the content and asks IHeartApi for the cities with a GenreCallback that
 * fills the adapter and reveals the content. Tapping a city goes to GenreItemClickListener, which
 * opens that city's station list, and the back button returns the host activity to tab 0.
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
import com.galsaza.action.iheart.IHeartApi;
import com.galsaza.iheartradio.SectionedCityAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.util.Observable;

public final class IHeartRadioGenreFragment extends MusicSelectFragment {
    private String genreId;
    private String genreName;

    ListView listView;

    Button backButton;

    TextView titleView;

    SectionedCityAdapter adapter;

    /**
     * Set in setupViews and read by applyTheme and by GenreCallback's error path, so both depend
     * on setupViews having run first.
     */
    Resources resources = null;

    @Override
    public void setupViews() {
        resources = WAApplication.instance.getResources();
        listView = (ListView) contentView.findViewById(R.id.vlist);
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        adapter = new SectionedCityAdapter(getActivity());
        listView.setAdapter(adapter);

        // genreName has no null check here; it must be set before the views are built.
        titleView.setText(genreName.toUpperCase());

        // Content stays hidden until GenreCallback answers, whether with cities or with an error.
        setContentVisible(false);
        IHeartApi.getCities(genreId, new GenreCallback(this));
    }

    @Override
    public void applyTheme() {
        contentView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    void updateEmptyView() {
        // Called once a load ends; an adapter with zero rows shows the empty view instead of a
        // blank list.
        if (adapter.getCount() == 0) {
            setEmptyVisible(contentView, true);
        } else {
            setEmptyVisible(contentView, false);
        }
    }

    void showContent() {
        setContentVisible(true);
    }

    @Override
    public void setupListeners() {
        backButton.setOnClickListener(
                v -> ((MusicContentPagersActivity) getActivity()).selectTab(0)
        );
        listView.setOnItemClickListener(new GenreItemClickListener(this));
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_iheartradio_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
    }
}
