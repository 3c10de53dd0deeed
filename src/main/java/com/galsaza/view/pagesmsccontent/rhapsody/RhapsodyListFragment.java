/*
 * Shows a list of posts, headed as related posts, with back and more buttons. The caller hands in
 * the posts through setItems before the fragment is attached. The view is inflated once and wired
 * to RhapsodyListClickListener and RhapsodyListItemClickListener, and the items reach the
 * PostsAdapter in onActivityCreated.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.rhapsody.PostsAdapter;
import com.galsaza.model.rhapsody.DetailModel;

import java.util.List;

public final class RhapsodyListFragment extends RhapsodyContentFragment
{

    View header;
    PostsAdapter adapter;
    Button backButton = null;

    /**
     * One listener instance serves both header buttons, which it tells apart by identity.
     */
    private View.OnClickListener clickListener;

    List<DetailModel> items;
    Button moreButton;
    private TextView titleView;

    public RhapsodyListFragment()
    {
        titleView = null;
        moreButton = null;
        items = null;
        clickListener = new RhapsodyListClickListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // contentView is kept across view recreation, so returning from the back stack reuses the
        // inflated layout and skips setting it up again.
        if(contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_rhapsody_listview, null);
            setupViews();
            setupListeners();
            super.applyTheme();
        }
        return contentView;
    }

    @Override
    public final void setupViews()
    {
        header = contentView.findViewById(R.id.vheader);
        header.setVisibility(View.VISIBLE);
        backButton = (Button)contentView.findViewById(R.id.vback);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        style(contentView);
        // The title is fixed, whatever list was passed in.
        titleView.setText(resources.getString(R.string.related_posts).toUpperCase());
        listView = (PTRListView)contentView.findViewById(R.id.vlist);
        adapter = new PostsAdapter(this);
        listView.setAdapter(adapter);
        // A transparent zero-height divider leaves no visible gap between rows.
        listView.getRefreshableView().setDivider(new ColorDrawable(resources.getColor(R.color.transparent)));
        listView.getRefreshableView().setDividerHeight(0);
    }

    public final void setItems(List<DetailModel> list)
    {
        // Only stores the list; it is copied into the adapter in onActivityCreated, so a list set
        // after that point shows nothing until that method runs again.
        items = list;
    }

    @Override
    public final void setupListeners()
    {
        listView.setOnItemClickListener(new RhapsodyListItemClickListener(this));
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
    }

    @Override
    public final void applyTheme()
    {
        super.applyTheme();
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // An empty or null list leaves the adapter untouched.
        if(items != null && items.size() > 0)
            adapter.setItems(items);
    }
}
