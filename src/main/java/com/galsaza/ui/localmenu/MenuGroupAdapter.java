/*
 * Outer list adapter in which each EqualizerState becomes one group row: an optional title above
 * an ExpendListView. The inner adapter for that list is built again on every bind. Groups with
 * presetId 0 get a LocalMenuAdapter with theme-dependent colors and on/off icons. Every other
 * presetId gets a ChildMenuAdapter with a white title and a row selection drawable. Clicks inside
 * either kind of inner list reach the one MenuGroupListener held here, through GroupIconCallback
 * or GroupItemClickListener.
 */
package com.galsaza.ui.localmenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.equalizer.EqualizerState;
import com.galsaza.view.ExpendListView;

import config.AppConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public final class MenuGroupAdapter extends BaseAdapter {
    private Context context = null;
    private List<EqualizerState> groups = new ArrayList();
    /**
     * Package-private so that GroupIconCallback and GroupItemClickListener read it at click time.
     * Replacing it later therefore also affects rows that are already built.
     */
    MenuGroupListener listener = null;

    public MenuGroupAdapter(Context context) {
        this.context = context;
    }

    public final void setListener(MenuGroupListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list reference. getCount treats null as empty, but getItemViewType and
     * getView index the list without a null check.
     */
    public final void setGroups(List<EqualizerState> presets) {
        this.groups = presets;
    }

    @Override
    public final int getCount() {
        return this.groups == null ? 0 : this.groups.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // Two view types make the list return a recycled row only to the branch that inflated it.
        // This matters because type 1 holders never set headerLayout, which branch 0 writes to.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: presetId 0 gives type 0 and a LocalMenuAdapter. presetId 3 gives type 1 and a
        // ChildMenuAdapter.
        return this.groups.get(position).presetId == 0 ? 0 : 1;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        GroupViewHolder holder;
        switch (getItemViewType(position)) {
            case 0:
                if (view == null) {
                    holder = new GroupViewHolder(this);
                    view = LayoutInflater.from(this.context).inflate(R.layout.item_locmenu_group_setting, null);
                    holder.headerLayout = (RelativeLayout) view.findViewById(R.id.vlayout);
                    holder.titleView = (TextView) view.findViewById(R.id.vgroup);
                    holder.listView = (ExpendListView) view.findViewById(R.id.vlist);
                    view.setTag(holder);
                } else {
                    holder = (GroupViewHolder) view.getTag();
                }
                // Dark theme draws a 2-pixel divider in the highlight color between inner rows and
                // uses the group and title backgrounds.
                if (AppConfig.isDarkTheme) {
                    holder.listView.setDivider(new ColorDrawable(ThemeColors.highlightColor));
                    holder.listView.setDividerHeight(2);
                    holder.headerLayout.setBackgroundColor(ThemeColors.groupBackground);
                    holder.titleView.setTextColor(ThemeColors.textColor);
                    holder.titleView.setBackgroundColor(ThemeColors.titleBackground);
                } else {
                    // Large text also paints the whole row, uses the ts_15 title size and sets the
                    // title background to item_background_2.
                    if (AppConfig.isLargeText) {
                        view.setBackgroundColor(ThemeColors.background);
                        holder.headerLayout.setBackgroundColor(ThemeColors.background);
                        holder.titleView.setTextColor(ThemeColors.highlightColor);
                        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.ts_15));
                        holder.titleView.setBackground(this.context.getResources().getDrawable(R.drawable.item_background_2));
                    } else {
                        holder.headerLayout.setBackgroundColor(ThemeColors.background);
                        holder.titleView.setBackgroundColor(ThemeColors.background);
                        holder.titleView.setTextColor(ThemeColors.highlightColor);
                    }
                }
                EqualizerState state0 = this.groups.get(position);
                // Color 0 is fully transparent, so pressed inner rows in this group show no
                // highlight.
                holder.listView.setSelector(new ColorDrawable(0));
                // A null or empty presetName hides the title completely. Type 1 rows handle the
                // same case by shrinking the title instead.
                if (state0.presetName == null || state0.presetName.length() == 0) {
                    holder.titleView.setVisibility(View.GONE);
                } else {
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.titleView.setText(state0.presetName);
                }
                // A new inner adapter is created on each bind, so the inner list always shows the
                // group's current bands.
                LocalMenuAdapter locAdapter = new LocalMenuAdapter(this.context);
                locAdapter.setItems(state0.bands);
                locAdapter.setIconListener(new GroupIconCallback(this));
                holder.listView.setAdapter(locAdapter);
                break;
            case 1:
                if (view == null) {
                    holder = new GroupViewHolder(this);
                    view = LayoutInflater.from(this.context).inflate(R.layout.item_locmenu_group_setting, null);
                    holder.titleView = (TextView) view.findViewById(R.id.vgroup);
                    holder.listView = (ExpendListView) view.findViewById(R.id.vlist);
                    view.setTag(holder);
                } else {
                    holder = (GroupViewHolder) view.getTag();
                }
                holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
                // Unlike type 0, type 1 rows show a selection background when an inner row is
                // pressed.
                holder.listView.setSelector(WAApplication.instance.getResources().getDrawable(R.drawable.select_playing_item_bg));
                EqualizerState state = this.groups.get(position);
                RelativeLayout.LayoutParams params;
                // With no name, the title keeps a px5-tall strip as a spacer. With a name it
                // becomes px80 tall and shows the text. The cast assumes the title sits inside a
                // RelativeLayout, and anything else throws ClassCastException.
                if (state.presetName == null || state.presetName.length() == 0) {
                    params = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
                    params.height = (int) WAApplication.instance.getResources().getDimension(R.dimen.px5);
                    holder.titleView.setLayoutParams(params);
                } else {
                    params = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
                    params.height = (int) WAApplication.instance.getResources().getDimension(R.dimen.px80);
                    holder.titleView.setLayoutParams(params);
                    holder.titleView.setText(state.presetName);
                }
                ChildMenuAdapter adapter = new ChildMenuAdapter(this.context);
                adapter.setItems(state.bands);
                // The callback only stores this adapter and the group's state.
                adapter.setListener(new ChildItemCallback(this, state));
                holder.listView.setAdapter(adapter);
                // Inner row clicks in these groups report only the row position, through
                // GroupItemClickListener.
                holder.listView.setOnItemClickListener(new GroupItemClickListener(this));
                break;
            // Unreachable while getItemViewType returns only 0 or 1. If it were reached, getView
            // would return null.
            default:
                view = null;
                break;
        }
        return view;
    }
}
