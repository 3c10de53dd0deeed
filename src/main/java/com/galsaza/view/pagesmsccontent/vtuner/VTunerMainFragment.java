/*
 * Shows the top level of the vTuner catalogue as a pull-to-refresh list. Loading starts in
 * onActivityCreated with a wait message and a token request. MainLoadCallback then requests login,
 * MainResultCallback filters the returned items, and MainListUpdater, posted through handler,
 * installs them in adapter and toggles emptyLabel. Row taps, row more actions, the more button and
 * pull gestures are each delegated to a Main* listener class that reaches back into the
 * package-private fields here.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.action.vtuner.VtunerListCallback;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;
import com.galsaza.vtuner.VtunerAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.utils.InputMethodUtils;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.util.ArrayList;
import java.util.List;

public final class VTunerMainFragment extends MusicSelectFragment
{
	PullToRefreshLayout refreshLayout;
	PullableListView listView;

	/** binds the pull-to-refresh layout (refresh_view) and its list (content_view) */
	private void decorate(View view) {
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		listView = (PullableListView) view.findViewById(R.id.content_view);
	}

    private TextView titleView = null;
    TextView emptyLabel = null;
    private Button backButton = null;
    private Button moreButton = null;
    private Resources resources = null;
    VtunerAdapter adapter = null;
    /**
     * new Handler() binds to the looper of the thread that constructs the fragment. The callbacks
     * post their list updates through it so the views change on that thread.
     */
    Handler handler = new Handler();
    List<VTunerItem> items = new ArrayList<VTunerItem>();
    
    /**
     * Both callbacks are created with the fragment, so the token-then-login chain can reference
     * resultCallback before any view exists.
     */
    VtunerResultCallback loadCallback = new MainLoadCallback(this);
    
    VtunerListCallback resultCallback = new MainResultCallback(this);

    @Override
    protected final int getLayoutResId()
    {
        return R.layout.frag_tab_vtuner_main;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // This wait message is cleared by MainLoadCallback on failure, or by MainResultCallback
        // when the login list arrives.
        WAApplication
                .instance
                .showMessageOnUi(
                        getActivity(),
                        true,
                        getString(R.string.pleasewait));
        
        VtunerRequests.getToken(loadCallback);
    }

    @Override
    public final void setupListeners()
    {
        // backButton, refreshLayout, adapter and moreButton are all assigned in setupViews, so
        // setupViews must run before this method.
        bindBackClick(backButton);

        refreshLayout.setOnRefreshListener(new MainRefreshListener(this));

        adapter.moreListener = new MainItemClickListener(this);
        adapter.rowListener = new MainItemSelectListener(this);

        moreButton.setOnClickListener(new MainMoreClickListener(this));
    }

    @Override
    public final void setupViews()
    {
        resources = WAApplication.instance.getResources();
        emptyLabel = (TextView) contentView.findViewById(R.id.id_emptylabel);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        backButton = (Button) contentView.findViewById(R.id.vback);
        moreButton = (Button) contentView.findViewById(R.id.vmore);

        moreButton.setVisibility(View.VISIBLE);

        style(contentView);
        titleView.setText(resources
                .getString(R.string.vtuner)
                .toUpperCase());
        emptyLabel.setVisibility(View.GONE);

        // decorate binds refreshLayout and listView, so it must come before the adapter is
        // attached below.
        decorate(contentView);

        adapter = new VtunerAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public final void applyTheme()
    {
        setContentVisible(true);
    }

    @Override
    public final boolean isActive()
    {
        return false;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        InputMethodUtils.clearInputMethodLeak(getActivity());
    }

    /**
     * @see android.support.v4.app.Fragment#onPause()
     */
    @Override
    public final void onPause()
    {
        super.onPause();
    }

}
