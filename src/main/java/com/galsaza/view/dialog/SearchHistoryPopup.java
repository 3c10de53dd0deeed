/*
 * Full-width popup with a search box above the stored search history for one keyword. It loads the
 * history from SearchHistoryDao when built and again on each dismiss. It keeps the clear footer
 * attached only while the list has entries, tracked by hasFooter. The back button, list taps,
 * delete icons and search box are wired to small listener classes in this package, which use its
 * package-private fields directly. Its public handler lets other code swap in online suggestions
 * or reload stored searches. Chosen or submitted searches reach the SearchResultListener after the
 * popup closes.
 */
package com.galsaza.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.SearchHistoryDao;
import com.galsaza.adapter.HistoryAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.TrackInfo;
import com.galsaza.view.SearchView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class SearchHistoryPopup extends PopupWindow implements Observer
{
    private Button backButton;
    private Resources resources;
    private View contentView;
    Context context;
    TextView clearFooter;
    /**
     * SearchHistoryHandler replaces this adapter rather than refilling it, so code should read the
     * field each time instead of keeping a reference.
     */
    HistoryAdapter adapter;
	/**
	 * Category key for the history store; the same value is written into each TrackInfo's url.
	 */
	private String keyword;
    ListView history_list;
    // whether clearFooter is currently attached to history_list
    boolean hasFooter;
    /**
     * Other code can post messages 1 and 2 here, as handled by SearchHistoryHandler.
     */
    public Handler handler;
    SearchResultListener resultListener;
    SearchView searchView;
    SearchHistoryDao his_store;

    public SearchHistoryPopup(Context context, String keyword)
    {
        super(context);
        contentView = null;
        history_list = null;
        backButton = null;
        hasFooter = false;
        resources = null;
        this.keyword = null;
        adapter = null;
        his_store = new SearchHistoryDao();
        // A no-argument Handler binds to the looper of the thread running this constructor, so its
        // messages are handled on that thread.
        handler = new SearchHistoryHandler(this);
        this.keyword = keyword;
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.frag_menu_search_history, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.dlg_favorite_anim_style);
        resources = WAApplication.instance.getResources();
        history_list = (ListView)contentView.findViewById(R.id.listhistory);
        backButton = (Button)contentView.findViewById(R.id.vback);
        searchView = (SearchView)contentView.findViewById(R.id.vsearch_view);
        searchView.setParentContext(this);
        backButton.setBackgroundResource(0);
        backButton.setBackgroundResource(R.drawable.select_icon_menu_back);
        searchView.setVisibility(View.VISIBLE);
        clearFooter = new TextView(this.context);
        ViewUtils.setText(clearFooter, R.string.music_search_clear);
        clearFooter.setPadding(15, 15, 15, 15);
        // Casting the float dimension to int truncates it to whole pixels.
        clearFooter.setHeight((int)resources.getDimension(R.dimen.px50));
        clearFooter.setGravity(Gravity.CENTER);
        clearFooter.setTextColor(config.ThemeColors.text);
        clearFooter.setBackgroundResource(R.drawable.select_playing_item_bg);
        // getDimensionPixelSize rounds, so 18.6 becomes 19.
        clearFooter.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.ts_bigger));
        List<TrackInfo> list = his_store.getSearches(this.keyword);
        adapter = new HistoryAdapter(this.context, list, false);
        history_list.setAdapter(adapter);
        if(list.size() > 0)
        {
            history_list.addFooterView(clearFooter);
            hasFooter = true;
        }
        if(list.size() == 0 && hasFooter)
        {
            history_list.removeFooterView(clearFooter);
            hasFooter = false;
        }
        // Delete taps on this first list go through PopupHistoryRemovedListener; lists rebuilt by
        // message 2 get HandlerHistoryRemovedListener instead.
        adapter.setListener(new PopupHistoryRemovedListener(this));
        backButton.setOnClickListener(new SearchBackClickListener(this));
        history_list.setOnItemClickListener(new HistoryItemClickListener(this));
        searchView.setSearchListener(new SearchSubmitListener(this));
        searchView.setCancelListener(new SearchViewCancelListener(this));
        RelativeLayout relativeLayout = (RelativeLayout)contentView.findViewById(R.id.vheader);
        if (config.AppConfig.newStyle) {
	        relativeLayout.setBackgroundColor(config.ThemeColors.headerBackground);
	        contentView.setBackgroundColor(config.ThemeColors.background);
	        // Under newStyle the footer text size is set again from the unrounded float dimension,
	        // replacing the rounded size set above.
	        clearFooter.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.context.getResources().getDimension(R.dimen.ts_bigger));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.icon_mymusic_top_bg);
            contentView.setBackgroundColor(config.ThemeColors.background);
        }
        
    }
    
    /**
     * Before closing, refills the current adapter's list in place from the store, so the next show
     * has up-to-date entries. This holds even when the adapter was holding suggestions. getItems
     * must return a mutable list, since clear and addAll are called on it. The footer is then
     * attached or removed to match the new count.
     */
    @Override
    public final void dismiss() {
    	List<TrackInfo> list = his_store.getSearches(keyword);
        adapter.getItems().clear();
        adapter.getItems().addAll(list);
        adapter.notifyDataSetChanged();
        if(list.size() == 0) {
            history_list.removeFooterView(clearFooter);
            hasFooter = false;
        } else {
            if(!hasFooter) {
                history_list.addFooterView(clearFooter);
                hasFooter = true;
            }
        }
        super.dismiss();
    }

    public final String getKeyword()
    {
        return keyword;
    }

    /**
     * Shows the popup over parent with zero offsets, opens the soft keyboard and clears the search
     * box, so every show starts with empty input.
     */
    public final void show(View parent)
    {
        showAtLocation(parent, 17, 0, 0);
        searchView.showSoftKeyboard();
        searchView.setInputText("");
    }

    /**
     * Null is allowed; chosen searches are then not reported.
     */
    public final void setResultListener(SearchResultListener listener)
    {
        resultListener = listener;
    }

    
    public final void setHint(String hint)
    {
    	searchView.setEditTextHinterStr(hint);
    }
    
    /**
     * Returns an empty string rather than null when there is no search view.
     */
    public final String getInputText()
    {
        if(searchView == null)
            return "";
        else
            return searchView.getInputText();
    }

    public final void setLastSearch(String last)
    {
    	searchView.setLastSearchText(last);
    }

	@Override
	public void update(Observable observable, Object data) {
	}
}
