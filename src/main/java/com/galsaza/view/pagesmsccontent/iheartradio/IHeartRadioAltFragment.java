/*
 * Loads a list from IHeartApi.getLiveStationGenres into a CountryAdapter and shows it under an
 * upper-cased title. setupViews hides the content and starts the request with a
 * StationListCallback. The package-private showContent and updateEmptyView let other classes
 * reveal the list and toggle the empty view once data arrives. The back button goes to
 * BackClickListener, and row taps to CategoryItemClickListener.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import android.content.res.Resources;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart.IHeartApi;
import com.galsaza.iheartradio.CountryAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.util.Observable;

public final class IHeartRadioAltFragment extends MusicSelectFragment {

    String title;
    ListView listView;
    Button backButton;
    TextView titleView;
    
    CountryAdapter adapter;


    @Override
    public final void setupViews() {
        // Kept in resources22 for applyTheme, which therefore depends on setupViews having run
        // first.
        resources22 = WAApplication.instance.getResources();
        
        listView = (ListView) rootView.findViewById(R.id.vlist);
        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        
        adapter = new CountryAdapter(getActivity());
        listView.setAdapter(adapter);

        // title must be set before setupViews runs, or this line fails. It is shown upper-cased,
        // so pop becomes POP.
        titleView.setText(title.toUpperCase());

        // Content stays hidden while the request is in flight.
        this.setContentVisible(false);
        
        IHeartApi.getLiveStationGenres(new StationListCallback(this));

    }

    @Override
    public final void applyTheme() {
        rootView.setBackgroundColor(resources22.getColor(R.color.content_bg));
    }

    // Shows the empty view when the adapter has no items
    void updateEmptyView() {
        if (adapter.getCount() == 0) {
            setEmptyVisible(rootView, true);
        } else {
            setEmptyVisible(rootView, false);
        }
    }

    void showContent() {
        setContentVisible(true);
    }

    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        listView.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    @Override
    public final boolean isActive() {
        // Returns false unconditionally. IHeartRadioFragment does not override this and keeps the
        // base class result.
        return false;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.frag_iheartradio_main;
    }

    Resources resources22 = null;

    @Override
    public final void update(final Observable observable, final Object data) {
        super.update(observable, data);
    }
}
