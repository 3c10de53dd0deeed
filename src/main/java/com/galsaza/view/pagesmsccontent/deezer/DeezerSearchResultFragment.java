/*
 * Shows one Deezer search result as a list of tracks, artists, albums and playlists, with further
 * pages loaded by pulling. setItem must run first: it stores the result item and a page-URL
 * template, and onResume then fetches item.subtitle when the adapter is still empty. Each fetched
 * page, first or later, comes back through applyLoadedResult to applyResult, which replaces item
 * and then fills, appends to or empties the adapter. Helper classes in this package hold the
 * fragment and read its package-private fields (item, pageUrl, currentUrl, adapter, loadCallback),
 * so those fields are the shared state of this screen.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.LimitedTrackAdapter;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;

import java.util.List;
import java.util.Observable;

public final class DeezerSearchResultFragment
    extends TrackListFragment
{

    Button backButton;
    LimitedTrackAdapter adapter;
    Button moreButton;
    /**
     * String.format template built by setItem; ItemOpenListener fills in a page number.
     */
    String pageUrl;
    private TextView title;
    String titleText;
    private android.view.View.OnClickListener clickListener;
    /**
     * Created lazily and reused by the first fetch and by load-more, so both share one retry
     * counter.
     */
    ResultLoadCallback loadCallback;
    /**
     * URL of the latest request; ResultLoadCallback.onError retries this URL, so it is set before
     * each request.
     */
    String currentUrl;
    View header;
    DeezerItem item;

    public DeezerSearchResultFragment()
    {
        item = null;
        adapter = null;
        pageUrl = "";
        titleText = "";
        clickListener = new ResultHeaderClickListener(this);
        currentUrl = "";
        loadCallback = null;
    }

    /**
     * Called from ResultLoadCallback.onResult with false as the third flag, so a null or empty
     * answer arriving here is reported rather than ignored.
     */
    static void applyLoadedResult(DeezerSearchResultFragment fragment, DeezerItem result, boolean more)
    {
        fragment.applyResult(result, more, false);
    }

    /**
     * flag means the result is an extra page to append; flag1 marks the quiet call from onResume,
     * where null or empty output is left for the callback.
     */
    private void applyResult(DeezerItem deezeritem, boolean flag, boolean flag1)
    {
        boolean flag2;
        if (deezeritem == null)
        {
            if (!flag1)
            {
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            }
            return;
        }
        // item is replaced before branching, so after an append item.page.next belongs to the
        // newest page and LoadMoreListener asks for the one after it.
        item = deezeritem;
        // flag2 is true only when the page holds at least one entry.
        if (deezeritem.page != null && deezeritem.page.items != null && deezeritem.page.items.size() > 0)
        {
            flag2 = true;
        } else
        {
            flag2 = false;
        }
        // On an append an empty page only shows a toast, and neither append case calls
        // showMessageOnUi.
        if (flag)
        {
            if (!flag2)
            {
                WAApplication.instance.showToast(getActivity(), resources3.getString(R.string.msg_ttpod_search_no_more_results));
            } else
            {
                // When the adapter has no list yet, nothing is added, although item already points
                // at the new page.
                List<DeezerItem> list = adapter.getTracks();
                if (list != null)
                {
                    list.addAll(item.page.items);
                    adapter.setTracks(list);
                }
            }
        } else
        if (!flag2)
        {
            // Only an empty first page reported by the callback clears the list and shows the
            // empty-search view; a quiet empty return from onResume changes nothing.
            if (!flag1)
            {
                adapter.setTracks(null);
                showEmptyView(contentView, true, resources3.getString(R.string.txt_msg_search_empty));
                WAApplication.instance.showMessageOnUi(getActivity(), false, null);
            }
        } else
        {
            // A non-empty first page replaces whatever the adapter held.
            adapter.setTracks(item.page.items);
            showEmptyView(contentView, false, null);
            WAApplication.instance.showMessageOnUi(getActivity(), false, null);
        }
    }

    @Override
    public final void applyTheme()
    {
    }

    @Override
    public final void setupViews()
    {
        // Runs once, from onCreateView, and before setupListeners, which needs the buttons,
        // listView and adapter set here.
        header = contentView.findViewById(R.id.vheader);
        header.setVisibility(View.VISIBLE);
        title = (TextView)contentView.findViewById(R.id.vtitle);
        title.setText(titleText);
        backButton = (Button)contentView.findViewById(R.id.vback);
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        listView = (PTRListView)contentView.findViewById(R.id.vlist);
        adapter = new LimitedTrackAdapter(this);
        listView.setAdapter(adapter);
        // An item that already carries entries is shown at once, without waiting for onResume's
        // fetch.
        if (item != null && item.page != null && item.page.items != null && item.page.items.size() > 0)
        {
            adapter.setTracks(item.page.items);
        }
    }

    public final void setItem(DeezerItem deezeritem)
    {
        // A null argument is ignored, keeping any earlier item and pageUrl; this must run before
        // the fragment resumes for the first fetch to start.
        if (deezeritem != null)
        {
            item = deezeritem;
            // Builds a String.format template: subtitle S gives "S&p=%s", and page 2 later becomes
            // "S&p=2". The "&" assumes S already has a query part. A "%" in S is doubled so the
            // template keeps it as it is.
            pageUrl = (new StringBuilder()).append(item.subtitle.replace("%", "%%")).append("&p=%s").toString();
        }
    }

    @Override
    public final void setupListeners()
    {
        // Each listener holds this fragment and reads its fields when fired, so it sees later
        // changes to item, pageUrl and adapter.
        listView.setOnRefreshListener(new LoadMoreListener(this));
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        adapter.setSelectListener(new ItemOpenListener(this));
        adapter.setMoreListener(new ResultItemMoreListener(this));
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // listView exists here because onCreateView runs before onActivityCreated; with
        // PULL_FROM_END, the refresh listener LoadMoreListener acts as the load-more action.
        listView.setMode(p.PULL_FROM_END);
        listView.setJustScrolling(false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // contentView is kept across view re-creation, so inflation, setupViews and setupListeners
        // happen once per fragment instance and a screen coming back keeps its adapter and rows.
        if (contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_rhapsody_listview, null);
            setupViews();
            setupListeners();
        }
        return contentView;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        Log.i("Deezer", "onResume....");
        // Fetches only when an item is set and the adapter has nothing to show, so returning to
        // this screen keeps the pages already loaded.
        if (item != null && (adapter.getTracks() == null || adapter.getTracks().size() == 0))
        {
            if (loadCallback == null)
            {
                loadCallback = new ResultLoadCallback(this);
            }
            showLoadingDelayed(resources3.getString(R.string.loading), 15000L);
            // Stored so ResultLoadCallback.onError repeats this same URL.
            currentUrl = item.subtitle;
            DeezerItem deezeritem = DeezerClient.requestItemAsync(currentUrl, false, loadCallback);
            // Whatever requestItemAsync returns at once is applied quietly (flag1 true): a null or
            // empty return neither clears the list nor shows messages, and the callback's later
            // result decides.
            applyResult(deezeritem, false, true);
        }
    }

    @Override
    public final void update(Observable observable, Object data)
    {
        super.update(observable, data);
        // Only a TYPE_FRAGMENT_HIDE menu event redraws the list, and the redraw is posted to
        // handler9 instead of running inside update.
        if (data instanceof MenuEvent)
        {
            if (((MenuEvent)data).getType() == EventType.TYPE_FRAGMENT_HIDE)
            {
                handler9.post(new NotifyDataChangedRunnable(this));
            }
        }
    }
}
