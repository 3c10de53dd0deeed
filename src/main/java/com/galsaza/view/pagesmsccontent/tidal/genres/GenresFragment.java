/*
 * Fragment screen listing genres through a CategoryGridAdapter under a header with back and more
 * buttons. Once the activity exists it shows the wait message, schedules HideLoadingRunnable 15000
 * ms later, hides the empty state and posts ReloadCoversRunnable on the handler. postResults
 * passes a list on to RefreshAdapterRunnable, and GenresItemClickListener reads the genres field
 * by clicked position.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.DetailCallback;
import com.galsaza.browse.adapter.CategoryGridAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class GenresFragment extends TidalBaseFragment
	implements Observer
{

	/**
	 * new Handler() binds to the constructing thread's looper; onActivityCreated posts to it with
	 * no null check, so it must stay set.
	 */
	public GenresFragment()
	{
		backButton = null;
		moreButton = null;
		titleView = null;
		handler = new Handler();
		resources = null;
		genres = null;
		genresListView = null;
		genresAdapter = null;
		clickListener = new GenresTabClickListener(this);
		dataListener = new TidalListCallback(this);
	}

	@Override
	public final void onActivityCreated(Bundle bundle)
	{
		super.onActivityCreated(bundle);
		// resources is assigned in setupViews, which onCreateView runs before the lifecycle calls
		// onActivityCreated.
		WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
		handler.postDelayed(new HideLoadingRunnable(this), 15000L);
		setEmptyState(false);
		// Loading starts from a posted task, so it runs after this method returns rather than
		// inline.
		handler.post(new ReloadCoversRunnable(this));
	}

	/**
	 * Hands the loaded list to RefreshAdapterRunnable through the handler. If the handler is null, the
	 * list is dropped.
	 */
	static void postResults(GenresFragment genresfragment, List list)
	{
		if (genresfragment.handler != null)
			genresfragment.handler.post(new RefreshAdapterRunnable(genresfragment, list));
	}

	/**
	 * showEmptyState and displayEmptyState pass true to setEmptyState, and hideEmptyState and
	 * dismissEmptyState pass false.
	 */
	static void showEmptyState(GenresFragment genresfragment)
	{
		genresfragment.setEmptyState(true);
	}

	static void hideEmptyState(GenresFragment genresfragment)
	{
		genresfragment.setEmptyState(false);
	}

	static void displayEmptyState(GenresFragment genresfragment)
	{
		genresfragment.setEmptyState(true);
	}

	static void dismissEmptyState(GenresFragment genresfragment)
	{
		genresfragment.setEmptyState(false);
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		// Inflated once and reused; a reused root is first removed from its old parent, as a view
		// can have only one parent.
		if (rootView == null)
			rootView = layoutinflater.inflate(R.layout.frag_tidal_genres_main, null);
		else
		if (rootView.getParent() != null)
			((ViewGroup)rootView.getParent()).removeView(rootView);
		setupViews();
		setupListeners();
		return rootView;
	}

	@Override
	public final void setupViews()
	{
		resources = WAApplication.instance.getResources();
		backButton = (Button)rootView.findViewById(R.id.vback);
		titleView = (TextView)rootView.findViewById(R.id.vtitle);
		moreButton = (Button)rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		style(rootView);
		genresListView = (ListView)rootView.findViewById(R.id.vlist);
		// toUpperCase here follows the default locale.
		titleView.setText(resources.getString(R.string.sourcemanage_tidal_006).toUpperCase());
		showEmptyText(rootView, resources.getString(R.string.txt_msg_search_empty));
		setEmptyState(false);
		// A new adapter is built on each setupViews call, replacing the one from any earlier view
		// creation.
		genresAdapter = new CategoryGridAdapter(getActivity());
		genresListView.setAdapter(genresAdapter);
	}

	@Override
	public final void setupListeners()
	{
		moreButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		// Item clicks reach GenresItemClickListener, which looks up genres by the clicked
		// position.
		genresAdapter.setListener(new GenresItemClickListener(this));
	}

	@Override
	public final void applyTheme()
	{
	}

	@Override
	public final void update(Observable observable, Object data)
	{
		super.update(observable, data);
	}

	Button backButton;
	Button moreButton;
	private TextView titleView;
	Handler handler;
	private Resources resources;
	/**
	 * Read by position in GenresItemClickListener; a click while it is null throws.
	 */
	List<PlaybackInfo> genres;
	private ListView genresListView;
	CategoryGridAdapter genresAdapter;
	android.view.View.OnClickListener clickListener;
	DetailCallback dataListener;
}
