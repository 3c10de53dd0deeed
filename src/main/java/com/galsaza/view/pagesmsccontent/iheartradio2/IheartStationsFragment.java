/*
 * Shows iHeartRadio station groups in a pull-to-refresh grid. The view is inflated once and kept
 * in contentView. onActivityCreated starts a content load, and its StationsLoadCallback fills both
 * the adapter and the stations list. StationClickListener reads that list by grid position to open
 * a HeartRadioDetailFragment for the tapped group.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.adapter2.RadioStationAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.StationGroup;

import java.util.List;

public final class IheartStationsFragment extends IHeartBaseFragment
{
    RadioStationAdapter adapter = null;
    /**
     * StationsLoadCallback sets this to the same list it gives the adapter, or to null on an error
     * or empty result; StationClickListener indexes it by grid position.
     */
    List<StationGroup> stations = null;
    StationsLoadCallback loadCallback = null;

    public IheartStationsFragment()
    {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Reusing contentView keeps the grid, the adapter and the loaded stations when the
        // fragment's view is requested again.
        if(contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_niheartradio_listview, null);
            setupViews();
            gridView.setOnItemClickListener(new StationClickListener(this));
            applyTheme();
        }
        return contentView;
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // Loads only while nothing is shown yet; the callback is created once and reused for later
        // loads.
        if(stations == null || stations.size() == 0)
        {
            showLoadingFor(resources.getString(R.string.loading), 10000L);
            if(loadCallback == null)
                loadCallback = new StationsLoadCallback(this);
            IHeartClient.loadSherpaContent(loadCallback);
        }
    }

    @Override
    public final void setupViews()
    {
        resources = WAApplication.instance.getResources();
        gridView = (PTRGridView)contentView.findViewById(R.id.vgrid);
        adapter = new RadioStationAdapter(this);
        gridView.setAdapter(adapter);
    }

    @Override
    public final void setupListeners()
    {
        gridView.setOnItemClickListener(new StationClickListener(this));
    }

    @Override
    public final void applyTheme()
    {
       int i = (int)resources.getDimension(R.dimen.px20);
       gridView.setPadding(i, 0, i, 0);
       gridView.getRefreshableView().setVerticalSpacing((int)resources.getDimension(R.dimen.px20));
       gridView.getRefreshableView().setHorizontalSpacing((int)resources.getDimension(R.dimen.px20));
     }
}
