/*
 * Shows the purchases screen: a title bar with back and more buttons, a count badge, and a
 * two-button tab group that swaps an albums or tracks child fragment into the purchases container.
 * The view is inflated and wired once, through setupViews and then setupListeners, and later calls
 * reuse it. Two public static fields are shared beyond this instance: purchases, whose selected
 * flags drive the badge in onResume, and currentTab, which switchTab sets as the tab changes.
 * Child fragments are created on first use and kept, so switching back to a tab reuses the same
 * instance.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.qobuz.Genre;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.BackClickListener;

import config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment: Purchases
 */
public final class PurchasesFragment extends BaseChartsFragment {
    /**
     * 已购项目列表
     */
    public static List<DeviceModelBase> purchases = new ArrayList<>();
    /**
     * 当前显示的tab：1 为专辑，2 为单曲
     */
    public static int currentTab = 1;
    /**
     * Set in setupViews from WAApplication.instance and null until then.
     */
    private Resources resources = null;
    // 标题、标签
    private TextView countView = null;
    private TextView titleView = null;
    // 按钮、选项组
    private Button backButton = null;
    private Button moreButton = null;
    private RadioGroup tabGroup = null;
    /**
     * Their view ids are compared with the checked id in switchTab to decide which tab to show.
     */
    RadioButton albumsButton = null;
    RadioButton tracksButton = null;
    // 要跳转的Fragment
    Fragment albumsFragment = null;
    Fragment tracksFragment = null;

    /**
     * Bound to this fragment, but its handleMessage only defers to the base Handler.
     */
    private Handler handler = new PurchasesHandler(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and wiring run only on the first call, so setupViews and its clearing of
        // purchases happen once per instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_qobuz_main_purchases, null);
            setupViews();
            setupListeners();
            // Theming runs after setupViews so the looked-up views exist, and the badge colour is
            // set on top of the base theme.
            super.applyTheme();
            countView.setTextColor(ThemeColors.primaryTextColor);
        }
        return this.contentView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Counts elements whose selected flag is set.
        int selectedCount = 0;
        if (purchases != null && purchases.size() > 0) {
            int i;
            for (i = 0; i < purchases.size(); ++i) {
                // Every element must be a Genre, or this cast throws.
                if (((Genre) purchases.get(i)).selected) {
                    ++selectedCount;
                }
            }
            // The badge appears only for a partial selection: with 5 purchases and 2 selected it
            // shows 2, while 0 or all 5 selected hides it.
            if (selectedCount > 0 && selectedCount < purchases.size()) {
                countView.setText(String.valueOf(selectedCount));
                countView.setVisibility(View.VISIBLE);
                return;
            }
            countView.setText("");
            countView.setVisibility(View.INVISIBLE);
            return;
        }
        // A null or empty list also leaves no badge.
        countView.setText("");
        countView.setVisibility(View.INVISIBLE);
    }

    /**
     * 根据选中的RadioButton切换显示的Fragment
     */
    static void switchTab(PurchasesFragment fragment, int checkedId) {
        // A checked id matching neither button changes nothing.
        if (fragment.albumsButton.getId() == checkedId) {
            // Because currentTab is static, the last chosen tab (1 albums, 2 tracks) stays visible
            // to other classes and outlives this instance.
            currentTab = 1;
            if (fragment.albumsFragment == null) {
                fragment.albumsFragment = new PurchasedAlbumsFragment();
            }
            // The child goes into purchases_container, replacing whichever tab's fragment was
            // there.
            FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.purchases_container, fragment.albumsFragment, false);
        } else if (fragment.tracksButton.getId() == checkedId) {
            currentTab = 2;
            if (fragment.tracksFragment == null) {
                fragment.tracksFragment = new PurchasesTracksFragment();
            }
            FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.purchases_container, fragment.tracksFragment, false);
        }
    }

    @Override
    public final void setupViews() {
        this.resources = WAApplication.instance.getResources();
        this.titleView = (TextView) contentView.findViewById(R.id.vtitle);
        this.backButton = (Button) contentView.findViewById(R.id.vback);
        this.moreButton = (Button) contentView.findViewById(R.id.vmore);
        this.countView = (TextView) contentView.findViewById(R.id.vgenre_count);
        this.tabGroup = (RadioGroup) contentView.findViewById(R.id.radiogroup);
        this.albumsButton = (RadioButton) contentView.findViewById(R.id.radio_one);
        this.tracksButton = (RadioButton) contentView.findViewById(R.id.radio_two);
        this.albumsButton.setText(resources.getString(R.string.Albums));
        this.tracksButton.setText(resources.getString(R.string.Tracks));
        this.albumsButton.setBackgroundDrawable(resources.getDrawable(R.drawable.selector_qobuz_radiobtn_midbg));
        this.tracksButton.setBackgroundDrawable(resources.getDrawable(R.drawable.selector_qobuz_radiobtn_midbg));
        this.albumsButton.setTextColor(DrawableUtils.createColorStateList(ThemeColors.selectedTextColor, ThemeColors.normalTextColor));
        this.tracksButton.setTextColor(DrawableUtils.createColorStateList(ThemeColors.selectedTextColor, ThemeColors.normalTextColor));
        this.titleView.setText(resources.getString(R.string.Purchases).toUpperCase());
        style(contentView);
        this.moreButton.setVisibility(View.VISIBLE);
        this.moreButton.setBackgroundResource(R.drawable.selector_icon_qobuz_more);
        // The list is static and outlives fragment instances, so clearing it drops purchases and
        // selections left from an earlier visit.
        if (purchases != null) {
            purchases.clear();
        }
        // Albums is the first child shown, and switchTab later reuses this same instance.
        if (albumsFragment == null) {
            albumsFragment = new PurchasedAlbumsFragment();
        }
        FragmentNavigator.replaceFragment(getActivity(), R.id.purchases_container, albumsFragment, false);
    }

    @Override
    public final void setupListeners() {
        // Each listener gets this fragment, and setupViews must run first or these fields are
        // still null.
        this.moreButton.setOnClickListener(new GenreClickListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.tabGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
    }

    @Override
    public final void applyTheme() {
        // The badge colour is reapplied after the base theme, as in onCreateView.
        super.applyTheme();
        countView.setTextColor(ThemeColors.primaryTextColor);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
