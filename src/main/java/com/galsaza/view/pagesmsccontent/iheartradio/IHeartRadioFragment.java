/*
 * Requests countries from IHeartApi and lists them with a GenreAdapter under an upper-cased title.
 * setupViews hides the content and starts the request. StationsLoadCallback fills the adapter,
 * then calls showContent and updateEmptyView, on success and on error. Row taps go to
 * StationClickListener, which opens a genre screen, and the back button goes to BackClickListener.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import android.content.res.Resources;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart.IHeartApi;
import com.galsaza.iheartradio.GenreAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.util.Observable;

public final class IHeartRadioFragment extends MusicSelectFragment {

    String title;
    ListView listView;
    Button backButton;
    TextView titleView;

    GenreAdapter adapter;


    @Override
    public final void setupViews() {
        // Kept in resources21 for applyTheme and for StationsLoadCallback's error text, so
        // setupViews must run before either uses it.
        resources21 = WAApplication.instance.getResources();

        listView = (ListView) rootView.findViewById(R.id.vlist);
        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);

        adapter = new GenreAdapter(getActivity());
        listView.setAdapter(adapter);

        // title must be set before setupViews runs. It is shown upper-cased.
        titleView.setText(title.toUpperCase());

        this.setContentVisible(false);

        // The callback keeps a reference to this fragment and writes to its adapter directly.
        IHeartApi.getCountries(new StationsLoadCallback(this));

    }

    @Override
    public final void applyTheme() {
        rootView.setBackgroundColor(resources21.getColor(R.color.content_bg));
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
        listView.setOnItemClickListener(new StationClickListener(this));
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.frag_iheartradio_main;
    }

    Resources resources21 = null;

    @Override
    public final void update(final Observable observable, final Object data) {
        super.update(observable, data);
    }
}
